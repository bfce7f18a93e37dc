/*
 * Default resource bundle for LocalHost: host name, character codes, and newline codes stored as
 * strings.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

public class LocalHost_Resource extends ListResourceBundle {

  final static Object[][] contents =  {
    // #0
    { "HOST_NAME",               "My Computer" },
    // #1
    { "#INIT_LOCAL_PATH",        "" },
    // #2
    { "READ_CHARACTER_CODE",     "JISAutoDetect" },
    // #3
    { "READ_NEWLINE_CODE",       "3" },
    // #4
    { "WRITE_CHARACTER_CODE",    "SJIS" },
    // #5
    { "WRITE_NEWLINE_CODE",      "0" },
  };

  public Object[][] getContents() {
    return contents;
  }

}
