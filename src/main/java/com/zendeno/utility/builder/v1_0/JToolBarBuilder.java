/*
 * Builds a JToolBar from an Archive. build creates the toolbar or falls back to a default one.
 * addButtons reads the comma list at "<key>.buttons", creates each button with archive.makeObject
 * and registers it under its keyword; "SEP" entries become toolbar separators. Registered buttons
 * can be fetched by keyword later, and setIconSize switches the icons of a selected group of
 * buttons among three sizes stored as client properties on each button. The toolbar field must be
 * set, by the one-argument constructor or by setProduct, before any add or clear call.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToolBar;

public class JToolBarBuilder extends AbstractButtonsBuilder {
	/**
	 * Icon size codes accepted by setIconSize; each one picks the client-property keys ending in
	 * _L, _M or _S.
	 */
	public static final int LARGE  = 100;
	public static final int MEDIUM = 101;
	public static final int SMALL  = 102;

	protected JToolBar toolbar;

	// ---------------------------------------------------------
	// ★コンストラクタ
	// ---------------------------------------------------------
	public JToolBarBuilder() {
		super();
		toolbar = null;
	}

	public JToolBarBuilder(JToolBar toolbar) {
		super();
		setProduct(toolbar);
	}

	// ---------------------------------------------------------
	// ★抽象メソッド
	// ---------------------------------------------------------
	protected void _setIconSize(int iconSize, AbstractButton button) {
		Icon icon;
		Icon pressedIcon;
		Icon disabledIcon;

		// Each size reads the normal, pressed and disabled icons from the button's client
		// properties and sets all three together. A property that was never put reads as null,
		// which clears that icon. A size outside the three codes matches no case and leaves the
		// button unchanged.
		switch (iconSize) {
			case JToolBarBuilder.LARGE :
				icon = (Icon)button.getClientProperty("NORMAL_ICON_L");
				pressedIcon = (Icon)button.getClientProperty("PRESSED_ICON_L");
				disabledIcon = (Icon)button.getClientProperty("DIABLED_ICON_L");

				button.setIcon(icon);
				button.setPressedIcon(pressedIcon);
				button.setDisabledIcon(disabledIcon);
				break;

			case JToolBarBuilder.MEDIUM :
				icon = (Icon)button.getClientProperty("NORMAL_ICON_M");
				pressedIcon = (Icon)button.getClientProperty("PRESSED_ICON_M");
				disabledIcon = (Icon)button.getClientProperty("DIABLED_ICON_M");

				button.setIcon(icon);
				button.setPressedIcon(pressedIcon);
				button.setDisabledIcon(disabledIcon);
				break;

			case JToolBarBuilder.SMALL :
				icon = (Icon)button.getClientProperty("NORMAL_ICON_S");
				pressedIcon = (Icon)button.getClientProperty("PRESSED_ICON_S");
				disabledIcon = (Icon)button.getClientProperty("DIABLED_ICON_S");

				button.setIcon(icon);
				button.setPressedIcon(pressedIcon);
				button.setDisabledIcon(disabledIcon);
				break;
		}
	}

	// ---------------------------------------------------------
	// below methods are 無名メソッド
	// ---------------------------------------------------------

	// ---------------------------------------------------------
	// ★addButton
	// ---------------------------------------------------------
	public void addButton(String keyWord, AbstractButton button) {
		// Registering under keyWord is what lets getButton and setIconSize reach the button later;
		// the toolbar must be non-null here.
		this._add(keyWord, button);
		toolbar.add(button);
	}

	// ---------------------------------------------------------
	// ★static addButtons：ファクトリ　※他のBuilderとは
	//
	// 違う引数の取り方に注意！
	// ---------------------------------------------------------
	protected static boolean addButtons(JToolBarBuilder toolbarBuilder,
			Archive archive, String startKeyWord) {
		// Unlike the menu version, the result is false when "<startKeyWord>.buttons" is missing.
		// It becomes true as soon as the list exists, even if no button could be created.
		boolean result = false;
		// アイテムの指定リストを取得
		String buttonListString = archive.getString(startKeyWord + ".buttons",
				null);
		if (buttonListString != null) {
			// アイテムを追加
			String[] keyWords = Strings.split(buttonListString, ",");

			for (int itemIndex = 0; itemIndex < keyWords.length; ++itemIndex) {
				String keyWord = keyWords[itemIndex];

				if (!keyWord.equals("SEP")) {
					// The cast throws ClassCastException if the archive builds something other
					// than an AbstractButton for this keyword.
					AbstractButton button = (AbstractButton) archive
							.makeObject(keyWord);
					// A null result from makeObject is skipped without any message.
					if (button != null) {
						toolbarBuilder.addButton(keyWord, button);
					}
				} else {
					// Separators are added straight to the toolbar and are not registered, so they
					// cannot be looked up or resized.
					toolbarBuilder.addSeparator();
				}
			}
			result = true;
		}
		return result;
	}

	// ---------------------------------------------------------
	// ★addSeparator
	// ---------------------------------------------------------
	public void addSeparator() {
		toolbar.addSeparator();
	}

	// ---------------------------------------------------------
	// ★static build：ファクトリ　※他のBuilderとは引数に
	//
	// 違うので注意！
	// ---------------------------------------------------------
	public static JToolBarBuilder build(Archive archive, String startKeyWord) {
		// A missing toolbar entry falls back to an empty JToolBar, so the button list can still be
		// filled.
		JToolBar toolbar = (JToolBar) archive.makeObject(startKeyWord);
		if (toolbar == null) {
			toolbar = new JToolBar();
		}
		// ★addButtonsがJToolBarBuilderの
		// ”一時的オブジェクト”であってstatic扱いしにくい
		JToolBarBuilder toolbarBuilder = new JToolBarBuilder(toolbar);
		boolean result = addButtons(toolbarBuilder, archive, startKeyWord);

		// ★isShowMnemonicの設定　とりあえず全部
		boolean isShowMnemonic = archive.getboolean(startKeyWord
				+ ".showMnemonic", true);
		toolbarBuilder.showMnemonic("ALL", isShowMnemonic);
		
		// Returns null when the archive has no button list, so callers must check the result
		// before calling getProduct.
		return result ? toolbarBuilder : null;
	}

	// ---------------------------------------------------------
	// ★clear： removeAll()と同じ
	// ---------------------------------------------------------
	public void clear() {
		// Removes every child from the toolbar, separators included; this method does not undo the
		// addButton registrations.
		toolbar.removeAll();
	}

	// ---------------------------------------------------------
	// ★getButton
	// ---------------------------------------------------------
	public AbstractButton getButton(String keyWord) {
		return (AbstractButton) this._get(keyWord);
	}

	// ---------------------------------------------------------
	// getter / setter
	// ---------------------------------------------------------
	public JToolBar getProduct() {
		return toolbar;
	}

	//-------------------------------------------------------------
	//★setIconSize
	//-------------------------------------------------------------
	// setIconSize
	public void setIconSize(String setIconSizeKeyWord, int iconSize) {
		// Sizes other than LARGE, MEDIUM or SMALL fail this precondition before any button is
		// touched.
		Assertion.require(iconSize == JToolBarBuilder.LARGE
				|| iconSize == JToolBarBuilder.MEDIUM
				|| iconSize == JToolBarBuilder.SMALL);

		Iterator iterator = this._enum(setIconSizeKeyWord);
		while (iterator.hasNext()) {
			JComponent component = (JComponent) iterator.next();
			// Components that are not AbstractButtons are skipped, so only button icons change.
			if (component instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) component;
				this._setIconSize(iconSize, button);
			}
		}
	}

	public void setProduct(JToolBar toolbar) {
		this.toolbar = toolbar;
	}
}
