/*
 * Sends a keep-alive command over an FTP client's control connection at a fixed interval, driven
 * by a Metronome. start builds a new Metronome from the interval and gives it an anonymous
 * Timeable. On each alarm, that Timeable sends NOOP, PWD or SYSTEM, but only while the client is
 * open and has no active data connection. An IOException from the command stops the keep-alive.
 * stop drops the Metronome, so start must run before setEnabled.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.time.v1_0.Metronome;
import com.zendeno.utility.time.v1_0.Timeable;
import com.zendeno.utility.time.v1_0.Timer;

import java.io.IOException;

public class KeepAliver {
  private static final Class CLASS   = KeepAliver.class;
  /**
   * Command codes selectable through setCommandType; the alarm switch maps each to one client
   * call.
   */
  public  static final int   NOOP    = 100;
  public  static final int   PWD     = 101;
  public  static final int   SYSTEM  = 102;
  /**
   * Null until start and again after stop; start replaces it with a fresh Metronome each time.
   */
  protected Metronome timer;
  protected FTPClient ftp;
  /**
   * setCommandType limits this to NOOP, PWD or SYSTEM; any other value reaches
   * Assertion.unreachable in the alarm.
   */
  protected int cmdType;
  /**
   * Multiplied by 1000 when start builds the Metronome, so the default 60 becomes 60000.
   */
  protected int interval;

  public KeepAliver(FTPClient ftp) {
    this(ftp, NOOP, 60);
  }

  public KeepAliver(final FTPClient ftp, final int cmdType, final int interval) {
    this.ftp = ftp;
    this.cmdType = cmdType;
    this.interval = interval;
    timer = null;
  }

  public void setFTPClient(final FTPClient ftp) {
    this.ftp = ftp;
  }

  public void setCommandType(final int cmdType) {
    Assertion.require(cmdType == NOOP ||
                      cmdType == PWD ||
                      cmdType == SYSTEM);
    this.cmdType = cmdType;
  }

  public int getCommandType() {
    return cmdType;
  }

  /**
   * Only the next start reads this; a running Metronome keeps the period it was built with.
   */
  public void setInterval(final int interval) {
    this.interval = interval;
  }

  public int getInterval() {
    return this.interval;
  }

  public void setEnabled(final boolean enabled) {
    timer.setAvailable(enabled);
  }

  public void start() {
    Debug.out(CLASS).println(".start()");
    // Stops a running Metronome before replacing it, so two never fire at once.
    if (timer != null && timer.isAvailable()) {
     timer.stop();
     timer = null;
    }
    timer = new Metronome(this.interval* 1000);
    Timeable target = new Timeable() {
    public void alarm(Timer timer) {
      // Skips the command when there is no client, it is not open, or a data connection is active.
      if (ftp != null && ftp.hasOpened() && ftp.getActiveDataConnection() == null) {
      try {
        Debug.out(CLASS).print("KeepAlive: ");
        switch (cmdType) {
         case NOOP:
          Debug.out(CLASS).println("NOOP");
          ftp.noop();
          break;
         case PWD:
          Debug.out(CLASS).println("PWD");
          ftp.pwd();
          break;
         case SYSTEM:
          Debug.out(CLASS).println("SYSTEM");
          ftp.system();
          break;
         default:
          Debug.out(CLASS).println("Unknown!");
          Assertion.unreachable();
        }
      } catch (IOException e) {
        // Calls the enclosing KeepAliver's stop, which stops and discards the Metronome so later
        // alarms cannot fire.
        KeepAliver.this.stop();
        Debug.out(CLASS).println("stopped.");
      }
      } else {
        Debug.out(CLASS).println("aborted.");
      }
     } };
    // The target is set and marked available before start, so the first alarm already has
    // something to call.
    timer.setTarget(target);
    timer.setAvailable(true);
    timer.start();
  }

  public void stop() {
    if (timer != null) {
      timer.stop();
      timer = null;
    }
  }

}// End of class KeepAliver
