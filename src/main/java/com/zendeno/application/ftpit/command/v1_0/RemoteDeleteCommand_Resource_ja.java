/*
 * Supplies the Japanese texts for RemoteDeleteCommand through ListResourceBundle, under the same
 * eight keys as the default bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteDeleteCommand_Resource_ja extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "本当に削除しますか？"    },
                                         { "MESSAGE2", "削除の確認"            },
                                         { "MESSAGE3", "ファイルを削除しています…"},
                                         { "MESSAGE4", "ファイルの削除に失敗しました。"},
                                         { "MESSAGE5", "成功"                  },
                                         { "MESSAGE6", "はい"                  },
                                         { "MESSAGE7", "取消し"                },
                                         { "MESSAGE8", "全て削除"              }
    };


    public RemoteDeleteCommand_Resource_ja() {
    }


    /**
     * Returns the shared array itself rather than a copy. The texts stay under the same keys, so
     * the command needs no locale checks.
     */
    public Object[][] getContents() {
        return contents;
    }
}
