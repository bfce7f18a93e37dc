/*
 * English in-progress, failure and success text for the permission command, looked up by key
 * through ListResourceBundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteChmodCommand_Resource extends ListResourceBundle {
    static final Object[][] contents = {
        {"MESSAGE1","Changing the permission .."},
        {"MESSAGE2","Failed."},
        {"MESSAGE3","Success."},
    };
    public Object[][] getContents() {
        return contents;
    }
}
