package com.zendeno.utility.ftp.v1_0;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class TelnetOutputStream extends FilterOutputStream
    implements CarriageReturnConstants {


  /**
   * Read on every byte written, so a change of mode takes effect from the next byte.
   */
  protected boolean isBinary;

  public TelnetOutputStream(OutputStream out) {
    this(out, false);
  }

  public TelnetOutputStream(OutputStream out, boolean isBinary) {
    super(out);
    this.isBinary = isBinary;
  }

  public boolean isBinary() {
    return this.isBinary;
  }

  public void setBinary(boolean isBinary) {
    this.isBinary = isBinary;
  }

  /**
   * Text mode sends LF as CR LF and a lone CR as CR NUL, the Telnet line-end form; binary mode
   * passes every byte unchanged.
   */
  public void write(int c) throws IOException {
    if (this.isBinary) {
      super.write(c);
    } else {
      switch (c) {
      case 10: // LF -> CR LF
        super.out.write(13);
        super.out.write(10);
        break;
      case 13: // CR -> CR NUL
        super.out.write(13);
        super.out.write(0);
        break;
      default:
        super.out.write(c);
      }
    }
  }
}
