/*
 * Checks the Japanese resources in two ways: the chmod command's bundle is looked up directly for
 * the Japanese locale, and the startup message is read from what the program prints when started
 * with -locale ja.
 */
package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;

public class LocaleTest {

	@Test
	public void japaneseChmodTextsTellOfThePermission() {
		java.util.ResourceBundle ja = java.util.ResourceBundle.getBundle(
			"com.zendeno.application.ftpit.command.v1_0.RemoteChmodCommand_Resource", java.util.Locale.JAPANESE);
		assertEquals("成功", ja.getString("MESSAGE3"));
		assertTrue(ja.getString("MESSAGE2").contains("パーミッション"));
	}

	@Test
	public void localeJaGivesTheJapaneseStartupMessage() throws Exception {
		AppHarness.newHome();
		// The default locale is English, so the Japanese message can come only from the -locale
		// option.
		Locale.setDefault(Locale.ENGLISH);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// What start prints is caught in a UTF-8 stream, and the finally puts the console back
		// even if start throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			AppHarness.start("-locale", "ja");
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("FTPit! ver 1.01 へようこそ！"));
	}
}
