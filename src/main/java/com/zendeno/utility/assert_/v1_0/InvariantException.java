/*
 * Unchecked exception that Assertion.invariant throws when its condition is false.
 */
package com.zendeno.utility.assert_.v1_0;

public class InvariantException extends RuntimeException {
	public InvariantException() {

	}

	public InvariantException(String message) {
		super(message);
	}
}
