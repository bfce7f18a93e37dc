/*
 * Supplies a new default JRadioButtonMenuItem; all other handling is inherited from JMenuItemSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JRadioButtonMenuItem;

/**
 * Spec for JRadioButtonMenuItem.
 */
public class JRadioButtonMenuItemSpec extends JMenuItemSpec
{
	protected Object _newObject()
	{
		return new JRadioButtonMenuItem();
	}
}
