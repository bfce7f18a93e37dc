package com.zendeno.utility.io.v1_0;

/**
 * An interface for handling events which occur in Pumps.<p>
 *
 * @see Pump#pump(Reader,Writer) The stateless use of a pump.
 */
public interface PumpListener {

  /**
   * Method called when a Pump has been aborted by a call to <code>Pump.abort()</code>.
   * @param pump Pump which raised this event.
   */
  public void pumpingAborted(Pump pump);

  /**
   * Method called when a Pump has crashed and an exception has occurred.
   * @param pump Pump which raised this event.
   * @param e Caused exception.
   */
  public void pumpingCrashed(Pump pump, Exception e);

  /**
   * Method called when a Pump has successfully finished its pumping process;
   * that is, an end-of-the-source has occurred.
   * @param pump Pump which raised this event.
   */
  public void pumpingFinished(Pump pump);

  /**
   * Method called when a Pump has started its pumping process; that is, the
   * <code>Pump</code> thread has been started.
   * @param pump Pump which raised this event.
   */
  public void pumpingStarted(Pump pump);
}
