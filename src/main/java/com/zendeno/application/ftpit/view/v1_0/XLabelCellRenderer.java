/*
 * Renders list and table cells as one opaque label that shows the value's text, an optional icon
 * and a background picked by selection and row parity. Both renderer entry points send the value
 * to setEnabledSetting or setDisabledSetting, depending on whether the owning list or table is
 * enabled. The two paths differ only in the icon and the foreground color. The selection and
 * stripe colors are read from this class's archive once, when the class loads, with fixed
 * fallbacks.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.spec.v1_0.ColorSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

public class XLabelCellRenderer extends XLabel implements ListCellRenderer, TableCellRenderer {

	// ARCHIVE
	private static final Class CLASS = XLabelCellRenderer.class;
	/**
	 * Looked up by this class, and read only by the static initializer below.
	 */
	private static final Archive myArchive = Archive.getArchive(CLASS);
	protected static Color SELECTED;
	protected static Color STRIPE;

	protected Icon icon = null;
	protected Icon dicon = null;
	protected Color selectedColor;
	protected Color fgColor = Color.black;
	protected Color bgColor = Color.white;
	protected Color dfgColor = Color.gray;
	protected Color stripeColor;
	protected boolean stripeEnabled;

	static {
		// A missing key gives null here, and the fallbacks below replace any color that decodes to
		// null.
		String s1 = myArchive.getString("SELECTED",null);
		String s2 = myArchive.getString("STRIPE",null);

		SELECTED = ColorSpec.decode(s1);
		STRIPE = ColorSpec.decode(s2);

		// set an alternative default so that render can not get null
		SELECTED = (SELECTED != null) ? SELECTED : new Color(210, 250, 210);
		STRIPE = (STRIPE != null) ? STRIPE : new Color(245, 245, 245);
	}

	/**
	 * Builds both icons from one image, and the disabled icon is a grayed copy made by GrayFilter.
	 */
	public XLabelCellRenderer(Image img) {
		this();
		icon = new ImageIcon(img);
		dicon = new ImageIcon(GrayFilter.createDisabledImage(img));
	}

	/**
	 * Copies the shared colors into instance fields, so setStripeColor changes only this renderer.
	 * Opacity lets the label paint the background set during rendering.
	 */
	public XLabelCellRenderer() {
		super();
		selectedColor = SELECTED;
		stripeColor = STRIPE;
		stripeEnabled = true;
		setOpaque(true);
	}

	public void setStripeEnabled(boolean _enabled) {
		stripeEnabled = _enabled;
	}

	public boolean isStripeEnabled() {
		return stripeEnabled;
	}

	public void setStripeColor(Color _color) {
		stripeColor = _color;
	}

	public void setRenderIcon(Icon _icon) {
		icon = _icon;
	}

	public Icon getRenderIcon() {
		return icon;
	}

	public void setDisabledRenderIcon(Icon _dicon) {
		dicon = _dicon;
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		if (list.isEnabled()) {
			setEnabledSetting(value, index, isSelected);
		} else {
			setDisabledSetting(value, index, isSelected);
		}

		return this;
	}

	/**
	 * The row is the stripe index, and the column and focus flag are not used.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean isFocus, int row,int column) {

		if (table.isEnabled()) {
			setEnabledSetting(value, row, isSelected);
		} else {
			setDisabledSetting(value, row, isSelected);
		}

		return this;
	}
	
	// utility method
	protected void setEnabledSetting(Object value, int index, boolean isSelected) {
		// A null value shows as an empty cell.
		setText(value == null ? "" : value.toString());
		if (icon != null) {
			setIcon(icon);
		}

		// Selection wins over striping. Otherwise even indices get bgColor and odd ones
		// stripeColor, so rows 0, 1 and 2 paint white, stripe, white.
		if (isSelected) {
			setBackground(selectedColor);
		} else {
			if (stripeEnabled) {
				setBackground((index % 2 == 0) ? bgColor : stripeColor);
			} else {
				setBackground(bgColor);
			}
		}
		setForeground(fgColor);
	}

	protected void setDisabledSetting(Object value, int index,boolean isSelected) {
		setText(value == null ? "" : value.toString());
		if (dicon != null) {
			setIcon(dicon);
		}
		if (isSelected) {
			setBackground(selectedColor);
		} else {
			if (stripeEnabled) {
				setBackground((index % 2 == 0) ? bgColor : stripeColor);
			} else {
				setBackground(bgColor);
			}
		}
		setForeground(dfgColor);
	}
}
