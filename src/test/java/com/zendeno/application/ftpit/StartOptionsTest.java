/*
 * Runs the program with start options against a local FTP server. Before any start, a profile
 * named saved is written into the settings with that server's port, and the FTPHost keep-alive
 * interval is set to 1. One test opens the saved profile by name. Another fetches a file by an ftp
 * URL into user.home. The third waits for the keep-alive command on a server of its own.
 */
package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.v1_0.FTPit;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * -open PROFILE and -get URL, with a profile saved in the settings and a real FTP server, and the
 * keep-alive of a connection, set short in the settings.
 */
public class StartOptionsTest {

	static File home, root;
	static FtpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		home = AppHarness.newHome();
		root = Files.createTempDirectory("ftp-root").toFile();
		server = AppHarness.ftpServer(root);
		AppHarness.setting(home, "application/ftpit/model/v1_0/ProfileList", "DEFAULT_PROFILE_LIST_NUM=1",
			"PROFILE_0.NAME=saved", "PROFILE_0.HOST=127.0.0.1", "PROFILE_0.PORT=" + AppHarness.port(server),
			"PROFILE_0.USER=user", "PROFILE_0.PASS=pass", "PROFILE_0.REMO=/");
		AppHarness.setting(home, "application/ftpit/model/v1_0/FTPHost", "KEEP_ALIVE_INTERVAL=1");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void openConnectsToTheSavedProfile() throws Exception {
		FTPit pit = AppHarness.start("-open", "saved");
		AppHarness.answer("Service ready", "OK");
		AppHarness.idle();
		assertEquals("Connected", AppHarness.state(pit));
	}

	@Test
	public void getDownloadsTheFileAnonymously() throws Exception {
		// Seeded random bytes give the same content on each run. The byte-for-byte comparison then
		// shows the file reached user.home unchanged.
		byte[] bytes = new byte[200000];
		new Random(3).nextBytes(bytes);
		new File(root, "pub").mkdir();
		Files.write(new File(root, "pub/file.bin").toPath(), bytes);
		AppHarness.start("-get", "ftp://127.0.0.1:" + AppHarness.port(server) + "/pub/file.bin");
		AppHarness.answer("Service ready", "OK");
		AppHarness.idle();
		assertArrayEquals(bytes, Files.readAllBytes(new File(home, "file.bin").toPath()));
	}

	@Test
	public void anIdleConnectionSendsTheKeepAliveCommand() throws Exception {
		List<String> received = new CopyOnWriteArrayList<>();
		FtpServer own = AppHarness.ftpServer(root, received);
		FTPit pit = AppHarness.start();
		AppHarness.connect(pit, AppHarness.profile("alive", own));
		// Commands sent while connecting are cleared, so only a PWD sent afterwards, while the
		// connection is idle, ends the wait.
		received.clear();
		AppHarness.waitFor("the keep-alive command", () -> received.contains("PWD"));
		AppHarness.run(pit, "Disconnect", null);
		own.stop();
	}
}
