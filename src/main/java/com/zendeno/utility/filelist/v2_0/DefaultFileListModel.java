package com.zendeno.utility.filelist.v2_0;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * Row 0 is always the parent entry "..", and file i of infoList sits at row i + 1.
 */
public class DefaultFileListModel extends AbstractListModel
  implements FileListModel {
  protected String parent = "..";
  protected List infoList = new ArrayList();

  /** Returns the value at the specified index. */
  public Object getElementAt(int index) {
    if (index == 0) {
      return parent;
    }
    else {
      return (FileInfo)infoList.get(index - 1);
    }
  }

  /**
   * Returns FileInfo specified by index. Returns null if index is 0.
   *
   * @param index Index of the requested FileInfo.
   */
  public FileInfo getFileInfo(int index) {
    return (index == 0) ? ((FileInfo) null) : ((FileInfo) infoList.get(index - 1));
  }

  /** Returns length of model. */
  public int getSize() {
    // The parent row is counted even when the list is empty, so 3 files give a size of 4.
    return infoList.size() + 1;
  }

  /** Sets content of this model the content of list. */
  public void setFileInfoList(List list) {
    // Taken before the swap so the event spans the old rows. FileTableModel refreshes the whole
    // table on any contents change anyway.
    int l = infoList.size() + 1;
    // The given list is kept as is and must not be null, or getSize will throw.
    infoList = list;

    fireContentsChanged(this, 0, l);
  }
}
