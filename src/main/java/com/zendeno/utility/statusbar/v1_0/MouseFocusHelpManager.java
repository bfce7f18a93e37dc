package com.zendeno.utility.statusbar.v1_0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * ClassName:   MouseFocusHelpManager
 *
 * Description: マウスにフォーカスがあった際にステータスバーにヘルプメッセージ
 * 				を表示させるコンポーネント
 *
 * @version     1.0
 */
public class MouseFocusHelpManager extends MouseAdapter {

	StatusBar		statusbar;
	/**
	 * Maps each registered component to its help text. This one listener is added to every
	 * registered component.
	 */
	Map				helpTextMap;

	/**
	 * メソッド:	コンストラクタ
	 *
	 * @param StatusBar	ヘルプを表示するステータスバー
	 */
	public MouseFocusHelpManager(StatusBar statusbar) {
		this.statusbar = statusbar;

		helpTextMap = new HashMap();
	}

	/**
	 * メソッド:	ヘルプテキストとそのテキストを表示するトリガとなるコン
	 * 				ポーネントをステータスバー表示セットに加える
	 *
	 * @param JComponent
	 *				セットに追加するコンポーネント
	 * @param String
	 *				ステータスバーに表示するヘルプテキスト
	 *
	 * @return  なし
	 **/
	public void addComponent(JComponent comp, String help) {
		// Adding a component again replaces its text in the map.
		helpTextMap.put(comp, help);
		comp.addMouseListener(this);
	}

	/** イベント:	マウスがコントロール上に入った場合呼ばれる */
	public void mouseEntered(MouseEvent me) {
		// The source is cast to JComponent, so this listener should only be added through
		// addComponent.
		JComponent	comp = (JComponent)me.getSource();
		// A source with no entry gives null, which the label shows as no text.
		String		help = (String)helpTextMap.get(comp);

		statusbar.showStatus(help);
	}

	/** イベント:	マウスがコントロールから外れた場合呼ばれる */
	public void mouseExited(MouseEvent me) {
		// Leaving any component clears the bar, whatever text it shows.
		statusbar.showStatus("");
	}

	/**
	 * メソッド:	コンポーネントを削除する
	 *
	 * @param JComponent 	セットから削除するコンポーネント
	 *
	 * @return  なし
	 **/
	public void removeComponent(JComponent comp) {
		// The map entry and the listener are both removed, so the component no longer changes the
		// bar.
		helpTextMap.remove(comp);
		comp.removeMouseListener(this);
	}
}
