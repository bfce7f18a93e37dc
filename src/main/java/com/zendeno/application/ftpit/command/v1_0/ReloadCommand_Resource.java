/*
 * English status and error text for the reload command, served by key through ListResourceBundle.
 * MESSAGE2 is the finish text that every refresh method shows.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class ReloadCommand_Resource extends ListResourceBundle {
    static final Object[][] contents = {
        {"MESSAGE1","Updating the local folder .."},
        {"MESSAGE2","Finish."},
        {"MESSAGE3","Updating the remote folder .."},
        {"MESSAGE4","Failed to update the remote folder."},
    };
    public Object[][] getContents() {
        return contents;
    }
}
