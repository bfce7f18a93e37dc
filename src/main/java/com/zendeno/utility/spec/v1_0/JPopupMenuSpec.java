/*
 * Supplies a new JPopupMenu; component settings come from the inherited JComponentSpec methods.
 */
package com.zendeno.utility.spec.v1_0;

import javax.swing.JPopupMenu;

/**
 * Spec for JPopupMenu.
 */
public class JPopupMenuSpec extends JComponentSpec
{
    protected Object _newObject()
    {
    	return new JPopupMenu();
    }
}
