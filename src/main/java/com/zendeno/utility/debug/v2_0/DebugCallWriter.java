/*
 * Writer that buffers characters for one owner and, on each flush or close, sends the whole buffer
 * as one message with an empty location to Debug.putCall, then clears the buffer.
 */
package com.zendeno.utility.debug.v2_0;

import java.io.IOException;
import java.io.Writer;

class DebugCallWriter extends Writer {

	protected static int maxID = 1;

	protected Object     caller;
	protected int        objectID;
	protected String     className;
	protected StringBuffer sbuf = new StringBuffer();
	protected Writer     out;
	
	public
	DebugCallWriter(Object caller)
	{
		this.caller    = caller;
		this.out       = out;
		// Class owners get ID 0; every other owner takes the next number from a static counter
		// that starts at 1.
		this.objectID  = caller instanceof Class? 0: getUniqueID();
		this.className = caller instanceof Class? ((Class)caller).getName(): caller.getClass().getName();
	}

	public void
	close()
	throws IOException
	{ flush(); }

	public void
	flush()
	throws IOException
	{
		String message = sbuf.toString();
		sbuf.setLength(0);
		putCall("", message);
	}

	protected static int
	getUniqueID()
	{ return maxID++; }

	public void putCall(String location, String message)
	{
		Debug.putCall(objectID, className, location, message);
	}

	public void
	write(char[] chars, int off, int len)
	throws IOException
	{
		// Appends chars[off] through chars[off+len-1]; with "abcdef", off 2 and len 3, it appends
		// "cde".
		for(int i=off; i<off+len; i++)
			sbuf.append(chars[i]);
	}
}
