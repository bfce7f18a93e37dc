package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 *	Resources for FTPHost.
 */

public class FTPHost_Resource extends ListResourceBundle {

	/**
	 * All values are strings; FTPHost parses the numeric and boolean ones through getint and
	 * getboolean.
	 */
	static final Object[][] contents = {
		{ "KEEP_ALIVE_INTERVAL", "60" },
		{ "KEEP_ALIVE_COMMAND", "pwd" },

		{ "IS_PASSIVE", "true" },

			// NOTE: "JISAutoDetect", "EUC_JP", "Shift_JIS", "SJIS", "ASCII", "UTF8", "UTF-8", "ISO8859_1", "ISO_8859_1", "Cp1047" and so on.
		{ "READ_CHARACTER_CODE", "JISAutoDetect" },
		{ "READ_NEWLINE_CODE", "3" },
		{ "READ_FILENAME_CODE", "JISAutoDetect" },
		
		{ "WRITE_CHARACTER_CODE", "SJIS" },
		{ "WRITE_NEWLINE_CODE", "0" },
		{ "WRITE_FILENAME_CODE", "EUC_JP" }

	};

	public Object[][] getContents() {
		return contents;
	}

}
