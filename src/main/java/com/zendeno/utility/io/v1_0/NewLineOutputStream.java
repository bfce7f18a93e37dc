package com.zendeno.utility.io.v1_0;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps the output stream and converts the LF newline code to another code.
 *
 * CRLF mode: switch(byte)
 *  case 10 (LF)
 *    write 13, 10 // Write CR and LF.
 *
 *  default
 *    write byte
 *
 *
 * CR mode: switch(byte)
 *  case 10 (LF)
 *    write 13 // Write CR.
 *
 *  default
 *    write byte
 *
 *
 * LF mode: switch(byte)
 *  case 10 (LF)
 *    write 10 // Write LF.
 *
 *  default
 *    write byte
 *
 *
 * There exist no automatic mode. In any other mode nothing is written.
 *
 * @see <code>NewLineInputStream</code>
 */
public class NewLineOutputStream extends FilterOutputStream
                                 implements NewLineCodes {

  /** Conversion mode. */
  protected int mode;
  /** State of the internal automaton. */
  protected int state;

  /**
   * Constructs a new NewLineOutputStream.
   * @param out Output stream.
   * @param mode Conversion mode.
   */
  public NewLineOutputStream(OutputStream out, int mode) {
    super(out);
    this.mode  = mode;
    this.state = 0;
    return;
  }
  /**
   * Writes one byte.
   */
  public void write(int b) throws IOException {
    // Each byte is converted on its own, and state is never read. CR bytes already in the data
    // pass through unchanged, so CR LF in CRLF mode becomes CR CR LF.
    switch (this.mode) {
    case CRLF_MODE:
      // Convert incoming LF to CRLF.
      if (b == LF) {
        super.out.write(CR);
        super.out.write(LF);
      } else {
        super.out.write(b);
      }
      break;
    case CR_MODE:
      // Convert incoming LF to CR.
      if (b == LF) {
        super.out.write(CR);
      } else {
        super.out.write(b);
      }
      break;
    case LF_MODE:
      // Write incoming LF as is.
      if (b == LF) {
        super.out.write(LF);
      } else {
        super.out.write(b);
      }
      break;
    // A mode value other than 0 to 2 discards every byte written.
    default:
      // Automatic mode is not available now.
      ;
    }
    return;
  }
}
