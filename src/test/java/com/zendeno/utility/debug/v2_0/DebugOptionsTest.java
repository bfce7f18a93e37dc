/*
 * Starts FTPit with each debug command-line option and checks that debug lines arrive where that
 * option sends them: standard error, a log file, a socket the test listens on, or a client of a
 * socket the app listens on. The TopMost text is what the tests look for as proof that lines were
 * written. stderrDuring swaps System.err for a UTF-8 buffer around an action; DebugSettingsTest
 * reuses it. Other tests cover the passive reporter freeing its port, password masking and
 * messages of several lines.
 */
package com.zendeno.utility.debug.v2_0;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.AppHarness;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.junit.BeforeClass;
import org.junit.Test;

/** The debug options of FTPit's command line, each one where its lines must arrive. */
public class DebugOptionsTest {

	static File home;

	@BeforeClass
	public static void home() throws Exception {
		home = AppHarness.newHome();
	}

	/**
	 * System.err is restored in finally, so a failing action cannot leave later tests writing into
	 * this buffer.
	 */
	static String stderrDuring(AppHarness.Action action) throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream console = System.err;
		System.setErr(new PrintStream(err, true, "UTF-8"));
		try {
			action.run();
		} finally {
			System.setErr(console);
		}
		return err.toString("UTF-8");
	}

	@Test
	public void debugSendsLinesToStandardError() throws Exception {
		assertTrue(stderrDuring(() -> AppHarness.start("-debug")).contains("TopMost"));
	}

	@Test
	public void logWritesLinesToTheFile() throws Exception {
		File log = new File(home, "debug-lines.log");
		AppHarness.start("-log", log.getAbsolutePath());
		assertTrue(Files.readString(log.toPath()).contains("TopMost"));
	}

	@Test
	public void activeSendsCallsToTheListener() throws Exception {
		// The listener binds a free loopback port and accepts for at most 20 s. The first object
		// the app sends after -active must be a DebugCall with a class name.
		try (ServerSocket listener = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
			listener.setSoTimeout(20000);
			AppHarness.start("-active", "127.0.0.1", "" + listener.getLocalPort());
			try (Socket socket = listener.accept(); ObjectInputStream in = new ObjectInputStream(socket.getInputStream())) {
				assertNotNull(((DebugCall)in.readObject()).getClassName());
			}
		}
	}

	@Test
	public void passiveSendsCallsToAConnectedClient() throws Exception {
		int port;
		// A free port is found by binding port 0 and closing the socket again; -passive then makes
		// the app listen there.
		try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
		AppHarness.start("-passive", "" + port);
		Socket socket = null;
		// The app may not be listening yet, so connecting is retried up to 100 times, 100 ms
		// apart, which is about 10 s.
		for (int tries = 0; socket == null && tries < 100; tries++) {
			try { socket = new Socket("127.0.0.1", port); } catch (java.net.ConnectException e) { Thread.sleep(100); }
		}
		try (Socket client = socket; ObjectInputStream in = new ObjectInputStream(client.getInputStream())) {
			client.setSoTimeout(20000);
			// This line is printed after the client has connected, so there is a call to send to
			// it.
			Debug.out(this).println("after the monitor connected");
			assertNotNull(((DebugCall)in.readObject()).getClassName());
		}
	}

	@Test
	public void passiveFreesItsPortWhenDebugIsTurnedOff() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
		// Enabling the reporter and putting one call makes it listen. The test waits until a
		// connection succeeds, turns debug off, then waits until a new ServerSocket can bind the
		// port again.
		PassiveReporter reporter = new PassiveReporter(port);
		reporter.setEnabled(true);
		Debug.setEnabled(true);
		reporter.putCall(new DebugCall(0, "Test", "", "a call"));
		AppHarness.waitFor("the port to listen", () -> {
			try { new Socket("127.0.0.1", port).close(); return true; } catch (IOException e) { return false; }
		});
		reporter.setDebugEnabled(false);
		AppHarness.waitFor("the port to be free", () -> {
			try { new ServerSocket(port).close(); return true; } catch (IOException e) { return false; }
		});
	}

	/**
	 * Connecting with -debug must log the password command as PASS **** and must never log the
	 * plain password.
	 */
	@Test
	public void debugLinesHideThePassword() throws Exception {
		FtpServer server = AppHarness.ftpServer(home);
		String err = stderrDuring(() -> AppHarness.connect(AppHarness.start("-debug"), AppHarness.profile("hidden", server)));
		server.stop();
		assertTrue(err.contains("PASS ****") && !err.contains("PASS pass") && !err.contains("pass=pass"));
	}

	@Test
	public void aMessageOfSeveralLinesKeepsEveryLine() throws Exception {
		String err = stderrDuring(() -> {
			Debug.setEnabled(true);
			Debug.setStdOutEnabled(true);
			// The message holds two newlines, and each of its three pieces must reach standard
			// error.
			Debug.out(this).println("abc\ndefghij\nklm");
		});
		assertTrue(err, err.contains("abc") && err.contains("defghij") && err.contains("klm"));
	}
}
