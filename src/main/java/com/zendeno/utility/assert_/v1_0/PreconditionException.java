/*
 * Unchecked exception that Assertion.require throws when its condition is false.
 */
package com.zendeno.utility.assert_.v1_0;

public class PreconditionException extends RuntimeException {
	public PreconditionException() {

	}

	public PreconditionException(String message) {
		super(message);
	}
}
