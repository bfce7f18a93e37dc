/*
 * Supplies the default-locale texts for RemoteMkdirCommand as key-value pairs through
 * ListResourceBundle, under the five keys the command looks up.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteMkdirCommand_Resource extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "Remote Folder Name:"             },
                                         { "MESSAGE2", "Canceled."                       },
                                         { "MESSAGE3", "Making a new folder .."          },
                                         { "MESSAGE4", "Failed to make a new folder."    },
                                         { "MESSAGE5", "Success."                        }

    };


    public RemoteMkdirCommand_Resource() {
    }


    /**
     * Returns the shared array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
