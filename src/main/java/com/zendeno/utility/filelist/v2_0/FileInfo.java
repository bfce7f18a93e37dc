package com.zendeno.utility.filelist.v2_0;

/**
 * Row data drawn by FileListCellRenderer. The size column prints length() as a plain decimal
 * number.
 */
public interface FileInfo {
  /** Returns last modified date of the file and directory. */
  String getLastModified();

  /** Returns name of the file and directory. */
  String getName();

  /** Returns permission of the file and directory. */
  String getPermission();

  /** Returns whether it's a directory. */
  boolean isDirectory();

  /** Returns whether it's a file. */
  boolean isFile();

  /** Returns whether it's a link. */
  boolean isLink();

  /** Returns size of the file and directory. */
  long length();
}
