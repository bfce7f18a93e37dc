/*
 * Lays out a status bar: a text label on the left takes the spare width, and a sub-panel beside it
 * holds extra components. Those components live in a list behind StatusComponentList, and every
 * changing call on it rebuilds the sub-panel through updateLayout. The list order is therefore the
 * only source of the sub-panel's contents. showStatus and setFont act only on the label.
 */
package com.zendeno.utility.statusbar.v1_0;

import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * ClassName:	 StatusBar
 *
 * Description:	 上に入力フィールドや表示コンポーネントを追加可能なステー
 * 				 タスバーを実装
 *
 * @version		 1.0
 */
public class StatusBar extends JPanel {

	/**
	 * Shared by every bar and set once in the static block below.
	 */
	protected static final PackerConstraints labelConst;
	protected static final PackerConstraints compPaneConst;
	protected static final PackerConstraints statusCompConst;
	protected JLabel statusLabel = new JLabel();
	protected JPanel statusCompPane = new JPanel(new PackerLayout());
	// right edge
	protected StatusComponentListImpl statusCompList = new StatusComponentListImpl();

	static {
		labelConst = new PackerConstraints();
		labelConst.side 			= PackerConstraints.LEFT;
		labelConst.fill 			= PackerConstraints.BOTH;
		labelConst.expand			= true;
		labelConst.padx 			= 2;
		labelConst.pady 			= 0;

		compPaneConst = new PackerConstraints();
		compPaneConst.side 			= PackerConstraints.LEFT;
		compPaneConst.fill 			= PackerConstraints.BOTH;
		compPaneConst.expand 		= false;
		compPaneConst.padx 			= 0;
		compPaneConst.pady 			= 0;

		statusCompConst = new PackerConstraints();
		statusCompConst.side 		= PackerConstraints.RIGHT;
		statusCompConst.fill 		= PackerConstraints.BOTH;
		statusCompConst.expand 		= true;
		statusCompConst.padx 		= 2;
		statusCompConst.pady 		= 0;
	}

	/** コンストラクタ */
	public StatusBar() {
		super(new PackerLayout());

		// The label expands and the component pane does not, so extra width goes to the label.
		add(statusLabel, labelConst);
		add(statusCompPane, compPaneConst);
		// The list is still empty here, so this leaves the sub-panel empty.
		updateLayout();
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
	}

	public StatusBar(String message) {
		this();
		// Runs after this() has built the label, so the message is shown at once.
		showStatus(message);
	}

	/**
	 * method:	コンポーネントをステータスバーの右端に追加する
	 *
	 * @param Component	追加するコンポーネント
	 *
	 * @return  なし
	 **/
	public void addStatusComponent(Component c) {
		statusCompList.add(c);
	}

	/**
	 * メソッド: セットに加えられた全コンポーネントを削除しステータスバーから
	 * 		   取り除く
	 *
	 * @return    なし
	 **/
	public void clearStatusComponents() {
		statusCompList.clear();
	}

	/**
	 * メソッド: コンポーネントセットを取得する
	 *
	 * @return StatusComponentList
	 *							  コンポーネントセット
	 **/
	public StatusComponentList getStatusComponentList() {
		return statusCompList;
	}

	/**
	 * メソッド:	コンポーネントをステータスバーとコンポーネントセットから削除する
	 *
	 * @param Component
	 *					削除するコンポーネント
	 *
	 * @return  なし
	 **/
	public void removeStatusComponent(Component c) {
		statusCompList.remove(c);
	}

	/** メソッド:	ステータスラベルのフォントを設定する */
	public void setFont(Font font) {
		// This can run while the JPanel constructor is still going, before field initializers have
		// assigned statusLabel, so the null check is needed.
		if (statusLabel != null) {
			statusLabel.setFont(font);
		}
	}

	/**
	 * メソッド:	ステータスとしてメッセージをスタータスバーに表示する
	 *
	 * @param String メッセージ
	 *
	 * @return  なし
	 **/
	public void showStatus(String status) {
		if (statusLabel != null) {
			statusLabel.setText(status);
		}
	}

	/**
	 * メソッド:	statusCompListのコンポーネントをパネルに配置し直す
	 *
	 * @return  なし
	 **/
	protected void updateLayout() {
		// The pane is emptied and refilled in list order, so anything added to statusCompPane by
		// other means is dropped at the next change.
		statusCompPane.removeAll();
		for (Iterator i = statusCompList.iterator(); i.hasNext();){
			Component c = (Component)i.next();
			statusCompPane.add(c, statusCompConst);
		}
		// A bar already shown lays out and paints the new set.
		statusCompPane.revalidate();
		statusCompPane.repaint();
	}

	/** 追加コンポーネント取得用Interface */
	public interface StatusComponentList {
		public void add(int index, Component element);
		public void add(Component c);
		public void addAll(int index, Collection elements);
		public void addAll(Collection elements);
		public void clear();
		public boolean contains(Component c);
		public Component get(int index);
		public boolean isEmpty();
		public Iterator iterator();
		public ListIterator listIterator();
		public void remove(Component c);
		public Component set(int index, Component element);
		public int size();
	}

	/** Implementation of StatusComponentList */
	protected class StatusComponentListImpl implements StatusComponentList {
		List list = null;

		StatusComponentListImpl() {
			// Starts with room for one element, and the ArrayList grows as needed.
			this.list = new ArrayList(1);
		}

		public void add(int index, Component element) {
			list.add(index, element);
			updateLayout();
		}

		public void add(Component c) {
			// Duplicates are allowed in the list, but AWT moves a component that is already in a
			// container, so a component listed twice appears only once in the pane.
			list.add(c);
			updateLayout();
		}

		public void addAll(int index, Collection elements) {
			list.addAll(index, elements);
			updateLayout();
		}

		public void addAll(Collection elements) {
			list.addAll(elements);
			updateLayout();
		}

		public void clear() {
			list.clear();
			updateLayout();
		}

		public boolean contains(Component c) {
			return list.contains(c);
		}

		public Component get(int index) {
			// An index outside 0..size()-1 throws IndexOutOfBoundsException from the ArrayList.
			return (Component)list.get(index);
		}

		public boolean isEmpty() {
			return list.isEmpty();
		}

		public Iterator iterator() {
			// Changes made through this iterator, or through listIterator, bypass updateLayout,
			// and the pane is not rebuilt.
			return list.iterator();
		}

		public ListIterator listIterator() {
			return list.listIterator();
		}

		public void remove(Component c) {
			// Removes only the first occurrence. An absent component leaves the list unchanged,
			// but the pane is still rebuilt.
			list.remove(c);
			updateLayout();
		}

		public Component set(int index, Component element) {
			// Returns the component that was replaced.
			Component ret = (Component)list.set(index, element);
			updateLayout();
			return ret;
		}

		public int size() {
			return list.size();
		}
	}
}
