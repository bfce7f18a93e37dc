/*
 * Serializable record of one debug message (owner ID, class name, location and message), stamped
 * with its creation time in milliseconds since the epoch; the active reporter writes it to its
 * socket as an object.
 */
package com.zendeno.utility.debug.v2_0;

import java.io.Serializable;

public class DebugCall implements Serializable {

	int    objectID;
	String className;
	String location;
	long   time;
	String message;

	public
	DebugCall(int objectID, String className, String location, String message) {
		this.objectID  = objectID;
		this.className = className;
		this.location  = location;
		this.time      = System.currentTimeMillis();
		this.message   = message;
	}

	public String
	getClassName()
	{ return className; }

	public String
	getLocation()
	{ return location; }

	public String
	getMessage()
	{ return message; }

	public int
	getObjectID()
	{ return objectID; }

	public long
	getTime()
	{ return time; }

}
