package com.zendeno.utility.filelist.v2_0;

import javax.swing.ListModel;

/**
 * FileList treats a null from getFileInfo as the parent row.
 */
public interface FileListModel extends ListModel {
  /** Returns FileInfo in specified row. */
  FileInfo getFileInfo(int index);
}
