/*
 * Japanese counterpart of TopMost_Resource, chosen by standard ResourceBundle lookup for the ja
 * locale; it carries the same MESSAGE keys but no IMPORT row.
 */
package com.zendeno.application.ftpit.state.v1_0;

import java.util.ListResourceBundle;

/**
 * TopMost default resource for ja.
 */
public class TopMost_Resource_ja extends ListResourceBundle {
    /**
     * A key missing here, such as IMPORT, falls back to the parent bundle under standard
     * ResourceBundle lookup.
     */
    static final Object[][] contents =
    {
      
      {"MESSAGE1", "接続がサーバによって切断されました。"},
      {"MESSAGE2", "再接続しますか？"},
      {"MESSAGE3", "接続の切断"},
      {"MESSAGE4", "未実装です。"},
      {"MESSAGE5", "プロファイルを管理します。"},
      {"MESSAGE6", "アスキー転送するファイルの拡張子を\nカンマで区切って入力して下さい。\n\n  例）TXT,HTM,HTML \n大文字と小文字は区別されません。"},
      {"MESSAGE7", "自動モードの設定："},
      {"MESSAGE8", "キャンセルされました。\n現在の自動的にアスキー転送する、\nファイルの拡張子は以下の通りです。\n\n"},
      {"MESSAGE9", "FTPit! ver "},
      {"MESSAGE10", "(C) 2001 by Taro.EX\n\n御意見や御要望をお待ちしています。\nsupport@mail.example\n"},
      
    };
    
    public Object[][] getContents()
    {
      return contents;
    }
}
