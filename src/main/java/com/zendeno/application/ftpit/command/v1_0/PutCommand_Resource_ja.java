/*
 * Japanese versions of the upload command's messages, looked up by the same keys as the English
 * bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class PutCommand_Resource_ja extends ListResourceBundle {
    /**
     * BUFFER_SIZE has no entry here, so through ResourceBundle's parent chain a Japanese-locale
     * lookup of that key falls back to the base PutCommand_Resource bundle. MESSAGE23 to MESSAGE26
     * hold the words for hour, minute, second and "remaining", where the English file holds colons
     * or empty strings.
     */
    static final Object[][] contents = {
        {"MESSAGE1","保存先リモートフォルダ名："},
        {"MESSAGE2","保存先リモートファイル名："},
        {"MESSAGE3","ファイル名の入力"},
        {"MESSAGE4","以下のファイルの送信は、キャンセルされました。"},
        {"MESSAGE5","上書きして送信しますか？"},
        {"MESSAGE6","上書きの確認"},
        {"MESSAGE7","ファイルを開いています…"},
        {"MESSAGE8","ファイルのアップロード"},
        {"MESSAGE9","へ保存"},
        {"MESSAGE10","から送信"},
        {"MESSAGE11","あと？分"},
        {"MESSAGE12","ファイルを開くことに失敗しました。"},
        {"MESSAGE13","以下のファイルの送信は中断されました。"},
        {"MESSAGE14","自動認識"},
        {"MESSAGE15",""},
        {"MESSAGE16","に変換"},
        {"MESSAGE17","コード変換なし"},
        {"MESSAGE18","アスキー転送"},
        {"MESSAGE19","バイナリ転送"},
        {"MESSAGE20","ファイルをアップロードしています…"},
        {"MESSAGE21","完了。"},
        {"MESSAGE22","ファイルの送信に失敗しました。"},
        {"MESSAGE23","時間"},
        {"MESSAGE24","分"},
        {"MESSAGE25","秒"},
        {"MESSAGE26","あと"},
        // dialog buttons
        {"MESSAGE28","はい"},
        {"MESSAGE29","取消し"},
        {"MESSAGE30","全て上書き"},
    };
    /**
     * Returns the static table that ListResourceBundle indexes on first use.
     */
    public Object[][] getContents() {
        return contents;
    }
}
