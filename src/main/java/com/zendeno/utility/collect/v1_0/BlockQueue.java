/*
 * Queue whose pull blocks instead of returning null. pull waits on the instance monitor while the
 * queue is empty, and push wakes all waiting threads after it adds. Each woken puller rechecks
 * isEmpty before taking an element, and an interrupt is printed before the wait resumes.
 */
package com.zendeno.utility.collect.v1_0;

public class BlockQueue extends Queue {

  // ★pull
  public synchronized Object pull() {
    while (isEmpty()) {
      try {
        wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    return super.pull();
  }
  
  // ★push
  public synchronized void push(Object element) {
    super.push(element);
    notifyAll();
  }

  // ------------------------------------------------------------
  // toString
  // ------------------------------------------------------------
  public String toString() {
    return (pull != null)
      ? "BlockQueue( " + pull + " )"
      : "BlockQueue( )";
  }
}
