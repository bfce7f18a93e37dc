/*
 * Unchecked exception thrown by Assertion.notImplemented, with or without a detail message.
 */
package com.zendeno.utility.assert_.v1_0;

public class NotImplementedException extends RuntimeException {
	public NotImplementedException() {
		
	}
	
	public NotImplementedException(String msg) {
		super(msg);
	}
}
