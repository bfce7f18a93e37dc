/*
 * Supplies a new default JCheckBox; other handling is inherited from AbstractButtonSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JCheckBox;

/**
 * Spec for JCheckBox.
 */
public class JCheckBoxSpec extends AbstractButtonSpec
{
	protected Object _newObject()
	{
		return new JCheckBox();
	}
}
