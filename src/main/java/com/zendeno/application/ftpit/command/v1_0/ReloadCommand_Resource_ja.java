/*
 * Japanese versions of the reload command's four messages, keyed the same as the English bundle,
 * so a Japanese-locale lookup finds them here first.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class ReloadCommand_Resource_ja extends ListResourceBundle {
    static final Object[][] contents = {
        {"MESSAGE1","ローカルフォルダの情報を更新しています…"},
        {"MESSAGE2","終了。"},
        {"MESSAGE3","リモートフォルダの情報を更新しています…"},
        {"MESSAGE4","リモートフォルダの更新に失敗しました。"},
    };
    public Object[][] getContents() {
        return contents;
    }
}
