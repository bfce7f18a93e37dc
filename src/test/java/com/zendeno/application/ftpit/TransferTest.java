/*
 * Runs one program for the whole class, connected once to a local FTP server whose texts are read
 * as UTF-8. Each test works through events and menu clicks, then reads the files on disk in
 * user.home and the server root, so tests share the connection and the mode left set. The text and
 * the binary data are built once. ascii and stored model what ASCII mode makes of bytes downloaded
 * and uploaded, and inEachMode checks each transfer against them.
 */
package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.HostPaneAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Random;
import java.util.function.UnaryOperator;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Get, Put, their options and the file operations of both panes, through a started FTPit and a real FTP server. */
public class TransferTest {

	static File home, root;
	static FtpServer server;
	static FTPit pit;
	static byte[] text, binary;

	@BeforeClass
	public static void connect() throws Exception {
		home = AppHarness.newHome();
		// a server that keeps its texts in UTF-8, as a user sets it
		AppHarness.setting(home, "application/ftpit/model/v1_0/FTPHost", "READ_CHARACTER_CODE=UTF-8");
		root = Files.createTempDirectory("ftp-root").toFile();
		server = AppHarness.ftpServer(root);
		StringBuilder b = new StringBuilder();
		for (int i = 0; b.length() < 300000; i++) b.append("line ").append(i).append(i % 7 == 0 ? "\r\n" : "\n");
		// The tail adds a lone CR between a and b. ascii keeps that CR, while stored turns it into
		// LF.
		b.append("a\rb\r\nc\n");
		text = b.toString().getBytes("US-ASCII");
		binary = new byte[400000];
		// Random bytes hold CR, LF and NUL bytes at places no text would, so an ASCII transfer
		// changes them and a binary transfer must not.
		new Random(7).nextBytes(binary);
		pit = AppHarness.start();
		AppHarness.connect(pit, AppHarness.profile("server", server));
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	/**
	 * What ASCII mode makes of bytes on the way down: every line end, CR LF or LF, arrives as LF, a
	 * lone CR stays, and CR NUL, the Telnet form of a lone CR, arrives as CR.
	 */
	static byte[] ascii(byte[] in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			// cr is set only when another byte follows, so a CR that is the last byte is written
			// as it is. For CR LF, the CR is skipped and the LF is written on the next pass,
			// giving LF.
			boolean cr = in[i] == '\r' && i + 1 < in.length;
			if (cr && in[i + 1] == '\n') continue;
			out.write(in[i]);
			// When a NUL follows the CR, the NUL is skipped, so CR NUL yields CR.
			if (cr && in[i + 1] == 0) i++;
		}
		return out.toByteArray();
	}

	/**
	 * What an ASCII upload leaves on this server, which stores every line end it is sent (CR LF,
	 * or a lone CR) as LF: the client must send each line end once, with no NUL added.
	 */
	static byte[] stored(byte[] in) {
		// ISO-8859-1 maps each byte to one char and back, so non-text bytes pass unchanged. CR LF
		// is replaced first, or it would become two LFs. For example, a CR b CR LF c LF becomes a
		// LF b LF c LF.
		return new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).replace("\r\n", "\n").replace('\r', '\n')
			.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	/**
	 * Transfers the text file name.txt and the binary file name.bin from the pane in Binary, Ascii
	 * and Automatic mode, as the toolbar does, and compares what arrives in the folder; ASCII mode
	 * makes of bytes what the function gives.
	 */
	static void inEachMode(HostPaneAPI from, String name, String command, File to, UnaryOperator<byte[]> ascii)
			throws Exception {
		// Each row gives the mode, then whether the .txt and the .bin file arrive as ASCII makes
		// them ("a") or unchanged ("b"). Automatic sends the .txt as ASCII because TXT is among
		// the default ASCII extensions.
		String[][] modes = { { "Binary", "b", "b" }, { "Ascii", "a", "a" }, { "Automatic", "a", "b" } };
		for (String[] mode : modes) {
			AppHarness.run(pit, "TransMode", mode[0]);
			AppHarness.select(from, name + ".txt", name + ".bin");
			AppHarness.run(pit, command, null);
			File arrivedText = new File(to, name + ".txt"), arrivedBinary = new File(to, name + ".bin");
			assertArrayEquals(mode[0], mode[1].equals("a") ? ascii.apply(text) : text, Files.readAllBytes(arrivedText.toPath()));
			assertArrayEquals(mode[0], mode[2].equals("a") ? ascii.apply(binary) : binary, Files.readAllBytes(arrivedBinary.toPath()));
			// The arrived files are deleted and the remote pane is reloaded, so the next mode
			// writes fresh files into a listing that matches the server.
			arrivedText.delete();
			arrivedBinary.delete();
			AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		}
	}

	@Test
	public void getInBinaryAsciiAndAutomaticMode() throws Exception {
		Files.write(new File(root, "down.txt").toPath(), text);
		Files.write(new File(root, "down.bin").toPath(), binary);
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		inEachMode(pit.getView().getRemoteHostPane(), "down", "Get", home, TransferTest::ascii);
	}

	@Test
	public void putInBinaryAsciiAndAutomaticMode() throws Exception {
		Files.write(new File(home, "up.txt").toPath(), text);
		Files.write(new File(home, "up.bin").toPath(), binary);
		AppHarness.run(pit, "LOCAL_Reload", "LOCAL_");
		inEachMode(pit.getView().getLocalHostPane(), "up", "Put", root, TransferTest::stored);
	}

	@Test
	public void folderMadeAtTheRootIsFetchedAndDeleted() throws Exception {
		// The remote selection is cleared first, so no earlier selection is in effect when Mkdir
		// runs.
		AppHarness.run(pit, "REMOTE_EmptySelected", null);
		// issue is used, not run, because run's invokeAndWait would not return while the modal
		// dialog waits for its answer.
		AppHarness.issue(pit, "Mkdir", null);
		AppHarness.fill(AppHarness.dialog("Remote Folder Name:"), "OK", "made");
		AppHarness.idle();
		assertTrue(new File(root, "made").isDirectory());

		AppHarness.select(pit.getView().getRemoteHostPane(), "made");
		AppHarness.run(pit, "Get", null);
		assertTrue(new File(home, "made").isDirectory());

		AppHarness.select(pit.getView().getRemoteHostPane(), "made");
		AppHarness.issue(pit, "Delete", null);
		AppHarness.answer("Really delete?", "Yes");
		AppHarness.idle();
		assertFalse(new File(root, "made").exists());
	}

	@Test
	public void putOfAFolderTreeTheServerHoldsOverwritesItWithoutAFailure() throws Exception {
		// Both sides get the same tree, binary data locally and text on the server, so the Put
		// meets an existing file and its bytes show that it was overwritten.
		for (File top : new File[] { home, root }) {
			new File(top, "pdir/s/ss").mkdirs();
			Files.write(new File(top, "pdir/s/ss/deep.bin").toPath(), top == home ? binary : text);
		}
		AppHarness.run(pit, "TransMode", "Binary");
		AppHarness.run(pit, "LOCAL_Reload", "LOCAL_");
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		AppHarness.select(pit.getView().getLocalHostPane(), "pdir");
		AppHarness.issue(pit, "Put", null);
		AppHarness.answer("The File exists. Overwrite it?", "Overwrite All");
		AppHarness.idle();
		assertArrayEquals(binary, Files.readAllBytes(new File(root, "pdir/s/ss/deep.bin").toPath()));
	}

	@Test
	public void localFolderIsMadeRenamedAndDeletedWithItsContents() throws Exception {
		HostPaneAPI local = pit.getView().getLocalHostPane();
		AppHarness.run(pit, "LOCAL_EmptySelected", null);
		AppHarness.menu(pit, "Mkdir");
		AppHarness.fill(AppHarness.dialog("Local Folder Name:"), "OK", "lmade");
		AppHarness.idle();
		assertTrue(new File(home, "lmade").isDirectory());
		assertTrue(AppHarness.names(local).contains("lmade"));

		Files.write(new File(home, "lmade/inside.txt").toPath(), text);
		AppHarness.select(local, "lmade");
		AppHarness.menu(pit, "Rename");
		AppHarness.fill(AppHarness.dialog("Local File Name:"), "OK", "lrenamed");
		AppHarness.idle();
		assertArrayEquals(text, Files.readAllBytes(new File(home, "lrenamed/inside.txt").toPath()));
		assertFalse(new File(home, "lmade").exists());
		assertTrue(AppHarness.names(local).contains("lrenamed") && !AppHarness.names(local).contains("lmade"));

		AppHarness.select(local, "lrenamed");
		AppHarness.menu(pit, "Delete");
		AppHarness.answer("Really delete?", "Delete All");
		AppHarness.idle();
		assertFalse(new File(home, "lrenamed").exists());
		assertFalse(AppHarness.names(local).contains("lrenamed"));
	}

	/** Reloads the pane that shows top (home or root) and selects the name in it. */
	static void reloadAndSelect(File top, String name) throws Exception {
		// Only the very File object held in home counts as local; any other folder is taken as the
		// server root.
		boolean local = top == home;
		AppHarness.run(pit, local ? "LOCAL_Reload" : "REMOTE_Reload", local ? "LOCAL_" : "REMOTE_");
		AppHarness.select(local ? pit.getView().getLocalHostPane() : pit.getView().getRemoteHostPane(), name);
	}

	/** A folder whose file the user keeps fails its own delete once, in either pane. */
	@Test
	public void folderWithAFileKeptFailsItsDeleteOnce() throws Exception {
		for (File top : new File[] { home, root }) {
			new File(top, "kdir").mkdir();
			Files.write(new File(top, "kdir/keep.txt").toPath(), text);
			reloadAndSelect(top, "kdir");
			AppHarness.issue(pit, "Delete", null);
			// The dialogs come in this order: the folder is confirmed, its file is kept by Cancel,
			// the folder is confirmed again, and then the single failure is acknowledged.
			AppHarness.answer("kdir", "Yes");
			AppHarness.answer("keep.txt", "Cancel");
			AppHarness.answer("kdir", "Yes");
			AppHarness.answer("Failed to delete the file.", "OK");
			AppHarness.idle();
			assertTrue(new File(top, "kdir/keep.txt").exists());
		}
	}

	/** A file gone since the listing fails its Put or Get, and the connection opened for it goes. */
	@Test
	public void transferOfAFileGoneSinceTheListingLetsItsConnectionGo() throws Exception {
		for (File top : new File[] { home, root }) {
			boolean up = top == home;
			File gone = new File(top, "gone.txt");
			Files.write(gone.toPath(), text);
			reloadAndSelect(top, "gone.txt");
			// The file is deleted after the pane has listed it, so it is still offered although
			// the transfer can no longer find it.
			gone.delete();
			AppHarness.issue(pit, up ? "Put" : "Get", null);
			// The error names the side, LOCAL for a Put and REMOTE for a Get, followed by the file
			// name.
			AppHarness.answer((up ? "LOCAL" : "REMOTE") + ": gone.txt", "OK");
			AppHarness.idle();
			// One connection, the pane's own, must remain once the connection opened for the
			// failed transfer has closed.
			AppHarness.waitFor("only the pane's connection", () ->
				((org.apache.ftpserver.impl.DefaultFtpServer)server).getServerContext().getFtpStatistics().getCurrentConnectionNumber() == 1);
		}
	}

	@Test
	public void entriesOfTheRemoteRootHaveOneSlashAndTheRootAsParent() throws Exception {
		Files.write(new File(root, "top.txt").toPath(), text);
		// The root folder is reloaded so that it lists top.txt, which was written straight to
		// disk.
		com.zendeno.application.ftpit.model.v1_0.FTPFile rootDir = (com.zendeno.application.ftpit.model.v1_0.FTPFile)pit.getModel().getFTPHost().getFile("/");
		rootDir.reload();
		com.zendeno.application.ftpit.model.v1_0.NetworkFile top = null;
		for (Object f : rootDir.listFiles())
			if (((com.zendeno.application.ftpit.model.v1_0.NetworkFile)f).getName().equals("top.txt")) top = (com.zendeno.application.ftpit.model.v1_0.NetworkFile)f;
		assertEquals("/top.txt", top.getAbsolutePath());
		assertEquals("/", top.getParent().getAbsolutePath());
	}

	@Test
	public void aLocalFileEqualsItself() throws Exception {
		com.zendeno.application.ftpit.model.v1_0.NetworkFile here = pit.getModel().getLocalHost().getCurrentDirectory();
		assertTrue(java.util.Collections.singletonList(here).contains(here));
	}

	@Test
	public void remoteFileIsRenamedThenMadePrivateAndPublic() throws Exception {
		HostPaneAPI remote = pit.getView().getRemoteHostPane();
		Files.write(new File(root, "old.txt").toPath(), text);
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		AppHarness.select(remote, "old.txt");
		AppHarness.menu(pit, "Rename");
		AppHarness.fill(AppHarness.dialog("New Remote File Name:"), "OK", "new.txt");
		AppHarness.idle();
		assertArrayEquals(text, Files.readAllBytes(new File(root, "new.txt").toPath()));
		assertFalse(new File(root, "old.txt").exists());

		// The test server applies SITE CHMOD to the disk, so the file's POSIX permissions show the
		// mode each menu item sent.
		for (String[] mode : new String[][] { { "Private", "rw-------" }, { "Public", "rw-r--r--" } }) {
			AppHarness.select(remote, "new.txt");
			AppHarness.menu(pit, "Chmod," + mode[0]);
			AppHarness.idle();
			assertEquals(mode[1], PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(root, "new.txt").toPath())));
		}
	}

	@Test
	public void downloadToEucAndToCrlfTranslatesTheText() throws Exception {
		String jp = "\u65e5\u672c\u8a9e\u306e\u30c6\u30ad\u30b9\u30c8\nabc\n";
		Files.write(new File(root, "jp.txt").toPath(), jp.getBytes(StandardCharsets.UTF_8));
		AppHarness.run(pit, "TransMode", "Ascii");
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		// Each conversion is set by clicking NoTrans and then the conversion. After the Get, both
		// are set back to NoTrans so that later tests download unchanged.
		for (String item : new String[] { "DownCC,NoTrans", "DownCC,ToEUC", "DownNL,NoTrans", "DownNL,ToCRLF" })
			AppHarness.menu(pit, item);
		AppHarness.select(pit.getView().getRemoteHostPane(), "jp.txt");
		AppHarness.run(pit, "Get", null);
		AppHarness.menu(pit, "DownCC,NoTrans");
		AppHarness.menu(pit, "DownNL,NoTrans");
		// The UTF-8 text on the server must arrive as EUC-JP, with each LF turned into CR LF.
		assertArrayEquals(jp.replace("\n", "\r\n").getBytes("EUC-JP"), Files.readAllBytes(new File(home, "jp.txt").toPath()));
	}

	@Test
	public void extensionAddedForAutomaticModeIsTransferredAsAscii() throws Exception {
		Files.write(new File(root, "notes.dat").toPath(), text);
		AppHarness.run(pit, "TransMode", "Automatic");
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		AppHarness.menu(pit, "Extensions");
		// The field gets the current extension list with DAT added, so .dat files also go as ASCII
		// in Automatic mode.
		AppHarness.fill(AppHarness.dialog("Input file extensions"), "OK", Model.getFileExtensions() + ",DAT");
		AppHarness.select(pit.getView().getRemoteHostPane(), "notes.dat");
		AppHarness.run(pit, "Get", null);
		assertArrayEquals(ascii(text), Files.readAllBytes(new File(home, "notes.dat").toPath()));
	}
}
