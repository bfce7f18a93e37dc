package com.zendeno.utility.io.v1_0;

import java.io.IOException;
import java.io.Writer;

/**
 * Implements a automatic indent writer.<p>
 *
 * This object is used for writing text with an indent.
 * By attaching a <b>IndentWriter</b> object to a text output stream, the output
 * stream will automatically write indents before the first character
 * following an EOL.
 * The indent size (how many spaces to write) can be specified as well as its
 * level (how many indents to write).<p>
 *
 * The indent level is 0 at first and is changed as follows:<p>
 *
 * - <code>beginIndent()</code> : this level is increased. <p>
 * - <code>endIndent()</code> : this level is decreased (never below 0). <p>
 * - <code>resetIndent()</code> : this level is reset to 0. <p>
 *
 * The indent does not appear immediately; it is written only when a non-EOL
 * character is written after an EOL or after a call to
 * <code>beginIndent()</code> or <code>endIndent()</code>.
 */
public class IndentWriter extends Writer {

  /**
   * A constant for indent.
   * The size of this array can be changed if needed.
   */
  protected static final char spaces[] = new char[100];
  /** Default size of one indent. */
  protected static final int DEFAULT_INDENT_SIZE = 2;
  /** Ultimate destination writer/output stream. */
  protected Writer out;
  /** Current indent level, that is, the number of indents. */
  protected int indentLevel;
  /** Size of one indent. */
  protected int indentSize;
  /** Whether the next non-EOL character wait for an indent. */
  private boolean waitIndent;
  /** Whether to flush automatically at each EOL. */
  private boolean autoFlush;

  /**
   * Initialize the "spaces" array.
   */
  static {
    // Make the array "spaces" filled with space characters.
    for (int i = 0; i < spaces.length; i++) {
      spaces[i] = ' ';
    }
  }
  /**
   * Constructs this writer with AutoFlush.
   * @param out Output writer.
   */
  public IndentWriter(Writer out) {
    this(out, true);
    return;
  }
  /**
   * Constructs new IndentWriter.
   * @param out Destination writer/output stream.
   * @param autoFlush Whether to perform auto-flushing.
   */
  public IndentWriter(Writer out, boolean autoFlush) {
    // The destination writer serves as this writer's lock object.
    super(out);
    this.out = out;
    this.indentLevel = 0;
    this.indentSize  = DEFAULT_INDENT_SIZE;
    this.autoFlush   = autoFlush;
    this.waitIndent  = false;
    return;
  }
  /**
   * Increases one indent level.
   */
  public void beginIndent() {
    // This only marks an indent as due; nothing is written until the next non-EOL character. A
    // call in mid-line therefore indents at that point in the line.
    this.indentLevel ++;
    this.waitIndent  = true;
    return;
  }
  /**
   * Closes this writer.
   */
  public void close() throws IOException {
    // Ignore all exceptions which is thrown from flush().
    try {
      // Flush errors are dropped so that the destination is still closed.
      this.flush();
    } catch (IOException e) {}
    this.out.close();
  }
  /**
   * Decreases one indent level.
   */
  public void endIndent() {
    if (this.indentLevel > 0) {
      this.indentLevel -= 1;
    }
    this.waitIndent = true;
    return;
  }
  /**
   * Flushes the destination writer/output stream.
   */
  public void flush() throws IOException {
    this.out.flush();
    return;
  }
  /**
   * Returns current indent size.
   * @return Indent size.
   */
  public int getIndentSize() {
    return this.indentSize;
  }
  /**
   * Inserts an indent for the current indent level.
   */
  protected void insertIndent() throws IOException {
    int remains = this.indentSize * this.indentLevel;

    // Indents wider than the spaces array are written in chunks. Example: size 2 at level 60 gives
    // 120 spaces, written as 100 then 20.
    while (remains > IndentWriter.spaces.length) {
      this.out.write(IndentWriter.spaces, 0, IndentWriter.spaces.length);
      remains -= IndentWriter.spaces.length;
    }
    this.out.write(IndentWriter.spaces, 0, remains);
    return;
  }
  /**
   * Resets the current indent level to zero.
   */
  public void resetIndent() {
    // Unlike beginIndent and endIndent, this leaves waitIndent as it is, so the new level first
    // shows after the next line end.
    this.indentLevel = 0;
  }
  /**
   * Enables automatic flush mode.
   * @param autoFlush Whether to flush the writer at each EOL.
   */
  public void setAutoFlush(boolean autoFlush) {
    this.autoFlush = autoFlush;
    return;
  }
  /**
   * Sets the size of one indent.
   * @param size Indent size.
   */
  public void setIndentSize(int size) {
    this.indentSize = size;
    return;
  }
  /**
   * Writes a single character.
   */
  public void write(int c) throws IOException {

    // Indent after EOL.
    if (c == '\n') {
      this.out.write(c);
      if (this.autoFlush) {
        this.out.flush();
      }
      this.waitIndent = true;
    } else {
      if (this.waitIndent) {
        this.insertIndent();
        this.waitIndent = false;
      }
      this.out.write(c);
    }
    return;
  }
  /**
   * Writes a part of characters.
   * @param s Characters to write.
   * @param off Offset of the string.
   * @param len String length.
   */
  public void write(String s, int off, int len) throws IOException {
    // Copies the whole string, then writes only the requested range; off and len index that copy.
    this.write(s.toCharArray(), off, len);
  }
  /**
   * Writes a part of characters.
   * @param cbuf Characters to write.
   * @param off Offset of the string.
   * @param len String length.
   */
  public void write(char cbuf[], int off, int len) throws IOException {
    // start marks the first character not yet passed on, so each run between line ends reaches the
    // destination in one call. The indent goes out at the first non-EOL character after a line
    // end, so empty lines get no trailing spaces.
    int j     = off;
    int start = off;

    while (j < off + len) {
      if (cbuf[j] == '\n') {
        // Going forward to a EOL.
        this.out.write(cbuf, start, j - start);
        // Each line end goes out on its own after the run that precedes it, and is followed by the
        // optional flush.
        this.out.write('\n');
        if (this.autoFlush) {
          this.out.flush();
        }
        this.waitIndent = true;
        start = j + 1;
      } else {
        if (this.waitIndent) {
          this.insertIndent();
          this.waitIndent = false;
        }
      }
      j++;
    }
    // Writes the rest after the last line end; this is empty when the buffer ends with one.
    this.out.write(cbuf, start, j - start);
    return;
  }
}
