/*
 * Supplies a new default JMenuItem; other handling is inherited from AbstractButtonSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JMenuItem;

/**
 * Spec for JMenuItem.
 */
public class JMenuItemSpec extends AbstractButtonSpec
{
	protected Object _newObject()
	{
		return new JMenuItem();
	}
}
