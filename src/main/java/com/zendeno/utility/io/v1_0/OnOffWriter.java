package com.zendeno.utility.io.v1_0;

import java.io.IOException;
import java.io.Writer;

/**
 * Implements a switchable writer. A call to <code>write()</code> functions
 * are sent to the target writer/stream if the writer is enabled.
 */
public class OnOffWriter extends Writer {

  /** Target output stream. */
  protected Writer out;
  /** Writer switch. */
  protected boolean isEnabled;

  /**
   * Constructs a new OnOffWriter.
   * @param out Target writer/stream.
   */
  public OnOffWriter(Writer out) {
    // With no lock given, this writer locks on itself rather than on the target.
    this.out = out;
    this.isEnabled = true;
    return;
  }
  /**
   * {@inheritDoc}
   */
  public void close() throws IOException {
    // While disabled, close neither flushes nor closes the target, so the target stays open.
    if (isEnabled) {
      this.out.flush();
      this.out.close();
    }
  }
  /**
   * {@inheritDoc}
   */
  public void flush() throws IOException {
    if (isEnabled) {
      this.out.flush();
    }
  }
  /**
   * Returns this writer's switch mode.
   * @return <code>true</code> if the writer is enabled, <code>false</code> otherwise.
   */
  public boolean isEnabled() {
    return this.isEnabled;
  }
  /**
   * Sets the writer switch mode.
   * @param isEnabled <code>true</code> if the writer is enabled, <code>false</code> otherwise.
   */
  public void setEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
    return;
  }
  /**
   * Writes a part of characters.
   * @param cbuf Characters to write.
   * @param off Offset of the string.
   * @param len String length.
   */
  public void write(char cbuf[], int off, int len) throws IOException {
    // Characters written while disabled are discarded, not kept for later.
    if (isEnabled) {
      this.out.write(cbuf, off, len);
    }
    return;
  }
}
