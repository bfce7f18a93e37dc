/*
 * Holds the default message texts for the local rename command, keyed MESSAGE1 to MESSAGE5.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalRenameCommand_Resource extends ListResourceBundle {
    static final Object[][] contents = {
        { "MESSAGE1", "Local File Name:" },
        { "MESSAGE2", "Canceled." },
        { "MESSAGE3", "Renaming the file .." },
        { "MESSAGE4", "Failed to rename the file." },
        { "MESSAGE5", "Success." }
    };
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
