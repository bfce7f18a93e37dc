/*
 * Japanese text for the permission command, served by key through ListResourceBundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class RemoteChmodCommand_Resource_ja extends ListResourceBundle {
    /**
     * MESSAGE1 to MESSAGE3 hold the in-progress, failure and success text that RemoteChmodCommand
     * reads. The Japanese failure text names the permission change itself, where the English one
     * only says "Failed.", and the command adds the file name on the line below.
     */
    static final Object[][] contents = {
        {"MESSAGE1","パーミッションを変更しています…"},
        {"MESSAGE2","パーミッションの変更に失敗しました。"},
        {"MESSAGE3","成功"},
        {"MESSAGE4","以下のファイルの受信は、キャンセルされました。"},
        {"MESSAGE5","上書きして受信しますか？"},
        {"MESSAGE6","上書きの確認"},
        {"MESSAGE7","ファイルを開いています…"},
        {"MESSAGE8","受信先ファイルの作成に失敗しました。"},
        {"MESSAGE9","ファイルのダウンロード："},
        {"MESSAGE10","から受信"},
        {"MESSAGE11","へ保存"},
        {"MESSAGE12","あと？分"},
        {"MESSAGE13","ファイルを開くことに失敗しました。"},
        {"MESSAGE14","以下のファイルの受信は中断されました。"},
        {"MESSAGE15","自動認識"},
        {"MESSAGE16",""},
        {"MESSAGE17","に変換"},
        {"MESSAGE18","コード変換なし"},
        {"MESSAGE19","アスキー転送"},
        {"MESSAGE20","バイナリ転送"},
        {"MESSAGE21","ファイルをダウンロードしています…"},
        {"MESSAGE22","完了。"},
        {"MESSAGE23","ファイルの受信に失敗しました。"},
    };
    /**
     * Returns the static table that ListResourceBundle indexes on first use.
     */
    public Object[][] getContents() {
        return contents;
    }
}
