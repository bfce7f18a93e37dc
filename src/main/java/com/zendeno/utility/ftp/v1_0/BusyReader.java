/*
 * Runs a loop that reads each reply from the control connection and hands it to the shared
 * BeeperQueue, which passes it to the oldest waiting beeper or stores it. When a read fails, it
 * notifies the listener, if one is set, and the thread ends.
 */
package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

/**
 * Reads reply codes from the control connection and pushes them into the beeper queue.
 */
class BusyReader extends Thread {

    /**
     * Used for debug output.
     */
    private static final Class CLASS = BusyReader.class;

    protected ControlConnection conn;
    protected BeeperQueue queue;
    protected ControlConnectionListener listener;

    public BusyReader(ControlConnection conn, BeeperQueue queue) {
        this.conn = conn;
        this.queue = queue;
        listener = null;
        setPriority(Thread.NORM_PRIORITY + 1);
    }

    @Override
    public void run() {
        int replyCode = -1;
        while (true) {
            try {
                Debug.out(CLASS).println("READING...");
                // Blocks until a whole reply, possibly multi-line, is read. The value is its
                // category, such as 2 for 226, not the three-digit code.
                replyCode = conn.readReply();
                Debug.out(CLASS).println("READ: " + replyCode);
            } catch (Exception e) {
                // Any exception ends the loop, including the IOException thrown when the stream
                // ends. A listener set after this point is never notified.
                Debug.out(CLASS).println("Kicked? " + e.getMessage());
                // conn自身からはconnectionClosedは呼び出す人がいないのでここで呼び出す
                if (listener != null) {
                    listener.connectionClosed(e);
                }
                return; // end the thread
            }
            queue.push(replyCode);
        }
    }

    public void setControlConnectionListener(ControlConnectionListener listener) {
        this.listener = listener;
    }

} // end class definition
