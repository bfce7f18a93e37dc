/*
 * Default column header texts, under the keys MESSAGE1 to MESSAGE4 that FileTableModel reads for
 * its header names.
 */
package com.zendeno.utility.filelist.v2_0;

import java.util.ListResourceBundle;

public class FileTableModel_Resource extends ListResourceBundle {
  /** The contents. */
  static final Object contents[][] = {
    {"MESSAGE1",  "File Name"},
    {"MESSAGE2",  "Date"},
    {"MESSAGE3",  "Permission"},
    {"MESSAGE4",  "Size"},
  };

  public Object[][] getContents() {
    return contents;
  }
}
