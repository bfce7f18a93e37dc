/*
 * Starts the program in a fresh home that holds two files. The main window must then list both
 * files in its local pane, while the remote pane's file list and its first text field stay
 * disabled because nothing is connected.
 */
package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.v1_0.FTPit;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsWindowWithLocalFilesAndDisabledRemotePane() throws Exception {
		File home = AppHarness.newHome();
		Files.writeString(new File(home, "one.txt").toPath(), "1");
		Files.writeString(new File(home, "two.bin").toPath(), "2");

		FTPit pit = AppHarness.start();

		AppHarness.waitFor("the main window", () -> pit.getView().isVisible());
		List<String> local = AppHarness.names(pit.getView().getLocalHostPane());
		assertTrue(local.toString(), local.contains("one.txt") && local.contains("two.bin"));
		assertFalse(AppHarness.fileList(pit.getView().getRemoteHostPane()).isEnabled());
		assertFalse(AppHarness.findAll((java.awt.Component)pit.getView().getRemoteHostPane(), JTextField.class).get(0).isEnabled());
	}
}
