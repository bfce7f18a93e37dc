/*
 * Japanese counterpart of LocalMkdirCommand_Resource, with the same six keys, so no lookup needs
 * the English parent.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalMkdirCommand_Resource_ja extends ListResourceBundle{

    static final Object[][] contents = {
        {"MESSAGE1","新規ローカルフォルダ名："},
        {"MESSAGE2","キャンセルされました。"},
		{"MESSAGE3","フォルダを作成しています…"},
        {"MESSAGE4","成功"},
		{"MESSAGE5","フォルダの作成に失敗しました。"},
        {"MESSAGE6","同名のファイルが既に存在しています。"},
    };


    public Object[][] getContents() {
        return contents;
    }
}
