/*
 * Supplies a new default JCheckBoxMenuItem; all other settings handling comes from
 * AbstractButtonSpec.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JCheckBoxMenuItem;

/**
 * Spec for JCheckBoxMenuItem.
 */
public class JCheckBoxMenuItemSpec extends AbstractButtonSpec
{
	protected Object _newObject()
	{
		return new JCheckBoxMenuItem();
	}
}
