package com.zendeno.application.ftpit;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.v1_0.FTPit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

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

	@Test
	public void getInBinaryAsciiAndAutomaticMode() throws Exception {
		Files.write(new File(root, "text.txt").toPath(), text);
		Files.write(new File(root, "data.bin").toPath(), binary);
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		String[][] modes = { { "Binary", "b", "b" }, { "Ascii", "a", "a" }, { "Automatic", "a", "b" } };
		for (String[] mode : modes) {
			AppHarness.run(pit, "TransMode", mode[0]);
			AppHarness.select(pit.getView().getRemoteHostPane(), "text.txt", "data.bin");
			AppHarness.run(pit, "Get", null);
			File localText = new File(home, "text.txt"), localData = new File(home, "data.bin");
			assertArrayEquals(mode[0], mode[1].equals("a") ? ascii(text) : text, Files.readAllBytes(localText.toPath()));
			assertArrayEquals(mode[0], mode[2].equals("a") ? ascii(binary) : binary, Files.readAllBytes(localData.toPath()));
			localText.delete();
			localData.delete();
		}
	}

	@Test
	public void putInBinaryAsciiAndAutomaticMode() throws Exception {
		Files.write(new File(home, "up.txt").toPath(), text);
		Files.write(new File(home, "up.bin").toPath(), binary);
		AppHarness.run(pit, "LOCAL_Reload", "LOCAL_");
		String[][] modes = { { "Binary", "b", "b" }, { "Ascii", "a", "a" }, { "Automatic", "a", "b" } };
		for (String[] mode : modes) {
			AppHarness.run(pit, "TransMode", mode[0]);
			AppHarness.select(pit.getView().getLocalHostPane(), "up.txt", "up.bin");
			AppHarness.run(pit, "Put", null);
			File remoteText = new File(root, "up.txt"), remoteData = new File(root, "up.bin");
			assertArrayEquals(mode[0], mode[1].equals("a") ? stored(text) : text, Files.readAllBytes(remoteText.toPath()));
			assertArrayEquals(mode[0], mode[2].equals("a") ? stored(binary) : binary, Files.readAllBytes(remoteData.toPath()));
			remoteText.delete();
			remoteData.delete();
			AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		}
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
