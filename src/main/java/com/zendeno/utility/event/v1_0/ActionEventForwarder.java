package com.zendeno.utility.event.v1_0;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the real listener be swapped with setActionListener without registering this object on the
 * event source again.
 */
public class ActionEventForwarder implements ActionListener {
  /** Event is forwarded to this object. */
  ActionListener target;

  /** Constructs ActionEventForwarder without target. */
  public ActionEventForwarder() {
    this(null);
  }

  /** Constructs ActionEventForwarder with target, t. */
  public ActionEventForwarder(ActionListener t) { target = t; }

  /** Forwards ActionEvent to target. */
  public void actionPerformed(ActionEvent e) {
    // With no target set, the event is dropped.
    if (target != null) target.actionPerformed(e);
  }

  /**
   * Sets target object for ActionEvent.
   *
   * @param listener target object
   */
  public void setActionListener(ActionListener listener) {
    target = listener;
  }
}
