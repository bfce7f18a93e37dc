package com.zendeno.utility.assert_.v1_0;

/**
 * Static checks that throw unchecked exceptions, so callers need no throws clause. require checks
 * preconditions, ensure postconditions, invariant invariants.
 */
public class Assertion {
	/**
	 * Deliberate no-op, used to mark overrides that are meant to do nothing.
	 */
	public static void doNothing() {
		
	}

	/**
	 * throws a PostconditionException if the specified boolean value is false.
	 * <p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.PostconditionException
	 */
	public static void ensure(boolean condition) {
		if (!condition)
			throw new PostconditionException(); 
	}

	/**
	 * throws a PostconditionException with a specified detail message if the specified boolean value is false.
	 * <p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.PostconditionException
	 */
	public static void ensure(boolean condition, String message) {
		if (!condition)
			throw new PostconditionException(message); 
	}

	/**
	 * throws an InvariantException if the specified boolean value is false.
	 * <p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.InvariantException
	 */
	public static void invariant(boolean condition) {
		if (!condition)
			throw new InvariantException(); 
	}

	/**
	 * throws an InvariantException with a specified detail message if the specified boolean value is false.
	 *<p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.InvariantException
	 */
	public static void invariant(boolean condition, String message) {
		if (!condition)
			throw new InvariantException(message); 
	}
	
	/**
	 * Always throws. The compiler cannot see that, so a non-void caller still needs a return or
	 * throw after the call.
	 */
	public static void notImplemented() {
		throw new NotImplementedException();
	}
	
	public static void notImplemented(String message) {
		throw new NotImplementedException(message);
	}

	/**
	 * throws a PreconditionException if the specified boolean value is false.
	 * <p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.PreconditionException
	 */
	public static void require(boolean condition) {
		if (!condition)
			throw new PreconditionException(); 
	}

	/**
	 * throws a PreconditionException with a specified detail message if the specified boolean value is false.
	 * <p>@param condition must be true
	 * @throws com.zendeno.utility.assert_.v1_0.PreconditionException
	 */
	public static void require(boolean condition, String message) {
		if (!condition)
			throw new PreconditionException(message); 
	}
	
	public static void unexpected() {
		throw new UnExpectedException();
	}
	
	public static void unexpected(String message) {
		throw new UnExpectedException(message);
	}
	
	/**
	 * Inverse sense to require/ensure/invariant: this throws when the value is true.
	 */
	public static void unexpectedIf(boolean value) {
		if (value)
			unexpected();		
	}
	
	public static void unexpectedIf(boolean value, String message) {
		if (value)
			unexpected(message);
	}
	
	/**
	 * Always throws. Code after the call is still treated as reachable by the compiler.
	 */
	public static void unreachable() {
		throw new UnreachableException();
	}
	
	public static void unreachable(String message) {
		throw new UnreachableException(message);
	}
	
	/**
	 * Only prints to standard error and never throws, so execution continues.
	 */
	public static void warn(String message) {
		System.err.println(message);
	}
	
	public static void warnIf(boolean value, String message) {
		if (value)
			warn(message);
	}
}
