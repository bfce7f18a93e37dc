package com.zendeno.utility.ftp.v1_0;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** The ASCII mode line ends of the data connection. */
public class TelnetStreamsTest {

	@Test
	public void textModeSendsEachLineEndAsOneCrLf() throws Exception {
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		TelnetOutputStream out = new TelnetOutputStream(wire);
		out.write("a\r\nb\nc\rd\r\r\n".getBytes("US-ASCII"));
		assertEquals("a\r\nb\r\nc\rd\r\r\n", wire.toString("US-ASCII"));
	}

	@Test
	public void textModeKeepsLoneCarriageReturnsOnRead() throws Exception {
		TelnetInputStream in = new TelnetInputStream(
			new ByteArrayInputStream("a\rb\r\nc\r\0d\r\r\ne\r".getBytes("US-ASCII")));
		assertEquals("a\rb\nc\rd\r\ne\r", new String(in.readAllBytes(), "US-ASCII"));
	}
}
