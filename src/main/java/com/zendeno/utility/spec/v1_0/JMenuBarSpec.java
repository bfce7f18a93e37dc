/*
 * Creates a JMenuBar and moves the inherited margin between the spec and the bar. Each method runs
 * the JxBarSpec step first and returns true only when that step and the JMenuBar step both
 * succeed.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JMenuBar;

/**
 * Spec for JMenuBar.
 */
public class JMenuBarSpec extends JxBarSpec
{
	protected Object _newObject()
	{
		return new JMenuBar();
	}

	/**
	 * Apply current settings to the given menu bar.
	 */
	public boolean initObject(Object __obj) {
		boolean not_null_exist = super.initObject(__obj);
		boolean load_success   = false;

		// Any other object leaves load_success false, so the call returns false.
		if (__obj instanceof JMenuBar) {
			JMenuBar jm = (JMenuBar)__obj;
			// Overriding default
			if (margin != null) jm.setMargin(margin);
			load_success = true;
		}
		return not_null_exist && load_success;
	}

	/**
	 * Load Object information directly.
	 */
	public boolean load(Object __obj) {
		boolean not_null_exist = super.load(__obj);
		boolean load_success = false;

		if (__obj instanceof JMenuBar) {
			JMenuBar jm  = (JMenuBar)__obj;
			this.margin  = jm.getMargin();
			load_success = true;
		}
		return not_null_exist && load_success;
	}
}
