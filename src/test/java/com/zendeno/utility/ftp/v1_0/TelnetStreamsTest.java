/*
 * Checks line-end handling in ASCII-mode data streams. TelnetOutputStream and TelnetInputStream
 * convert between local line ends and the CRLF form, keeping lone carriage returns.
 * NewLineInputStream in AUTO_MODE reads each kind of line end as one LF.
 */
package com.zendeno.utility.ftp.v1_0;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.zendeno.utility.io.v1_0.NewLineInputStream;

import org.junit.Test;

/** The ASCII mode line ends of the data connection. */
public class TelnetStreamsTest {

	@Test
	public void textModeSendsEachLineEndAsOneCrLf() throws Exception {
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		TelnetOutputStream out = new TelnetOutputStream(wire);
		// Each CRLF is kept, a bare LF becomes CRLF, and a lone CR passes through. "\r\r\n" stays
		// as CR plus one CRLF, with no LF doubled.
		out.write("a\r\nb\nc\rd\r\r\n".getBytes("US-ASCII"));
		assertEquals("a\r\nb\r\nc\rd\r\r\n", wire.toString("US-ASCII"));
	}

	@Test
	public void textModeKeepsLoneCarriageReturnsOnRead() throws Exception {
		TelnetInputStream in = new TelnetInputStream(
			new ByteArrayInputStream("a\rb\r\nc\r\0d\r\r\ne\r".getBytes("US-ASCII")));
		assertEquals("a\rb\nc\rd\r\ne\r", new String(in.readAllBytes(), "US-ASCII"));
	}

	@Test
	public void automaticModeReadsALoneCrBeforeACrLfAsTwoLineEnds() throws Exception {
		// In "a\r\r\n", the lone CR and the CRLF each become one LF, giving two; "b\r\r" likewise
		// gives two LFs.
		NewLineInputStream in = new NewLineInputStream(
			new ByteArrayInputStream("a\r\r\nb\r\rc".getBytes("US-ASCII")), NewLineInputStream.AUTO_MODE);
		assertEquals("a\n\nb\n\nc", new String(in.readAllBytes(), "US-ASCII"));
	}
}
