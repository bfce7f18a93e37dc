/*
 * Binds the menu builder's "THIS" target to a JPopupMenu: each hook forwards to the popup field.
 * The static build creates the popup from the archive, fills it through addMenuItems and applies
 * the mnemonic setting.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

// ★mnemonic表示・非表示指定をできる
public class JPopupMenuBuilder extends JMenuItemsBuilder {
	protected JPopupMenu popup;

	// ---------------------------------------------------------
	// ☆コンストラクタ
	// ---------------------------------------------------------
	public JPopupMenuBuilder() {
		super();
		// With this constructor popup stays null, so every "THIS" hook throws NullPointerException
		// until setProduct supplies a popup.
		popup = null;
	}

	public JPopupMenuBuilder(JPopupMenu popup) {
		super();
		// ★無名メソッドsetProduct(JPopupMenu)を呼び出している。
		setProduct(popup);
	}

	// ---------------------------------------------------------
	// ★abstract method implementations
	// ---------------------------------------------------------
	// ★with "THIS" parent...
	// ★_addComponent
	protected void _addComponent(JComponent component) {
		popup.add(component);
	}

	// ★_addMenuItem
	protected void _addMenuItem(JMenuItem item) {
		popup.add(item);
	}

	// ★_addSeparator
	protected void _addSeparator() {
		popup.addSeparator();
	}

	// ★_addSeparator
	protected void _addSeparator(JSeparator separator) {
		popup.add(separator);
	}

	// ★_clearMenuItems
	protected void _clearMenuItems() {
		popup.removeAll();
	}

	// ★removeMenuItem
	protected void _removeMenuItem(JMenuItem item) {
		popup.remove(item);
	}

	// ---------------------------------------------------------
	// build
	// ---------------------------------------------------------
	public static JPopupMenuBuilder build(Archive archive, String startKeyword) {
		// If the archive makes no object for startKeyword, an empty JPopupMenu is used, so the
		// list under "<startKeyword>.items" still gets a container.
		JPopupMenu popup = (JPopupMenu) archive.makeObject(startKeyword);
		if (popup == null) {
			popup = new JPopupMenu();
		}

		JPopupMenuBuilder builder = new JPopupMenuBuilder(popup);

		// add
		boolean result = false;
		// Items go to "THIS", the popup itself, and the item list is read under the same key that
		// created the popup.
		result = addMenuItems(builder, archive, "THIS", startKeyword);

		// ★isShowMnemonicの設定　とりあえず全部
		boolean isShowMnemonic = archive.getboolean(startKeyword
				+ ".showMnemonic", true);
		// Mnemonic display reads "<startKeyword>.showMnemonic", which defaults to true when
		// absent, and is applied with the "ALL" selector.
		builder.showMnemonic("ALL", isShowMnemonic);

		// A false result from addMenuItems discards the builder and returns null.
		return result ? builder : null;
	}

	// ---------------------------------------------------------
	// getter / setter
	// ---------------------------------------------------------
	public JPopupMenu getProduct() {
		return popup;
	}

	public void setProduct(JPopupMenu popup) {
		this.popup = popup;
	}
}
