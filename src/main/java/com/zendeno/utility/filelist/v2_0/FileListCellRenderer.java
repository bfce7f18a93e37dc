/*
 * Renders each FileList cell from the RenderItem that FileTableModel supplies, returning one of
 * six reused JLabels chosen by whether the item carries a FileInfo and which column it names. A
 * null FileInfo marks the parent row: its name cell shows ".." with the parent icon, and its other
 * cells show a blank label. Icons, fonts and the selection color are read once from the Archive
 * when the class loads. Text is black, or gray when the table is disabled, and the background is
 * SELECTED when the cell is selected, white otherwise.
 */
package com.zendeno.utility.filelist.v2_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.URLs;
import com.zendeno.utility.spec.v1_0.ColorSpec;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * FileListCellRenderer is a TableCellRenderer to show file information
 * properly.
 */
public class FileListCellRenderer implements TableCellRenderer {
  /**
   * Class passed to Archive.getArchive to find this renderer's resources.
   */
  static Class CLASS = FileListCellRenderer.class;
  /**
   * Must stay above the icon, font and color constants, because static fields initialize in
   * textual order and each of them reads from this archive. When a base icon is null, its faint
   * variant is null as well.
   */
  static Archive myArchive = Archive.getArchive(CLASS);

  /** The icon for file. */
  protected static final ImageIcon FILE_ICON  =
    (ImageIcon)URLs.getIcon(myArchive.getString("FILE_ICON", null));
  /** The faint icon for file. */
  protected static final ImageIcon FILE_DICON = ((FILE_ICON != null) ?
    new ImageIcon(GrayFilter.createDisabledImage(FILE_ICON.getImage())) : null);
  /** The icon for parent directory. */
  protected static final ImageIcon PARENT_ICON = (ImageIcon)URLs.getIcon(
    myArchive.getString("PARENT_ICON", null));
  /** The faint icon for parent directory. */
  protected static final ImageIcon PARENT_DICON = ((PARENT_ICON != null) ?
    new ImageIcon(GrayFilter.createDisabledImage(PARENT_ICON.getImage())) : null);
  /** The icon for directory. */
  protected static final ImageIcon DIRECTORY_ICON = (ImageIcon)URLs.getIcon(
    myArchive.getString("DIRECTORY_ICON", null));
  /** The faint icon for directory. */
  protected static final ImageIcon DIRECTORY_DICON = ((DIRECTORY_ICON != null) ?
    new ImageIcon(GrayFilter.createDisabledImage(DIRECTORY_ICON.getImage())) : null);

  /** The font used for file info. */
  protected static final Font  FILE_FONT  =
    FontSpec.decode(myArchive.getString("FILE_FONT", "SanSerif,PLAIN,12"));
  /** The font used for directory names. */
  protected static final Font  DIRECTORY_FONT  =
    FontSpec.decode(myArchive.getString("DIRECTORY_FONT", "SanSerif,PLAIN,12"));
  /** The font used for size info. */
  protected static final Font  SIZE_FONT  =
    FontSpec.decode(myArchive.getString("SIZE_FONT", "MonoSpaced,PLAIN,10"));

  /** The color of the selected item. */
  public static final Color SELECTED  =
    ColorSpec.decode(myArchive.getString("SIZE_COLOR", "210,250,210"));

  /** Empty Label which is used when empty data is shown. */
  protected JLabel emptyLabel;
  /** JLabel of the parent label placed the first row. */
  protected JLabel parLabel;
  /** JLabel of the name column. */
  protected JLabel nameLabel;
  /** JLabel of the date column. */
  protected JLabel dateLabel;
  /** JLabel of the permission column. */
  protected JLabel permLabel;
  /** JLabel of the size column. */
  protected JLabel sizeLabel;

  /** Create FileListCellRenderer. */
  public FileListCellRenderer() {
    super();

    // Blank label shown in the date, permission and size cells of the parent row.
    emptyLabel = new JLabel("");
    parLabel  = new JLabel("..", JLabel.LEFT);
    nameLabel = new JLabel("",   JLabel.LEFT);
    dateLabel = new JLabel("",   JLabel.LEFT);
    permLabel = new JLabel("",   JLabel.LEFT);
    sizeLabel = new JLabel("",   JLabel.LEFT);

    // A JLabel paints no background unless it is opaque, so without these calls the selection
    // color set for each cell would not show.
    emptyLabel.setOpaque(true);
    parLabel.setOpaque(true);
    nameLabel.setOpaque(true);
    dateLabel.setOpaque(true);
    permLabel.setOpaque(true);
    sizeLabel.setOpaque(true);

    // The name label's font is not fixed here because each cell switches it between the directory
    // and file fonts.
    parLabel.setFont(DIRECTORY_FONT);
    dateLabel.setFont(SIZE_FONT);
    permLabel.setFont(SIZE_FONT);
    sizeLabel.setFont(SIZE_FONT);

    emptyLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    parLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    nameLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    dateLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    permLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
    sizeLabel.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));

    permLabel.setVerticalTextPosition(JLabel.BOTTOM);
    dateLabel.setVerticalTextPosition(JLabel.BOTTOM);
    sizeLabel.setVerticalTextPosition(JLabel.BOTTOM);
  }

  /** Returns cell rendering component. */
  public Component getTableCellRendererComponent(JTable table, Object value,
						 boolean isSelected,
						 boolean hasFocus, int row, int column) {
    // A disabled table renders every cell with gray text and gives name cells the grayed icons.
    boolean isEnabled = table.isEnabled();
    // FileTableModel returns one shared RenderItem for every cell, so its column and info are read
    // right away, before another cell refills it.
    RenderItem item = (RenderItem)value;
    FileInfo  fi  = item.info;
    // A null FileInfo marks the parent row, which counts as a directory.
    boolean isDir = (fi != null) ? fi.isDirectory() : true;

    if (fi == null) {
      switch (item.column) {
      case RenderItem.NAME_COLUMN:
	parLabel.setForeground(isEnabled ? Color.black : Color.gray);
	parLabel.setBackground(isSelected ? SELECTED : Color.white);
	parLabel.setIcon((isEnabled) ? PARENT_ICON : PARENT_DICON);
	return parLabel;
      default:
	emptyLabel.setForeground(isEnabled ? Color.black : Color.gray);
	emptyLabel.setBackground(isSelected ? SELECTED : Color.white);
	return emptyLabel;
      }
    }

    switch (item.column) {
    case RenderItem.NAME_COLUMN:
      // The labels are shared across all cells, so text, font, colors and icon are set again here;
      // leaving one out would carry over the previous cell's value.
      nameLabel.setText(fi.getName());
      nameLabel.setFont(isDir ? DIRECTORY_FONT : FILE_FONT);
      nameLabel.setForeground(isEnabled ? Color.black : Color.gray);
      nameLabel.setBackground(isSelected ? SELECTED : Color.white);
      // For example, an enabled directory gets DIRECTORY_ICON and a file in a disabled table gets
      // FILE_DICON.
      nameLabel.setIcon((isDir) ? ((isEnabled) ? DIRECTORY_ICON : DIRECTORY_DICON) :
			((isEnabled) ? FILE_ICON : FILE_DICON));
      return nameLabel;
    case RenderItem.DATE_COLUMN:
      dateLabel.setText(fi.getLastModified());
      dateLabel.setForeground(isEnabled ? Color.black : Color.gray);
      dateLabel.setBackground(isSelected ? SELECTED : Color.white);
      return dateLabel;
    case RenderItem.PERM_COLUMN:
      permLabel.setText(fi.getPermission());
      permLabel.setForeground(isEnabled ? Color.black : Color.gray);
      permLabel.setBackground(isSelected ? SELECTED : Color.white);
      return permLabel;
    case RenderItem.SIZE_COLUMN:
      // The size is shown as the plain number from length(), so 2048 appears as "2048", with no
      // grouping or unit.
      sizeLabel.setText(String.valueOf(fi.length()));
      sizeLabel.setForeground(isEnabled ? Color.black : Color.gray);
      sizeLabel.setBackground(isSelected ? SELECTED : Color.white);
      return sizeLabel;
    // An unknown column returns the name label exactly as the last cell left it.
    default:
      return nameLabel;
    }
  }
}
