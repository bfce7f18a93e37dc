/*
 * English resources for AppStatusBar, keyed by the names its constants look up; font entries are
 * name,style,size specs.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class AppStatusBar_Resource extends ListResourceBundle
{
  static final Object contents[][] =
  {
    {"FONT", "SanSerif,PLAIN,12"},
    {"ASCII_FONT", "SanSerif,PLAIN,12"},
    {"ASCII", "Ascii"},
    {"BINARY", "Binary"},
    {"AUTOMATIC", "Automatic"},
    {"MODE_HELP", "Show the file transfer mode."}
  };
  public Object[][] getContents() { return contents; }
}
