/*
 * Supplies the default-locale texts for RemoteRenameCommand through ListResourceBundle, under nine
 * keys. In the failure message, MESSAGE5 and MESSAGE7 put "From " and "To " in front of the old
 * and new names.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteRenameCommand_Resource extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "New Remote File Name:"            },
                                         { "MESSAGE2", "Canceled."                        },
                                         { "MESSAGE3", "Renaming the file .."             },
                                         { "MESSAGE4", "Failed to rename the file."       },
                                         { "MESSAGE5", "From "                            },
                                         { "MESSAGE6", ""                                 },
                                         { "MESSAGE7", "To "                              },
                                         { "MESSAGE8", ""                                 },
                                         { "MESSAGE9", "Success."                         }

    };


    public RemoteRenameCommand_Resource() {
    }


    /**
     * Returns the shared array itself rather than a copy, and ListResourceBundle builds its lookup
     * from it.
     */
    public Object[][] getContents() {
        return contents;
    }
}
