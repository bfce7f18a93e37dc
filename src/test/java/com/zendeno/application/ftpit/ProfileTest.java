/*
 * Runs the program in a temporary home against one FTP server shared by the class. A local HTTP
 * server answers /LATEST with the static field latest, and its address is written into the
 * CheckCommand settings as the version URL. Tests change Model's profile list directly or through
 * the Manage Profiles dialog. Several quit and then clear Model's PROFILE_LIST, so that the next
 * start reads the profiles saved in the settings.
 */
package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.model.v1_0.ProfileList;
import com.zendeno.application.ftpit.v1_0.FTPit;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Profiles, Connect, reconnect and the version check, through a started FTPit. */
public class ProfileTest {

	static File home, root;
	static FtpServer server;
	static String latest;

	@BeforeClass
	public static void startServers() throws Exception {
		home = AppHarness.newHome();
		root = Files.createTempDirectory("ftp-root").toFile();
		Files.writeString(new File(root, "on-server.txt").toPath(), "x");
		server = AppHarness.ftpServer(root);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/LATEST", exchange -> {
			// The body is built at each request, so a test can change latest between two checks
			// and get the new answer.
			byte[] body = (latest + "\n").getBytes("US-ASCII");
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		http.start();
		AppHarness.setting(home, "application/ftpit/command/v1_0/CheckCommand",
			"CHECK_VERSION_URL=http://127.0.0.1:" + http.getAddress().getPort() + "/LATEST");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void everyProfileOfALongListCanBeScrolledTo() throws Exception {
		FTPit pit = AppHarness.start();
		// Forty extra profiles make the list long. They are removed afterwards from the end,
		// because the list is static and every later test in this JVM sees it.
		for (int i = 0; i < 40; i++) Model.getProfileList().add(new FTPProfile("many" + i, "127.0.0.1", 21, "u", "p", "/", ""));
		AppHarness.issue(pit, "Connect", null);
		JDialog chooser = AppHarness.dialog("FTP Server Profile:");
		JList list = AppHarness.findAll(chooser, JList.class).get(0);
		int last = list.getModel().getSize() - 1;
		// The last row counts as reachable when its top lies within the list's preferred height.
		// The result is asserted only after the dialog is closed and the profiles are removed, so
		// a failure leaves neither behind.
		boolean reached = list.getCellBounds(last, last).y < list.getPreferredSize().height;
		AppHarness.close(chooser, "Cancel");
		for (int i = 0; i < 40; i++) Model.getProfileList().remove(Model.getProfileList().get(Model.getProfileList().size() - 1));
		assertTrue(reached);
	}

	/** Manage Profiles, as File > Manage Profiles .. does; the dialog is left by its OK. */
	static JDialog manageProfiles(FTPit pit) throws Exception {
		AppHarness.issue(pit, "Profiles", null);
		return AppHarness.dialog("Manage Profiles.");
	}

	/** Quits as the program does, then lets the next start read the profiles from the settings. */
	static void quitAndForgetProfiles(FTPit pit) throws Exception {
		AppHarness.quitAndSave(pit);
		// quitAndSave has already written the list to the settings, so clearing the field by
		// reflection loses nothing that was saved.
		Field list = Model.class.getDeclaredField("PROFILE_LIST");
		list.setAccessible(true);
		list.set(null, null);
	}

	@Test
	public void profileMadeInManageProfilesIsSavedLoadedAndConnects() throws Exception {
		FTPit pit = AppHarness.start();
		JDialog profiles = manageProfiles(pit);
		AppHarness.click(profiles, "New");
		// The six texts fill the dialog's text fields in their order: name, host, port, user,
		// password and remote folder.
		AppHarness.fill(AppHarness.dialog("Create:"), "Update",
			"made", "127.0.0.1", "" + AppHarness.port(server), "user", "pass", "/");
		AppHarness.close(profiles, "OK");
		quitAndForgetProfiles(pit);

		pit = AppHarness.start();
		// The new profile is expected last in the list that the restart reads back.
		FTPProfile loaded = Model.getProfileList().get(Model.getProfileList().size() - 1);
		assertEquals("made", loaded.getProfileName());
		AppHarness.connect(pit, loaded);
		assertTrue(AppHarness.names(pit.getView().getRemoteHostPane()).contains("on-server.txt"));
		AppHarness.quitAndSave(pit);
	}

	@Test
	public void removingTheLastProfileIsSaved() throws Exception {
		FTPit pit = AppHarness.start();
		// The list holds one profile only, so removing the row at index 0 leaves it empty.
		Model.getProfileList().clear();
		Model.getProfileList().add(AppHarness.profile("only", server));
		JDialog profiles = manageProfiles(pit);
		SwingUtilities.invokeAndWait(() -> AppHarness.findAll(profiles, JList.class).get(0).setSelectedIndex(0));
		AppHarness.click(profiles, "Remove");
		AppHarness.answer("Do you really want to remove?", "Yes");
		AppHarness.close(profiles, "OK");
		quitAndForgetProfiles(pit);
		// ProfileList is built anew after the reset, so a size of 0 shows that the removal reached
		// the settings.
		assertEquals(0, new ProfileList().size());
	}

	/** Answers the failure to connect: the window ends Unconnected, its remote pane disabled. */
	static void failedToConnect(FTPit pit) throws Exception {
		AppHarness.answer("Failed to connect", "OK");
		AppHarness.idle();
		assertEquals("Unconnected", AppHarness.state(pit));
		assertFalse(AppHarness.fileList(pit.getView().getRemoteHostPane()).isEnabled());
		AppHarness.quitAndSave(pit);
	}

	@Test
	public void failedReconnectEndsUnconnected() throws Exception {
		// This server has its own port and is stopped while connected, which leaves the shared
		// server up for the other tests.
		FtpServer closing = AppHarness.ftpServer(root);
		FTPit pit = AppHarness.start();
		AppHarness.connect(pit, AppHarness.profile("closing", closing));
		closing.stop();
		// Yes answers the closed-connection question, and the reconnect that follows fails because
		// the server is gone.
		AppHarness.answer("Connection closed by the server.", "Yes");
		failedToConnect(pit);
	}

	@Test
	public void failedConnectLeavesTheRemotePaneDisabled() throws Exception {
		FTPit pit = AppHarness.start();
		// The wrong password makes the login fail on a server that is running.
		AppHarness.chooseProfile(pit, new FTPProfile("wrong", "127.0.0.1", AppHarness.port(server), "user", "wrong", "/", ""));
		failedToConnect(pit);
	}

	@Test
	public void versionCheckRunsOnceADayOnConnectAndTellsLatestFromNewer() throws Exception {
		FTPit pit = AppHarness.start();
		latest = "1.01";
		// The check is switched on here because newHome switched it off in the settings.
		SwingUtilities.invokeAndWait(() -> pit.getView().setCheckVersion(true));
		for (int connect = 1; connect <= 2; connect++) {
			AppHarness.chooseProfile(pit, AppHarness.profile("checked", server));
			AppHarness.answer("Service ready", "OK");
			// Only the first connect shows a result: the second connect, on the same day, does not
			// check, so no answer is waited for.
			if (connect == 1) AppHarness.answer("This version is the latest.", "OK");
			AppHarness.idle();
			AppHarness.run(pit, "Disconnect", null);
		}
		// Help > Check Latest Version is a check box: clicked off and on again, it checks at once.
		AppHarness.menu(pit, "CheckVersion");
		AppHarness.menu(pit, "CheckVersion");
		AppHarness.answer("This version is the latest.", "OK");
		// A latest newer than the running version makes the check report a release instead.
		latest = "1.02";
		AppHarness.menu(pit, "CheckVersion");
		AppHarness.menu(pit, "CheckVersion");
		AppHarness.answer("The following has been released.", "OK");
		AppHarness.quitAndSave(pit);
	}
}
