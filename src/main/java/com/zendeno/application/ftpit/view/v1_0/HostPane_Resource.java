/*
 * Supplies the default-language values for the keys HostPane reads from its archive, including the
 * RELOAD_BUTTON.* entries that build the reload button. Values written as "> NAME" match other
 * keys in this table.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class HostPane_Resource extends ListResourceBundle {
	/**
	 * IS_ANTIALIASED is "false" here although the code defaults to true, and LOCATION_TITLE ends
	 * with a space that the code's default lacks; the code defaults apply only when a key is
	 * missing.
	 */
	static final Object[][] contents = {
	
		{ "HOSTNAME_FONT", "SanSerif,BOLD,18" },
		{ "LOCATION_TITLE", "Location : " },
		{ "LOCATION_FONT", "SanSerif,PLAIN,12" },

		{ "RELOAD_TOOLTIP", "Refresh" },
		{ "RELOAD_HELP", "Refresh the folder." },
		{ "IS_ANTIALIASED", "false" },

		{ "JBUTTON_SPEC", "com.zendeno.utility.spec.v1_0.JButtonSpec" },

		{ "RELOAD_BUTTON.type", "> JBUTTON_SPEC" },
		{ "RELOAD_BUTTON.text", "" },
		{ "RELOAD_BUTTON.tooltip", "> RELOAD_TOOLTIP" },
		{ "RELOAD_BUTTON.help", "> RELOAD_HELP" },

		{ "RELOAD_BUTTON.margin", "0,0,0,0" },
		{ "RELOAD_BUTTON.action", "Reload" },
		{ "RELOAD_BUTTON.nIconM", "class://images/toolbar/reload17.gif" },
		{ "RELOAD_BUTTON.pIconM", "class://images/toolbar/reload17P.gif" },
		{ "RELOAD_BUTTON.dIconM", "class://images/toolbar/reload17D.gif" },

		{ "RELOAD_BUTTON.paintBorder", "false" },
		{ "RELOAD_BUTTON.paintFocus", "false" },
		{ "RELOAD_BUTTON.fillContent", "false" }
	
	};
	/**
	 * Returns the shared static array itself.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
