/*
 * Variant for the ja locale suffix, with the same four keys as FileTableModel_Resource and its
 * header texts written as Unicode escapes.
 */
package com.zendeno.utility.filelist.v2_0;

import java.util.ListResourceBundle;

public class FileTableModel_Resource_ja extends ListResourceBundle {
  /** The contents. */
  static final Object contents[][] = {
    {"MESSAGE1",  "\u30D5\u30A1\u30A4\u30EB\u540D"},
    {"MESSAGE2",  "\u65E5\u6642"},
    {"MESSAGE3",  "\u5C5E\u6027"},
    {"MESSAGE4",  "\u30B5\u30A4\u30BA"},
  };

  public Object[][] getContents() {
    return contents;
  }
}
