package com.zendeno.utility.ftp.v1_0;

import java.util.LinkedList;
import java.util.List;

/**
 * Pairs reply codes read from the server with beepers waiting for them, in arrival order.
 */
class BeeperQueue extends Thread {

    List replyQueue;
    List beeperQueue;

    public BeeperQueue() {
        replyQueue = new LinkedList();
        beeperQueue = new LinkedList();
    }

    /**
     * At most one of the two lists holds entries. A reply goes straight to the oldest waiting
     * beeper, or waits for the next beeper pushed.
     */
    public synchronized void push(int replyCode) {
        if (beeperQueue.isEmpty()) {
            replyQueue.add(new Integer(replyCode));
        } else {
            ((MyReplyCodeBeeper) beeperQueue.remove(0)).beep(replyCode);
        }
    }

    /**
     * Both pushes hold the same object lock, which keeps the pairing in order.
     */
    public synchronized void push(MyReplyCodeBeeper beeper) {
        if (replyQueue.isEmpty()) {
            beeperQueue.add(beeper);
        } else {
            beeper.beep(((Integer) replyQueue.remove(0)).intValue());
        }
    }

} // end class definition
