/*
 * Japanese text for the get command, with the same MESSAGE keys as GetCommand_Resource. It has no
 * BUFFER_SIZE, so under standard ResourceBundle lookup that key comes from the English parent
 * bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class GetCommand_Resource_ja extends ListResourceBundle{

    /**
     * Slots that are empty in English, such as MESSAGE10, MESSAGE11 and MESSAGE24 to MESSAGE27,
     * carry words here. MESSAGE16 is empty here, while English puts "To " in that slot.
     */
    static final Object[][] contents = {
        {"MESSAGE1","保存先ローカルフォルダ名："},
        {"MESSAGE2","保存先ローカルファイル名："},
        {"MESSAGE3","ファイル名の入力"},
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
        {"MESSAGE24","時間"},
        {"MESSAGE25","分"},
        {"MESSAGE26","秒"},
        {"MESSAGE27","あと"},
        {"MESSAGE28","はい"},
        {"MESSAGE29","取消し"},
        {"MESSAGE30","全て上書き"},
    };


    /**
     * Returns the static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
