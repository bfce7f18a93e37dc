package com.zendeno.utility.filelist.v2_0;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * FileList is a Table to show list of the file name and additional
 * information. If FileInfo is null, it means the name row is the
 * directory reserved to move to a parent directory.
 */
public class FileList extends JTable {
  /** Column model of this FileList. */
  protected DefaultTableColumnModel columnModel;
  /** Column for file name. */
  protected TableColumn nameColumn;
  /** Column for file date. */
  protected TableColumn dateColumn;
  /** Column for file permission. */
  protected TableColumn permColumn;
  /** Column for file size. */
  protected TableColumn sizeColumn;

  /** Model used as a ListModel. */
  protected FileListModel listModel;
  /** Model used as a TableModel. */
  protected FileTableModel tableModel;

  /** Flag for events should be ignored */
  protected boolean ignoreEvents = false;

  /** Renderer used in showing FileList. */
  protected FileListCellRenderer renderer;
  /** ListSelectionListener used for forwarding. */
  protected ListSelectionForwarder lisForwarder;

  /** Create File list with empty model. */
  public FileList() {
    this(new DefaultFileListModel());
  }

  /**
   * Create File list with specific list model.
   *
   * @param listModel ListModel used for FileList.
   */
  public FileList(FileListModel listModel) {
    super();
    // Columns are built here by hand. Their model indices equal the RenderItem constants, which
    // FileTableModel.getValueAt switches on.
    columnModel = new DefaultTableColumnModel();
    renderer = new FileListCellRenderer();
    lisForwarder = new ListSelectionForwarder();

    nameColumn = new TableColumn(RenderItem.NAME_COLUMN,  150,
				 renderer, null);
    dateColumn = new TableColumn(RenderItem.DATE_COLUMN, 85,
				 renderer, null);
    permColumn = new TableColumn(RenderItem.PERM_COLUMN, 60,
				 renderer, null);
    sizeColumn = new TableColumn(RenderItem.SIZE_COLUMN, 50,
				 renderer, null);

    columnModel.addColumn(nameColumn);
    columnModel.addColumn(dateColumn);
    columnModel.addColumn(permColumn);
    columnModel.addColumn(sizeColumn);

    nameColumn.setHeaderValue(FileTableModel.NAME_HEADER);
    dateColumn.setHeaderValue(FileTableModel.DATE_HEADER);
    permColumn.setHeaderValue(FileTableModel.PERM_HEADER);
    sizeColumn.setHeaderValue(FileTableModel.SIZE_HEADER);

    // Must be off before setModel so the table model does not replace these columns with default
    // ones.
    setAutoCreateColumnsFromModel(false);
    setModel(listModel);
    setColumnModel(columnModel);
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setRowSelectionAllowed(true);
    // This turns on row and column selection together, so column selection is turned off right
    // after. The result is whole-row selection.
    setCellSelectionEnabled(true);
    setColumnSelectionAllowed(false);
    setSelectionBackground(FileListCellRenderer.SELECTED);
    setShowGrid(false);
    setShowVerticalLines(false);
    setShowHorizontalLines(false);
    setIntercellSpacing(new Dimension(0, 0));
    // Listeners go through the forwarder, not the selection model, so clearSelection can mute
    // them.
    getSelectionModel().addListSelectionListener(lisForwarder);
  }

  /**
   * Adds listener to receive list selection events.
   *
   * @param listener ListSelectionListener for forwarding.
   */
  public void addListSelectionListener(ListSelectionListener listener) {
    lisForwarder.addListSelectionListener(listener);
  }

  /**
   * Deselects all selected rows and columns without forwarding events.
   */
  public void clearSelection() {
    // ListSelectionForwarder.valueChanged reads this flag and forwards nothing while it is set.
    ignoreEvents = true;
    super.clearSelection();
    ignoreEvents = false;
  }

  /**
   * Returns FileInfo specified by row.
   */
  public FileInfo getFileInfo(int row) {
    return listModel.getFileInfo(row);
  }

  /**
   * Returns FileInfo of the first selected row.
   */
  public FileInfo getSelectedFileInfo() {
    // Null comes back both when nothing is selected and when the first selected row is the parent
    // row.
    int row = getSelectedRow();
    if (row != -1) {
      return listModel.getFileInfo(row);
    }
    else {
      return null;
    }
  }

  /**
   * Returns list of FileInfo.
   */
  public List getSelectedFileInfos() {
    List l = new ArrayList();

    int[] rows = getSelectedRows();

    for (int i = 0; i < rows.length; i++) {
      FileInfo fi = getFileInfo(rows[i]);
      // The parent row has no FileInfo and is left out, so selecting only it gives an empty list.
      if (fi != null) {
	l.add(fi);
      }
    }
    return l;
  }

  /**
   * Removes ListSelectionListener.
   *
   * @param listener ListSelectionListener
   */
  public void removeListSelectionListener(ListSelectionListener listener) {
    lisForwarder.removeListSelectionListener(listener);
  }

  /**
   * Selects all rows in the table without parent directory.
   */
  public void selectAll() {
    // only the parent directory row means there is nothing to select
    if (getModel().getRowCount() > 1) {
      // Starts at row 1 so the parent row stays unselected.
      setRowSelectionInterval(1, getModel().getRowCount() - 1);
    }
  }

  /**
   * Selects row by the specified file name.
   *
   * @param fileName name of the file which will be selected.
   */
  public void selectFileInfo(final String fileName) {
    // Runs later on the event dispatch thread, after events already queued. fileName must not be
    // null.
    SwingUtilities.invokeLater(new Runnable() {
	public void run() {
	  if (fileName.equals("..")) {
	    setRowSelectionInterval(0, 0);
	  }
	  else {
	    // Each match replaces the selection, so if a name repeats, the last match stays selected.
	    for (int i = 1; i < listModel.getSize(); i++) {
	      if (listModel.getFileInfo(i).getName().equals(fileName)) {
		setRowSelectionInterval(i, i);
	      }
	    }
	  }
	}
      });
  }

  /**
   * Sets ListModel.
   */
  public void setModel(FileListModel listModel) {
    // Each call wraps the list model in a new FileTableModel. Table rows and getFileInfo both read
    // this listModel.
    this.listModel = listModel;
    this.tableModel = new FileTableModel(listModel);
    super.setModel(tableModel);
  }

  /** ListSelectionListener forwarder for the FileList. */
  protected class ListSelectionForwarder
    implements ListSelectionListener {
    /** List of the listeners. */
    protected List listeners = new ArrayList();

    /**
     * Adds ListSelectionListener.
     *
     * @param listener ListSelectionListener.
     */
    public void addListSelectionListener(ListSelectionListener listener) {
      // Duplicates are kept and each copy is called. Remove drops one occurrence.
      listeners.add(listener);
    }

    /**
     * Removes ListSelectionListener.
     *
     * @param listener ListSelectionListener
     */
    public void removeListSelectionListener(ListSelectionListener listener) {
      listeners.remove(listener);
    }

    /**
     * Forwards ListSelectionEvent.
     */
    public void valueChanged(ListSelectionEvent e) {
      if (ignoreEvents) return;

      // A listener that adds or removes listeners inside valueChanged makes this iterator throw
      // ConcurrentModificationException.
      Iterator i = listeners.iterator();
      while (i.hasNext()) {
	ListSelectionListener l = (ListSelectionListener)i.next();
	l.valueChanged(e);
      }
    }
  }
}
