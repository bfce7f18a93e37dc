package com.zendeno.utility.io.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple program to pump data from a Reader to a Writer.<p>
 *
 * The state of Pump can be retrieved by <code>isPumping()</code> and
 * <code>isFinished()</code> methods.<p>
 *
 * For being notified of the transition of states, use the
 * <code>PumpListener</code> interface.<p>
 *
 * @see PumpListener Callback methods for indicating the transition of states.
 */
public class Pump implements Runnable {

  /** Pump is ready to start. */
  protected static final int NOT_STARTED = 0;
  /** Pump is pumping. */
  protected static final int PUMPING     = 1;
  /** Pump has finished pumping normally, or was aborted or crashed. */
  protected static final int FINISHED    = 2;
  /** Internal pump state. */
  protected int state;
  /** Internal pump thread.<p>
   *     This variable can be <code>null</code> even when the pump is in the
   * process of pumping, because it is valid only after the start of this
   * thread.
   */
  protected Thread time;
  /** Data reader. */
  protected Reader in;
  /** Data writer. */
  protected Writer out;
  /** The priority of this pump thread. */
  protected int priority;
  /** Event listeners of this pump. */
  protected List listeners;

  /**
   * Constructs a new Pump object.
   */
  public Pump(Reader in, Writer out) {
    super();
    Assertion.require(in != null && out != null);

    this.state     = NOT_STARTED;
    this.time      = null;
    this.in        = in;
    this.out       = out;
    // This is the default thread priority used by start(). setPriority can change it only before
    // pumping starts.
    this.priority  = 4;
    this.listeners = new ArrayList();
    return;
  }
  /**
   * Aborts pumping. Do nothing if the call is invalid.<p>
   *
   * This has the same effect as calling <code>Thread.interrupt()</code>.
   * @see Thread#interrupt()
   */
  public void abort() {
    // run() checks the interrupt flag only after each write, so pumping stops at the next buffer
    // boundary at the earliest. Before run() begins, or after it ends, this does nothing.
    Thread thread = this.time;
    if (this.state == PUMPING && thread != null) {
      thread.interrupt();
    }
    return;
  }
  /**
   * Adds a new pump listener.
   * @param listener Listener to be added.
   */
  public void addPumpListener(PumpListener listener) {
    this.listeners.add(listener);
    return;
  }
  /**
   * Notifies that this pump was aborted.
   */
  protected void fireAborted() {
    // Listeners are called on the pumping thread. Adding or removing a listener inside a callback
    // changes the list during this iteration.
    for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
      PumpListener listener = (PumpListener) i.next();
      listener.pumpingAborted(this);
    }
    return;
  }
  /**
   * Notifies that this pump has crashed.
   * @param e Occurred exception.
   */
  protected void fireCrashed(Exception e) {
    for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
      PumpListener listener = (PumpListener) i.next();
      listener.pumpingCrashed(this, e);
    }
    return;
  }
  /**
   * Notifies that this pump has finished.
   */
  protected void fireFinished() {
    for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
      PumpListener listener = (PumpListener) i.next();
      listener.pumpingFinished(this);
    }
    return;
  }
  /**
   * Notifies that this pump has started.
   */
  protected void fireStarted() {
    for (Iterator i = this.listeners.iterator(); i.hasNext(); ) {
      PumpListener listener = (PumpListener) i.next();
      listener.pumpingStarted(this);
    }
    return;
  }
  /**
   * Checks whether this pump is finished.
   * @return <code>true</code> if this pump has finished, <code>false</code> otherwise.
   */
  public boolean isFinished() {
    return this.state == FINISHED;
  }
  /**
   * Checks whether this pump is now pumping.
   * @return <code>true</code> if this pump is pumping, <code>false</code> otherwise.
   */
  public boolean isPumping() {
    return this.state == PUMPING;
  }
  /**
   * Pumps data from a Reader to a Writer and wait until the pumping is finished.
   * @param in Data reader.
   * @param out Data writer.
   */
  public static void pump(Reader in, Writer out) {
    try {
      Pump     pump   = new Pump(in, out);
      Thread   thread = new Thread(pump);
      thread.start();
      // Blocks until the pump thread ends. If the waiting thread is interrupted, the wait ends
      // with its interrupt flag set again while the pump thread keeps running.
      thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
  /**
   * Removes a pump listener.
   * @param listener Listener to be removed.
   */
  public void removePumpListener(PumpListener listener) {
    this.listeners.remove(listener);
    return;
  }
  /**
   * Pumping thread.<p>
   *
   * Use <code>pump()</code> or <code>start()</code> for starting the pump
   * operation.
   */
  public void run() {
    // state becomes PUMPING only here, on the pumping thread, so isPumping() may still be false
    // just after start() returns.
    this.time  = Thread.currentThread();
    this.state = PUMPING;
    this.fireStarted();

    final int END     = 0;
    final int OK      = 1;
    final int ABORT   = 2;
    final int CRASH   = 3;
    int       result  = END;
    IOException e     = null;

    try {
      // Reads up to 4096 chars per pass. A read that returns 0 is written as an empty chunk and
      // the loop goes on.
      char   buf[] = new char[4096];
      int    bits;

      while ((bits = this.in.read(buf, 0, buf.length)) != -1) {
        // Write the content of the buffer.
        this.out.write(buf, 0, bits);
        // I am interrupted.
        if (Thread.currentThread().isInterrupted()) {
          // The current chunk has already been written by the time the abort is noticed.
          result = ABORT;
          break;
        }
      }
      // End of input without an interrupt counts as a normal finish.
      if (result != ABORT) {
        result = OK;
      }
    } catch (IOException ioe) {
      // Only an IOException is reported as a crash. Any other exception leaves run() after the
      // finally block, with no listener call and state still PUMPING.
      result = CRASH;
      e      = ioe;
    } finally {
      // Both streams are closed whatever the result, and close errors are never reported. An
      // exception from in.close() skips out.close().
      try {
        this.in.close();
        this.out.close();
      } catch (IOException finallyE) {
      }
      // The references are released once pumping ends. start() does nothing once state has left
      // NOT_STARTED.
      this.in   = null;
      this.out  = null;
      this.time = null;
    }
    // Notify that pumping is finished.
    this.state = FINISHED;

    // state is already FINISHED here, so isFinished() is true inside the callbacks.
    switch (result) {
    case OK:
      this.fireFinished();
      break;
    case ABORT:
      this.fireAborted();
      break;
    case CRASH:
      this.fireCrashed(e);
      break;
    default:
      Assertion.unreachable();
    }
    return;
  }
  /**
   * Sets a new priority of this pump. This value is also used as the pumping
   * thread's priority when <code>start()</code> is called.
   * @param priority New priority value for the pumping thread.
   */
  public void setPriority(int priority) {
    // Ignored once pumping has started. The value is applied only by start(), not when run() is
    // driven by pump() or by another thread.
    if (this.state == NOT_STARTED) {
      this.priority = priority;
    }
    return;
  }
  /**
   * Starts this pumping process in another thread.
   */
  public synchronized void start() {
    // time is set here already, so a second start before run() begins does nothing.
    if (this.state == NOT_STARTED && this.time == null) {
      this.time = new Thread(this);
      this.time.setPriority(this.priority);
      this.time.start();
    }
    return;
  }
}
