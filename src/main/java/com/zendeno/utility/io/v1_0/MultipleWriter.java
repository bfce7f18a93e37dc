package com.zendeno.utility.io.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements a multiple writer which connects together other writers/streams.<p>
 */
public class MultipleWriter extends Writer {

  /** Target streams. */
  protected List outs;

  /**
   * Initialize the list of targets.
   */
  public MultipleWriter() {
    this.outs  = new ArrayList();
    return;
  }
  /**
   * Adds a writer to this object.
   * @param w New writer.
   */
  public void add(Writer w) {
    // The list may hold the same writer twice, and that writer then receives every write twice.
    // remove takes out one occurrence.
    Assertion.require(w != null);
    this.outs.add(w);
    return;
  }
  /**
   * Closes all of destination writers/output streams.
   */
  public void close() throws IOException {
    // Close each object.
    IOException first = null;
    for (int i = 0; i < this.outs.size(); i++) {
      // Each writer is flushed and then closed in list order. An exception from one writer is
      // thrown after the writers after it are closed too.
      Writer w = (Writer) this.outs.get(i);
      try {
        w.flush();
        w.close();
      } catch (IOException e) {
        if (first == null) first = e;
      }
    }
    if (first != null) throw first;
    return;
  }
  /**
   * Perform flushing for all of destination writers/output streams.
   */
  public void flush() throws IOException {
    // Flush each object.
    for (int i = 0; i < this.outs.size(); i++) {
      ((Writer) this.outs.get(i)).flush();
    }
    return;
  }
  /**
   * Removes a writer.
   * @param w Target writer.
   */
  public void remove(Writer w) {
    Assertion.require(w != null);
    this.outs.remove(w);
    return;
  }
  /**
   * Writes a part of characters.
   * @param cbuf Characters to write.
   * @param off Offset of the string.
   * @param len String length.
   */
  public void write(char cbuf[], int off, int len) throws IOException {
    // Write each object.
    for (int i = 0; i < this.outs.size(); i++) {
      ((Writer) this.outs.get(i)).write(cbuf, off, len);
    }
    return;
  }
}
