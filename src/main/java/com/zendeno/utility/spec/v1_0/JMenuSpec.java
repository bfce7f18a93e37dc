package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;

import javax.swing.JMenu;

/**
 * Spec for JMenu.
 * <caption>Table: Archive properties used by JMenuSpec</caption>
 * <tr><th> property key   </th> <th> Data Type </th> <th> default </th> <th> Description </th></tr>
 * <tr><td> (id).tearoff   </td> <td> boolean   </td> <td> false   </td> <td> Tearoff</td></tr>
 */
public class JMenuSpec extends JMenuItemSpec
{
	/**
	* Whether the menu can be torn off.
	*/
	public boolean tearoff = false;

	protected Object _newObject()
    {
    	// Tear-off is fixed when the menu is built, so tearoff must already be set when this runs.
    	// The menu text starts empty.
    	return (tearoff)? new JMenu("", true) : new JMenu();
    }

    /**
     * Load Object information directly.
     */
    public boolean load(Object __obj) {
    	boolean not_null_exist = super.load(__obj);
		boolean load_success   = false;

		if (__obj instanceof JMenu) {
			JMenu menu = (JMenu)__obj;
			// Returns true only when the superclass load succeeds and the object is a JMenu.
			this.tearoff = menu.isTearOff();
		    load_success = true;
		}
		return not_null_exist && load_success;
    }

    /**
     * Load Object information from Archive with given id.
     */
    public boolean load(String __id, Archive __archive) {
		boolean not_null_exist = super.load(__id, __archive);

		// An absent key resets tearoff to false.
		this.tearoff   =    __archive.getboolean(__id+".tearoff", false);

		return not_null_exist;
	}

    /**
	 * Save current settings as properties with key.<br>
	 */
    public boolean save(String __id, Archive __archive) {
		boolean not_null_exist = super.save(__id, __archive);

		// Always written, even when false.
		__archive.setboolean( __id + ".tearoff",   tearoff);

	    return not_null_exist;
	}
}
