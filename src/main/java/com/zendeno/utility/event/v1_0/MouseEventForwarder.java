package com.zendeno.utility.event.v1_0;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards only the five MouseListener callbacks. Any other callback inherited from MouseAdapter
 * does nothing. The target can be swapped without registering this object again.
 */
public class MouseEventForwarder extends MouseAdapter  {
  /** Event is forwarded to this object. */
  MouseListener target;

  /** Constructs MouseEventForwarder without target. */
  public MouseEventForwarder() {
    this(null);
  }

  /** Constructs MouseEventForwarder with target, t. */
  public MouseEventForwarder(MouseListener t) { target = t; }

  /** Forwards MouseEvent to target. */
  public void mouseClicked(MouseEvent e) {
    // A null target drops the event, and each method below has the same check.
    if (target != null) target.mouseClicked(e);
  }

  /** Forwards MouseEvent to target. */
  public void mouseEntered(MouseEvent e) {
    if (target != null) target.mouseEntered(e);
  }

  /** Forwards MouseEvent to target. */
  public void mouseExited(MouseEvent e) {
    if (target != null) target.mouseExited(e);
  }

  /** Forwards MouseEvent to target. */
  public void mousePressed(MouseEvent e) {
    if (target != null) target.mousePressed(e);
  }

  /** Forwards MouseEvent to target. */
  public void mouseReleased(MouseEvent e) {
    if (target != null) target.mouseReleased(e);
  }

  /**
   * Sets target object for MouseEvent.
   *
   * @param listener target object
   */
  public void setMouseListener(MouseListener listener) {
    target = listener;
  }
}
