package com.zendeno.utility.io.v1_0;

import java.io.IOException;
import java.io.Writer;

/**
 * A "null" writer. A call to <code>write()</code> member functions are ignored.
 * @see #SINGLETON A single instance of this class.
 */
public class NullWriter extends Writer {

  /** A single instance of this class. */
  public static final Writer SINGLETON = new NullWriter();

  /**
   * Constructs this writer.
   */
  public NullWriter() {
    super("");
    return;
  }
  /**
   * Does nothing.
   */
  public void close() throws IOException {
    // Closing has no effect, and the writer still accepts writes afterwards.
    ;
  }
  /**
   * Does nothing.
   */
  public void flush() throws IOException {
    ;
  }
  /**
   * Does nothing.
   */
  public void write(char cbuf[], int off, int len) throws IOException {
    // Arguments are not checked, so any buffer, offset or length is accepted without error.
    ;
  }
}
