/*
 * Chainable debug output interface: each setter and printing method returns a DebugWriter, so
 * calls can follow one another in one expression. Debug.out hands out either an owner's writer or
 * NullWriter.SINGLETON through this type.
 */
package com.zendeno.utility.debug.v2_0;

public interface DebugWriter {

	public DebugWriter setAutoFlush(boolean flag);
	public DebugWriter setIndentSize(int indentSize);
	public int getIndentSize();

	public DebugWriter time();
	public DebugWriter clear();
	public DebugWriter show();

	public DebugWriter begin();
	public DebugWriter end();
	public DebugWriter start();
	public DebugWriter stop();

	/**
	 * Overloads cover each primitive, char arrays, Object and String, so callers need no
	 * conversion before printing.
	 */
	public DebugWriter print(boolean b);
	public DebugWriter print(char c);
	public DebugWriter print(char[] a);
	public DebugWriter print(double d);
	public DebugWriter print(float f);
	public DebugWriter print(int i);
	public DebugWriter print(long l);
	public DebugWriter print(Object obj);
	public DebugWriter print(String str);

	public DebugWriter nl();
	public DebugWriter println();
	public DebugWriter println(boolean b);
	public DebugWriter println(char c);
	public DebugWriter println(char[] a);
	public DebugWriter println(double d);
	public DebugWriter println(float f);
	public DebugWriter println(int i);
	public DebugWriter println(long l);
	public DebugWriter println(Object obj);
	public DebugWriter println(String str);

	public DebugWriter repeat(String str, int n);

}
