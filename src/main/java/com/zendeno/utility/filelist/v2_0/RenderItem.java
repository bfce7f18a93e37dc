package com.zendeno.utility.filelist.v2_0;

/**
 * Column constants equal the table column model indices used in FileList. info is null for the
 * parent row.
 */
public class RenderItem {
  /** Column number of file name. */
  public static final int NAME_COLUMN = 0;
  /** Column number of file date. */
  public static final int DATE_COLUMN = 1;
  /** Column number of file permission. */
  public static final int PERM_COLUMN = 2;
  /** Column number of file size. */
  public static final int SIZE_COLUMN = 3;
  /** Which column is rendered */
  int column;
  /** FileInfo to render */
  FileInfo info;
}
