/*
 * Builds Swing menu content from an Archive and keeps each created component under its keyword so
 * later calls can find it again. Every add, clear and remove method takes a parent keyword. The
 * literal "THIS" routes the call to the abstract hooks, which subclasses bind to their own
 * container. Any other keyword is looked up with getMenu, and the call acts on that JMenu.
 * addMenuItems reads a comma list from "<key>.items", creates each entry with archive.makeObject
 * and recurses into submenus, so one archive entry can describe a whole menu tree.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Strings;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public abstract class JMenuItemsBuilder extends AbstractButtonsBuilder {
	// ★Debug出力用のクラス参照
	private static final Class CLASS = JMenuItemsBuilder.class;

	// -----------------------------------------------------
	// ★abstract methods
	// -----------------------------------------------------
	//
	// ● with "THIS" parent...
	//
	// ★addComponent
	protected abstract void _addComponent(JComponent component);

	// ○addMenuItem
	protected abstract void _addMenuItem(JMenuItem item);

	// ★addSparator
	protected abstract void _addSeparator();

	// ★addSparator
	protected abstract void _addSeparator(JSeparator separator);

	// ★clearMenu
	protected abstract void _clearMenuItems();

	// ★removeMenuItem
	protected abstract void _removeMenuItem(JMenuItem item);

	// -----------------------------------------------------
	// ★無名メソッド
	// -----------------------------------------------------
	// addComponent
	public void addComponent(String keyWord, String parentJMenuKeyWord,
			JComponent component) {
		// The component is registered before it is attached, so it is stored under keyWord even
		// when the parent keyword names no JMenu and nothing gets attached. parentJMenuKeyWord
		// must not be null, or equals throws NullPointerException.
		this._add(keyWord, component);
		if (parentJMenuKeyWord.equals("THIS")) {
			this._addComponent(component);
		} else {
			// getMenu returns null both for an unknown keyword and for a keyword bound to a
			// component that is not a menu; in both cases the attach is skipped silently.
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			if (menu != null) {
				menu.add(component);
			}
		}
	}

	// addMenuItem
	public void addMenuItem(String keyWord, String parentJMenuKeyWord,
			JMenuItem item) {
		this._add(keyWord, item);
		if (parentJMenuKeyWord.equals("THIS")) {
			this._addMenuItem(item);
		} else {
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			if (menu != null) {
				menu.add(item);
			}
		}
	}

	// addMenuItems
	protected static boolean addMenuItems(JMenuItemsBuilder JMenuBuilder,
			Archive archive, String parentJMenuKeyWord, String startKeyWord) {
		boolean result = true;

		// アイテムの指定リストを取得
		String itemList = archive.getString(startKeyWord + ".items", null);
		// A missing "<startKeyWord>.items" entry adds nothing and still returns true.
		if (itemList != null) {
			// アイテムを追加
			String[] items = Strings.split(itemList, ",");

			// Entries are added in list order, so the list "a,SEP,b" gives a, then a separator,
			// then b, from top to bottom.
			for (int idx = 0; idx < items.length; ++idx) {
				String keyWord = items[idx];

				// The bare word "SEP" adds an unregistered separator, whereas a keyword whose
				// created object is a JSeparator is added and registered under that keyword.
				if (keyWord.equals("SEP")) {
					JMenuBuilder.addSeparator(parentJMenuKeyWord);
				} else {
					// ★ここ、JMenuItemやJMenu以外のJComponentも
					// 選択できるようにする
					JComponent component = (JComponent) archive
							.makeObject(keyWord);
					if (component != null) {
						// JMenu is a subclass of JMenuItem, so submenus take the JMenuItem branch,
						// and any other JComponent falls through to addComponent.
						if (component instanceof JSeparator) {
							JMenuBuilder.addSeparator(keyWord,
									parentJMenuKeyWord, (JSeparator) component);
						} else if (component instanceof JMenuItem) {
							boolean isSuccess = true;
							JMenuBuilder.addMenuItem(keyWord,
									parentJMenuKeyWord, (JMenuItem) component);

							// The submenu is added and registered before recursing, because the
							// nested call passes keyWord as the parent and relies on
							// getMenu(keyWord) to find it. The nested list is read from
							// "<keyWord>.items".
							if (component instanceof JMenu) {
								isSuccess = addMenuItems(JMenuBuilder,
										archive, keyWord, keyWord);
							}

							result = result && isSuccess;
						} else {
							JMenuBuilder.addComponent(keyWord,
									parentJMenuKeyWord, component);
						}
					} else {
						// Keywords for which makeObject returns null are logged and skipped
						// without changing the result.
						Debug.out(CLASS)
								.println(
										"item is null: "
												+ keyWord);
					}
				}
			}
		}

		return result;
	}

	// addSeparator
	public void addSeparator(String parentJMenuKeyWord) {
		if (parentJMenuKeyWord.equals("THIS")) {
			this._addSeparator();
		} else {
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			if (menu != null) {
				menu.addSeparator();
			}
		}
	}

	// addSeparator
	public void addSeparator(String keyWord, String parentJMenuKeyWord,
			JSeparator separator) {
		this._add(keyWord, separator);
		if (parentJMenuKeyWord.equals("THIS")) {
			this._addSeparator(separator);
		} else {
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			if (menu != null) {
				menu.add(separator);
			}
		}
	}

	// clearMenuItems
	public void clearMenu(String parentJMenuKeyWord) {
		if (parentJMenuKeyWord.equals("THIS")) {
			this._clearMenuItems();
		} else {
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			if (menu != null) {
				menu.removeAll();
			}
		}
	}

	// ★こいつもいらなくね？
	public JMenu getMenu(String keyWord) {
		JMenu menu = null;
		JComponent component = this._get(keyWord);
		// instanceof is false for null, so an unknown keyword also yields null here.
		if (component instanceof JMenu) {
			menu = (JMenu) component;
		}
		return menu;
	}

	public JMenuItem getMenuItem(String keyWord) {
		// Unlike getMenu, this casts directly, so a keyword bound to a component that is not a
		// JMenuItem throws ClassCastException.
		return (JMenuItem) this._get(keyWord);
	}

	// ★removeMenuItem
	public void removeMenuItem(String parentJMenuKeyWord, String keyWord) {
		JMenuItem item = this.getMenuItem(keyWord);

		if (parentJMenuKeyWord.equals("THIS")) {
			// The item is removed only when it was found; otherwise nothing happens.
			if (item != null) this._removeMenuItem(item);
		} else {
			JMenu menu = this.getMenu(parentJMenuKeyWord);
			// With a named parent, both the menu and the item must be found before anything is
			// removed.
			if (menu != null && item != null) {
				menu.remove(item);
			}
		}
	}
}
