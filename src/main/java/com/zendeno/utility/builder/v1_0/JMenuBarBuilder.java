/*
 * Menu item builder whose target is a JMenuBar: menu items go straight onto the bar, while
 * separators and plain components are ignored. The static build method makes the bar from an
 * archive entry, fills it with items, and applies the mnemonic setting.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class JMenuBarBuilder extends JMenuItemsBuilder {	
	protected JMenuBar menubar;
	
	/**
	 * Leaves the bar null, so setProduct must be called before items are added, removed or
	 * cleared.
	 */
	public JMenuBarBuilder() {
		this.menubar = null;
	}
	
	public JMenuBarBuilder(JMenuBar menubar) {
		setProduct(menubar);
	}
	
	protected void _addComponent(JComponent comp) {
		Assertion.doNothing();
	}	
	
	protected void _addMenuItem(JMenuItem item) {
		menubar.add(item);
	}
	
	protected void _addSeparator() {
		Assertion.doNothing();
	}

	protected void _addSeparator(JSeparator separator) {
		Assertion.doNothing();
	}

	protected void _clearMenuItems() {
		menubar.removeAll();
	}
	
	protected void _removeMenuItem(JMenuItem item) {
		menubar.remove(item);
	}
	

	/**
	 * Falls back to an empty JMenuBar when the archive makes none, and mnemonics default to shown.
	 * Returns null when addMenuItems reports failure, even though items may already be on the bar.
	 */
	public static JMenuBarBuilder build(Archive archive, String menubarName) {
		JMenuBar menubar = (JMenuBar) archive.makeObject(menubarName);
		if (menubar == null) 
			menubar = new JMenuBar();
		
		JMenuBarBuilder result = new JMenuBarBuilder(menubar);
		boolean success = JMenuItemsBuilder.addMenuItems(result, archive, "THIS", menubarName);
		result.showMnemonic("ALL", archive.getboolean(menubarName + ".showMnemonic", true));
		
		return success ? result: null;
	}

	public JMenuBar getProduct() {
		return menubar;
	}

	public void setProduct(JMenuBar menubar) {
		this.menubar = menubar;
	}
	
}
