/*
 * Supplies the Japanese texts for RemoteMkdirCommand through ListResourceBundle, under the same
 * five keys as the default bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteMkdirCommand_Resource_ja extends ListResourceBundle {
    //--//
    static final Object[][] contents = { { "MESSAGE1", "新規リモートフォルダ名："      },
                                         { "MESSAGE2", "キャンセルされました。"      },
                                         { "MESSAGE3", "フォルダを作成しています…"    },
                                         { "MESSAGE4", "フォルダの作成に失敗しました。"},
                                         { "MESSAGE5", "成功"                       }

    };


    public RemoteMkdirCommand_Resource_ja() {
    }


    /**
     * Returns the shared array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
