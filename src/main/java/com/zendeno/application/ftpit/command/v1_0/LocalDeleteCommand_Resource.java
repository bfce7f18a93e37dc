/*
 * English text for LocalDeleteCommand's confirm dialog, status line and error dialog, with the
 * same keys and texts as the defaults written into that command.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalDeleteCommand_Resource extends ListResourceBundle{

    /**
     * MESSAGE6 to MESSAGE8 are read in order as the Yes, Cancel and Delete All buttons.
     */
    static final Object[][] contents = {
		{"MESSAGE1","Really delete?"},
        {"MESSAGE2","Confirm"},
		{"MESSAGE3","Deleting the file .."},
        {"MESSAGE4","Success."},
		{"MESSAGE5","Failed to delete the file."},
        {"MESSAGE6","Yes"},
        {"MESSAGE7","Cancel"},
        {"MESSAGE8","Delete All"},
    };


    public Object[][] getContents() {
        return contents;
    }
}
