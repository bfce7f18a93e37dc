/*
 * Writes Debug settings that turn debug and standard output on into a fresh home, then starts
 * FTPit with no options and expects debug lines on standard error.
 */
package com.zendeno.utility.debug.v2_0;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.AppHarness;

import java.io.File;

import org.junit.Test;

public class DebugSettingsTest {

	@Test
	public void settingsFileSwitchesDebugLinesOn() throws Exception {
		File home = AppHarness.newHome();
		AppHarness.setting(home, "utility/debug/v2_0/Debug", "DEBUG_ENABLED=true", "STDOUT_ENABLED=true");
		assertTrue(DebugOptionsTest.stderrDuring(() -> AppHarness.start()).contains("TopMost"));
	}
}
