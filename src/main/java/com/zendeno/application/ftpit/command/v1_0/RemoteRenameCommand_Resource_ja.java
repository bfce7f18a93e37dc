/*
 * Supplies the Japanese texts for RemoteRenameCommand under the same nine keys. Here MESSAGE6 and
 * MESSAGE8 carry the particles placed after the old and new names, following Japanese word order.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteRenameCommand_Resource_ja extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "新規リモートファイル名："         },
                                         { "MESSAGE2", "キャンセルされました。"           },
                                         { "MESSAGE3", "ファイル名を変更しています…"       },
                                         { "MESSAGE4", "ファイル名の変更に失敗しました。" },
                                         { "MESSAGE5", ""                            },
                                         { "MESSAGE6", " から"                       },
                                         { "MESSAGE7", ""                            },
                                         { "MESSAGE8", " へ"                         },
                                         { "MESSAGE9", "成功"                        }

    };


    public RemoteRenameCommand_Resource_ja() {
    }


    /**
     * Returns the shared array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
