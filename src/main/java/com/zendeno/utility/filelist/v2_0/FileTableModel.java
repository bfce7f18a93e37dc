package com.zendeno.utility.filelist.v2_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

/**
 * Adapts a FileListModel to a four-column table. Every cell value is a RenderItem naming the
 * column and the row's FileInfo.
 */
public class FileTableModel extends AbstractTableModel
{
  /** A class used to look up the archive. */
  private static final Class CLASS = FileTableModel.class;
  /** Object used for localization. */
  private static final Archive myArchive = Archive.getArchive(CLASS);

  /** The name for the name column in Table. */
  public static final String NAME_HEADER = myArchive.getString("MESSAGE1", "Name");
  /** The name for the date column in Table. */
  public static final String DATE_HEADER = myArchive.getString("MESSAGE2", "Date");
  /** The name for the permission column in Table. */
  public static final String PERM_HEADER = myArchive.getString("MESSAGE3", "Permission");
  /** The name for the size column in Table. */
  public static final String SIZE_HEADER = myArchive.getString("MESSAGE4", "Size");

  /** Model for the ListModel */
  protected FileListModel listModel;

  /** RenderItem used in the Table. */
  protected RenderItem item;

  /**
   * Create TableModel for the FileList from ListModel.
   *
   * @param listModel ListModel for the FileList.
   */
  public FileTableModel(FileListModel listModel) {
    super();
    this.listModel = listModel;
    item = new RenderItem();

    // List indices map one to one to table rows, so list events are passed on with the same
    // indices.
    this.listModel.addListDataListener(new ListDataListener() {
	public void contentsChanged(ListDataEvent e) {
	  // Any contents change refreshes the whole table, whatever range the event names.
	  fireTableDataChanged();
	}

	public void intervalAdded(ListDataEvent e) {
	  int x1 = e.getIndex0();
	  int x2 = e.getIndex1();
	  fireTableRowsInserted(x1, x2);
	}

	public void intervalRemoved(ListDataEvent e) {
	  int x1 = e.getIndex0();
	  int x2 = e.getIndex1();
	  fireTableRowsDeleted(x1, x2);
	}
      });
  }


  /** Get number of columns. */
  public int getColumnCount() {
    // Must match the four RenderItem column constants and the columns FileList builds.
    return 4;
  }

  /**
   * Get Column name.
   *
   * @param column column in number.
   */
  public String getColumnName(int column) {
    switch(column) {
    case RenderItem.NAME_COLUMN:
      return NAME_HEADER;
    case RenderItem.DATE_COLUMN:
      return DATE_HEADER;
    case RenderItem.PERM_COLUMN:
      return PERM_HEADER;
    case RenderItem.SIZE_COLUMN:
      return SIZE_HEADER;
    default:
      return "?";
    }
  }

  /** Get number of rows. */
  public int getRowCount() {
    return listModel.getSize();
  }

  /** Get the object used for the cell rendering. */
  public Object getValueAt(int row, int column) {
    // fill Render information in item to use in cell renderer.
    switch(column) {
    case RenderItem.NAME_COLUMN:
      item.column = RenderItem.NAME_COLUMN;
      break;
    case RenderItem.DATE_COLUMN:
      item.column = RenderItem.DATE_COLUMN;
      break;
    case RenderItem.PERM_COLUMN:
      item.column = RenderItem.PERM_COLUMN;
      break;
    case RenderItem.SIZE_COLUMN:
      item.column = RenderItem.SIZE_COLUMN;
      break;
    // An unknown column keeps whatever column the shared item held from the last call.
    default:
    }

    // One RenderItem is returned for every cell and overwritten on each call, so a caller must use
    // it before the next getValueAt.
    Object o = listModel.getElementAt(row);
    // A String element, such as the parent "..", becomes a null info, which the renderer draws as
    // the parent row.
    if (o instanceof FileInfo) {
      item.info = (FileInfo)o;
    }
    else if (o instanceof String) {
      item.info = null;
    }
    else {
      // Any other element type is reported, and null is returned.
      Assertion.unexpected("Returned element is not a FileInfo/String: "+o);
      return null;
    }
    return item;
  }
}
