/*
 * Supplies a new default JToggleButton; other handling is inherited from AbstractButtonSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JToggleButton;

/**
 * Spec for JToggleButton.
 */
public class JToggleButtonSpec extends AbstractButtonSpec
{
	protected Object _newObject()
	{
		return new JToggleButton();
	}
}
