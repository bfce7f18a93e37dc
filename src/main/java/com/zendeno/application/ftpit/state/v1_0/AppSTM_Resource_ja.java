/*
 * Japanese-locale counterpart of AppSTM_Resource with the same two keys; by the _ja suffix,
 * ResourceBundle chooses it for Japanese.
 */
package com.zendeno.application.ftpit.state.v1_0;

import java.util.ListResourceBundle;

public class AppSTM_Resource_ja
    extends ListResourceBundle
{

    static final Object[][] contents = {
	{ "MESSAGE1", "与えられたフォルダは存在しません："},
	{ "MESSAGE2", "フォルダの移動に失敗しました。\nフォルダが存在しないか、読み取り許可がありません。" }
    };

    public Object[][] getContents() {
	return contents;
    }

}
