/*
 * Japanese counterpart of LocalDeleteCommand_Resource, with the same eight keys, so no lookup
 * falls through to the English parent.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalDeleteCommand_Resource_ja extends ListResourceBundle{

    /**
     * The last three entries label the dialog buttons, in the same order as in English.
     */
    static final Object[][] contents = {
        {"MESSAGE1","本当に削除しますか？"},
        {"MESSAGE2","削除の確認"},
		{"MESSAGE3","ファイルを削除しています…"},
        {"MESSAGE4","成功"},
		{"MESSAGE5","ファイルの削除に失敗しました。"},
        {"MESSAGE6","はい"},
        {"MESSAGE7","取消し"},
        {"MESSAGE8","全て削除"},
    };


    public Object[][] getContents() {
        return contents;
    }
}
