/*
 * Supplies the default-locale texts for RemoteDeleteCommand as key-value pairs through
 * ListResourceBundle, under the eight keys the command looks up.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteDeleteCommand_Resource extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "Really delete?"             },
                                         { "MESSAGE2", "Confirm"                   },
                                         { "MESSAGE3", "Deleting the file .."      },
                                         { "MESSAGE4", "Failed to delete the file."},
                                         { "MESSAGE5", "Success."                  },
                                         { "MESSAGE6", "Yes"                       },
                                         { "MESSAGE7", "Cancel"                    },
                                         { "MESSAGE8", "Delete All"                }
    };


    public RemoteDeleteCommand_Resource() {
    }


    /**
     * Returns the shared array itself rather than a copy, and ListResourceBundle builds its key
     * lookup from it.
     */
    public Object[][] getContents() {
        return contents;
    }
}
