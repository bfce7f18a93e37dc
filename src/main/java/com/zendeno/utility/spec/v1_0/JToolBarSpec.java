/*
 * Creates a JToolBar and copies its settings between a toolbar, this spec's fields and an archive.
 * initObject pushes floatable and margin onto a toolbar, and load(Object) reads them back. The
 * archive form of load and save handles only floatable, under key+".floatable", and leaves margin
 * to the superclass. Each method runs the superclass version first.
 */
package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;

import javax.swing.JToolBar;

/**
 * ClassName:   JToolBarSpec
 *
 * Description: setter定義
 *
 * @version     1.0
 */
public class JToolBarSpec extends JxBarSpec {

	/*return boolean*/
	public boolean floatable = true;

	// --- implemented in JToolBarSpec ---

	protected Object _newObject() {
		return new JToolBar();
	}

	public boolean initObject(Object obj) {
		boolean retVal = super.initObject(obj);
		boolean isOk = false;

		if (obj instanceof JToolBar) {
			JToolBar toolbar = (JToolBar)obj;

			toolbar.setFloatable(floatable);
			// A null margin keeps the toolbar's own margin.
			if (margin != null) {
				toolbar.setMargin(margin);
			}
			isOk = true;
		}
		// True only if the superclass step succeeded and obj is a JToolBar.
		return retVal && isOk;
	}

	public boolean load(Object obj) {
		boolean retVal = super.load(obj);
		boolean isOk = false;

		if (obj instanceof JToolBar) {
			JToolBar toolbar = (JToolBar)obj;

			margin = toolbar.getMargin();
			floatable = toolbar.isFloatable();
			isOk = true;
		}
		return retVal && isOk;
	}

	public boolean load(String key, Archive archive) {
		boolean retVal = super.load(key, archive);

		// A missing entry gives true, the same as the field's default.
		floatable = archive.getboolean(key+".floatable", true);

		return retVal;
	}

	public boolean save(String key, Archive archive) {
		boolean retVal = super.save(key, archive);

		archive.setboolean(key+".floatable", floatable);

		return retVal;
	}
}
