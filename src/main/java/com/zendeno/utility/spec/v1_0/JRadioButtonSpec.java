/*
 * Supplies a new default JRadioButton; other handling is inherited from JMenuItemSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JRadioButton;

/**
 * Spec for JRadioButton.
 */
public class JRadioButtonSpec extends JMenuItemSpec
{
	protected Object _newObject()
	{
		return new JRadioButton();
	}
}
