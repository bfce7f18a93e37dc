/*
 * Supplies a new default JButton; all other handling comes from AbstractButtonSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JButton;

/**
 * Spec for JButton.
 */
public class JButtonSpec extends AbstractButtonSpec
{
	protected Object _newObject()
	{
		return new JButton();
	}
}
