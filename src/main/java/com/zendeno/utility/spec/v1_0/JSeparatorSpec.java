/*
 * Supplies a new JSeparator; its component settings come from JComponentSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JSeparator;

/**
 * Spec for JSeparator.
 */
public class JSeparatorSpec extends JComponentSpec
{
	protected Object _newObject()
	{
		return new JSeparator();
	}
}
