/*
 * Unchecked exception thrown by Assertion.unexpected, either directly or through unexpectedIf.
 */
package com.zendeno.utility.assert_.v1_0;

public class UnExpectedException extends RuntimeException {
	public UnExpectedException() {
		
	}
	
	public UnExpectedException(String msg) {
		super(msg);
	}
}
