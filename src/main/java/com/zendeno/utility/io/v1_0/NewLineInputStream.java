package com.zendeno.utility.io.v1_0;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps the input stream and converts the newline code to LF.
 *
 * Implemented as a finite automaton. See the following state transition table.
 *
 * CRLF mode: switch(byte)
 * [state 0]
 *  case 13 (CR)
 *    state = 1 // Next state is 1.
 *
 *  case 10 (LF)
 *    state = 0 // Drop the byte.
 *
 *  default
 *    state = 0 // Next state is 0.
 *    return byte
 *
 * [state 1]
 *  case 13 (CR)
 *    state = 1 // Next state is 1.
 *
 *  case 10 (LF)
 *    state = 0 // Next state is 0.
 *    return 0x0a (LF)
 *
 *  default
 *    state = 0 // Next state is 0.
 *    return byte
 *
 *
 * CR mode: switch(byte)
 *  case 13 (CR)
 *    state = 0 // Next state is 0.
 *    return 0x0a (LF)
 *
 *  case 10 (LF)
 *    state = 0 // Drop the byte.
 *
 *  default
 *    state = 0 // Next state is 0.
 *    return byte
 *
 *
 * LF mode: switch(byte)
 *  case 13 (CR)
 *    state = 0 // Drop the byte.
 *
 *  case 10 (LF)
 *    state = 0 // Next state is 0.
 *    return 0x0a (LF)
 *
 *  default
 *    state = 0 // Next state is 0.
 *    return byte
 *
 *
 * AUTO mode: switch(byte)
 * [state 0]
 *  case 13 (CR)
 *    state = 1 // Next state is 1.
 *
 *  case 10 (LF)
 *    state = 0 // Next state is 0.
 *    return 0x0a (LF)
 *
 *  default
 *    state = 0 // Next state is 0.
 *    return byte
 *
 * [state 1]
 *  case 13 (CR)
 *    state = 0 // Next state is 0.
 *    store 0x0a (LF)
 *    return 0x0a (LF) // in the next time return the stored byte
 *
 *  case 10 (LF)
 *    state = 0 // Next state is 0.
 *    return 0x0a (LF)
 *
 *  default
 *    state = 0 // Next state is 0.
 *    store byte
 *    return 0x0a (LF) // in the next time return the stored byte
 *
 *
 * @see <code>NewLineOutputStream</code>
 */
public class NewLineInputStream extends FilterInputStream
                                implements NewLineCodes {

  /** Converts both CRLF and CR into LF. */
  public static final int AUTO_MODE = 3; // 0,1,2 are defined in NewLineCodes.
  /** Conversion mode. */
  protected int mode;
  /** State of the automaton. */
  protected int state;
  /** Holds whether there are data stored. */
  protected boolean pending;
  /** Temporary stored byte which has been read but not returned. */
  protected int lastByte;

  /**
   * Constructs a new NewLineInputStream.
   * @param in Input stream.
   * @param mode Conversion mode.
   */
  public NewLineInputStream(InputStream in, int mode) {
    super(in);
    this.mode    = mode;
    this.state   = 0;
    this.pending = false;
    this.lastByte = -1;
    return;
  }
  /**
   * Reads one byte.
   */
  public int read() throws IOException {
    int b = -1;

    switch (this.mode) {
    case CRLF_MODE:
      // Convert CRLF to LF, drop other CR and LF.
      for (this.state = 0; true; ) {
        switch (this.state) {
        case 0:
          switch (b = in.read()) {
          case CR:
            this.state = 1;
            break;
          case LF:
            this.state = 0;
            break;
          default:
            this.state = 0;
            // End of input (-1) also leaves through this branch, so -1 reaches the caller.
            return b;
          }
          break;
        case 1:
          switch (b = in.read()) {
          case LF:
            this.state = 0;
            return LF;
          case CR:
            this.state = 1;
            break;
          default:
            this.state = 0;
            return b;
          }
          break;
        default:
          // Use default behaviour.
          this.state = 0;
          break;
        }
      }/* NOTREACHED */
    // Every exit from the loop above is a return, so control never falls through into this case.
    case CR_MODE:
      // Convert CR to LF, drop incoming LF.
      for (this.state = 0; true; ) {
        switch (this.state) {
        case 0:
          switch (b = in.read()) {
          case CR:
            this.state = 0;
            return LF;
          case LF:
            this.state = 0;
            break;
          default:
            this.state = 0;
            return b;
          }
          break;
        default:
          // Use default behaviour.
          this.state = 0;
          break;
        }
      }
    case LF_MODE:
      // Drop incoming CR.
      for (this.state = 0; true; ) {
        switch (this.state) {
        case 0:
          switch (b = in.read()) {
          case CR:
            this.state = 0;
            break;
          case LF:
            this.state = 0;
            return LF;
          default:
            this.state = 0;
            return b;
          }
          break;
        default:
          // Use default behaviour.
          this.state = 0;
          break;
        }
      }
    case AUTO_MODE:
      // A byte held back by the previous call is returned first, before more input is read.
      if (this.pending) {
        // Retrieve the pending byte.
        b = this.lastByte;
        this.pending = false;
        this.lastByte = -1;
      } else {
        // A CR held by the previous call goes on in state 1, as it may begin a CR LF pair.
        for (this.state = (this.lastByte == CR) ? 1 : 0, this.lastByte = -1; true; ) {
          switch (this.state) {
          case 0:
            switch (b = in.read()) {
            case CR:
              this.state = 1;
              break;
            case LF:
              this.state = 0;
              return LF;
            default:
              this.state = 0;
              return b;
            }
            break;
          case 1:
            switch (b = in.read()) {
            case CR:
              this.state = 0;
              // The second CR is held, not yet read as a line end.
              this.lastByte = CR;
              return LF;
            case LF:
              this.state = 0;
              return LF;
            default:
              this.state = 0;
              // Store the pending byte.
              this.pending  = true;
              // The byte after a lone CR is held and returned on the next call, and this includes
              // -1. Example: CR followed by end of input gives LF, then -1.
              this.lastByte = b;
              return LF;
            }
          // Every branch of the switch above returns, so case 1 never falls into this default.
          default:
            // Use default behaviour.
            this.state = 0;
            break;
          }
        }
      }
      // Reached only from the pending branch, where b holds the stored byte.
      break;
    }
    // A mode value other than 0 to 3 matches no case and returns -1, as if input had ended.
    return b;
  }
  /**
   * Reads a part of data.
   */
  public int read(byte b[], int off, int len) throws IOException {
    int bits  = -1;
    int count = 0;

    // Goes through read() one byte at a time, so the conversion and any held byte apply here too.
    // A count shorter than len means input ended.
    for (int j = off; j < off + len; j++) {
      if ((bits = this.read()) == -1) {
        break;
      }
      b[j] = (byte) bits;
      count++;
    }
    // Returns -1 whenever nothing was stored, including when len is 0.
    return (count == 0) ? -1 : count;
  }
}
