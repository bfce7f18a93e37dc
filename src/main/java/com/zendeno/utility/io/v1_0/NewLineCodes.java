package com.zendeno.utility.io.v1_0;

/**
 * Defines constants for the newline control.
 * @see <code>NewLineInputStream</code> <code>NewLineOutputStream</code>
 */
public interface NewLineCodes {

  /**
   * These mode values select the conversion in both newline streams. NewLineInputStream adds 3 as
   * its automatic mode.
   */
  public static final int CRLF_MODE = 0;
  public static final int CR_MODE   = 1;
  public static final int LF_MODE   = 2;

  public static final int NUL = 0;
  public static final int CR  = 13;
  public static final int LF  = 10;
  public static final int SP  = 32;
}
