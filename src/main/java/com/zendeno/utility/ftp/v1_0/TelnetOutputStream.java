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

  /**
   * Whether the last byte written in text mode was a CR.
   */
  protected boolean afterCR;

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
   * Text mode sends a line end as CR LF once: LF gets a CR before it unless a CR came just before,
   * and a CR passes as it is; binary mode passes every byte unchanged.
   */
  public void write(int c) throws IOException {
    if (this.isBinary) {
      super.write(c);
    } else {
      if (c == LF && !afterCR) { // LF -> CR LF
        super.out.write(CR);
      }
      super.out.write(c);
      afterCR = (c == CR);
    }
  }
}
