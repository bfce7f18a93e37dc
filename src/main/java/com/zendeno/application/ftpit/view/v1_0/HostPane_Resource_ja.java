/*
 * Japanese entries for six of HostPane's keys: fonts, location title, reload tooltip and help
 * text, and antialiasing; it has no RELOAD_BUTTON.* entries.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class HostPane_Resource_ja extends ListResourceBundle
{
	static final Object[][] contents = {
		{ "HOSTNAME_FONT", "MonoSpaced,BOLD,20" },
		{ "LOCATION_TITLE", "場所：" },
		{ "LOCATION_FONT", "MonoSpaced,PLAIN,12" },

		{ "RELOAD_TOOLTIP", "最新の内容へ更新" },
		{ "RELOAD_HELP", "フォルダの内容を最新の情報へ更新します。" },
		{ "IS_ANTIALIASED", "true" },

	};
	public Object[][] getContents() {
		return contents;
	}
}
