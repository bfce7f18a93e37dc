/*
 * English text for LocalMkdirCommand's input prompt, cancel notice, status line and error dialogs.
 * The keys match the constants that command reads.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalMkdirCommand_Resource extends ListResourceBundle{

    static final Object[][] contents = {
		{"MESSAGE1","Local Folder Name:"},
        {"MESSAGE2","Canceled."},
		{"MESSAGE3","Making a new folder .."},
        {"MESSAGE4","Success."},
		{"MESSAGE5","Failed to make a new folder."},
        {"MESSAGE6","The file already exists."},
    };


    public Object[][] getContents() {
        return contents;
    }
}
