package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.HostPaneAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.UnaryOperator;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Get, Put and a folder at the root, through a started FTPit and a real FTP server. */
public class TransferTest {

	static File home, root;
	static FtpServer server;
	static FTPit pit;
	static byte[] text, binary;

	@BeforeClass
	public static void connect() throws Exception {
		home = AppHarness.newHome();
		root = Files.createTempDirectory("ftp-root").toFile();
		server = AppHarness.ftpServer(root);
		StringBuilder b = new StringBuilder();
		for (int i = 0; b.length() < 300000; i++) b.append("line ").append(i).append(i % 7 == 0 ? "\r\n" : "\n");
		b.append("a\rb\r\nc\n");
		text = b.toString().getBytes("US-ASCII");
		binary = new byte[400000];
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
			boolean cr = in[i] == '\r' && i + 1 < in.length;
			if (cr && in[i + 1] == '\n') continue;
			out.write(in[i]);
			if (cr && in[i + 1] == 0) i++;
		}
		return out.toByteArray();
	}

	/**
	 * What an ASCII upload leaves on this server, which stores every line end it is sent (CR LF,
	 * or a lone CR) as LF: the client must send each line end once, with no NUL added.
	 */
	static byte[] stored(byte[] in) {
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
		String[][] modes = { { "Binary", "b", "b" }, { "Ascii", "a", "a" }, { "Automatic", "a", "b" } };
		for (String[] mode : modes) {
			AppHarness.run(pit, "TransMode", mode[0]);
			AppHarness.select(from, name + ".txt", name + ".bin");
			AppHarness.run(pit, command, null);
			File arrivedText = new File(to, name + ".txt"), arrivedBinary = new File(to, name + ".bin");
			assertArrayEquals(mode[0], mode[1].equals("a") ? ascii.apply(text) : text, Files.readAllBytes(arrivedText.toPath()));
			assertArrayEquals(mode[0], mode[2].equals("a") ? ascii.apply(binary) : binary, Files.readAllBytes(arrivedBinary.toPath()));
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
		AppHarness.run(pit, "REMOTE_EmptySelected", null);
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
}
