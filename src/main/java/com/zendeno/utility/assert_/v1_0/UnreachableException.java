/*
 * Unchecked exception thrown by Assertion.unreachable, with or without a detail message.
 */
package com.zendeno.utility.assert_.v1_0;

public class UnreachableException extends RuntimeException {
	public UnreachableException() {
		
	}
	
	public UnreachableException(String msg) {
		super(msg);
	}
}
