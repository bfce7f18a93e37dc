/*
 * Unchecked exception that Assertion.ensure throws when its condition is false.
 */
package com.zendeno.utility.assert_.v1_0;

public class PostconditionException extends RuntimeException {
	public PostconditionException() {

	}

	public PostconditionException(String message) {
		super(message);
	}
}
