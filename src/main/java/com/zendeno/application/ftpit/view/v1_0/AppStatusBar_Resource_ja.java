/*
 * Japanese resources for AppStatusBar with the same keys, using MonoSpaced fonts and Japanese mode
 * names and help text.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class AppStatusBar_Resource_ja extends ListResourceBundle
{
  static final Object contents[][] =
  {
    {"FONT", "MonoSpaced,PLAIN,12"},
    {"ASCII_FONT", "MonoSpaced,PLAIN,12"},
    {"ASCII", "アスキー"},
    {"BINARY", "バイナリー"},
    {"AUTOMATIC", "自動"},
    {"MODE_HELP", "現在のファイル転送モードを表示します。"}
  };
  public Object[][] getContents() { return contents; }
}
