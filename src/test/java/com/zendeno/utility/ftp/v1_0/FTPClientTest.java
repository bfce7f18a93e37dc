/*
 * Runs FTPClient against one embedded FTP server that every test shares, and checks that refused
 * logins and refused or abandoned active-mode transfers leave no connection or port open. It also
 * checks two kinds of lines the listing parser drops.
 */
package com.zendeno.utility.ftp.v1_0;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.AppHarness;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The FTP library's connections and listings against a real server. */
public class FTPClientTest {

	static FtpServer server;
	/**
	 * The server records the command lines it receives here; a copy-on-write list lets server
	 * threads add lines while a test reads them.
	 */
	static java.util.List<String> received = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void serve() throws Exception {
		server = AppHarness.ftpServer(AppHarness.newHome(), received);
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	/**
	 * Passive mode off makes the client open its own data port and announce it with PORT.
	 */
	static FTPClient activeClient() throws Exception {
		FTPClient ftp = new FTPClient("127.0.0.1", AppHarness.port(server), "user", "pass");
		ftp.setPassive(false);
		return ftp;
	}

	/**
	 * A wrong password must throw IOException, and the server's count of open connections must
	 * then fall to 0.
	 */
	@Test
	public void aRefusedLoginClosesTheConnection() throws Exception {
		try {
			new FTPClient("127.0.0.1", AppHarness.port(server), "user", "wrong");
			fail("logged in");
		} catch (IOException e) {
		}
		AppHarness.waitFor("the connection closed", () ->
			((DefaultFtpServer)server).getServerContext().getFtpStatistics().getCurrentConnectionNumber() == 0);
	}

	@Test
	public void anActiveTransferThatTheServerRefusesFreesItsPort() throws Exception {
		FTPClient ftp = activeClient();
		try {
			ftp.get("missing.txt");
			fail("got a missing file");
		} catch (IOException e) {
		}
		String[] port = null;
		// The last PORT argument h1,h2,h3,h4,p1,p2 gives the data port as p1×256+p2, so for
		// example 4,1 means 1025. Connecting to that port must be refused.
		for (String line : received) if (line.startsWith("PORT ")) port = line.substring(5).split(",");
		try {
			new Socket("127.0.0.1", Integer.parseInt(port[4]) * 256 + Integer.parseInt(port[5])).close();
			fail("the data port still listens");
		} catch (ConnectException e) {
		}
		ftp.close();
	}

	/**
	 * Closing an NLST data connection before the server connects to it must clear the client's
	 * active data connection.
	 */
	@Test
	public void anActiveConnectionClosesBeforeTheServerConnects() throws Exception {
		FTPClient ftp = activeClient();
		DataConnection conn = DataTransferCommand.openDataConnection(ftp, "NLST");
		conn.close();
		assertNull(ftp.getActiveDataConnection());
		ftp.close();
	}

	@Test
	public void aListingSkipsDeviceAndShortLines() {
		assertNull(List.parseLine("crw-rw-rw-   1 root     root       1,   3 Dec 17 08:36 null"));
		assertNull(List.parseLine("lost+found"));
	}
}
