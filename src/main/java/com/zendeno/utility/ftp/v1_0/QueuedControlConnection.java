/*
 * A control connection in which replies are matched to waiters in order through a queue of
 * beepers. Sending a command and pushing its beeper happen under both locks, so the order of the
 * beepers matches the order of the commands. A BusyReader, started on the first reservation, is
 * handed the queue, and its closing notice is passed on to the current listener.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;
import java.net.UnknownHostException;

class QueuedControlConnection extends ControlConnection {
    protected final Object readLock = new Object();
    protected final Object writeLock = new Object();

    /**
     * Null until the first reserveReply and again after close, so the next reservation starts a
     * new reader.
     */
    protected BusyReader busyReader;
    protected BeeperQueue beeperQueue = new BeeperQueue();
    protected ControlConnectionListener listener;

    public QueuedControlConnection(final String server,
                                   final int port) throws UnknownHostException, IOException {
        super(server, port);
        busyReader = null;
        listener = null;
    }

    public void close() throws IOException {
        // The listener is cleared first, so a closing reported by the reader from here on reaches
        // no one.
        this.setControlConnectionListener(null);
        busyReader = null;

        super.close();
    }

    public int issueCommand(final String command,
                            final boolean isSecret,
                            final long responseTimeout) throws IOException {
        ReplyCodeBeeper beeper = null;
        // Lock the queue before issuing the command to set the order of the beepers in the queue.
        synchronized (writeLock) {
            synchronized (readLock) {
                sendCommand(command, isSecret);
                beeper = reserveReply();
            }
        }

        // The wait happens outside the locks, so other threads can send commands meanwhile.
        return beeper.getReplyCode(responseTimeout);
    }

    public ReplyCodeBeeper reserveReply() {
        if (busyReader == null) {
            busyReader = new BusyReader(this, beeperQueue);
            busyReader.setControlConnectionListener(new ControlConnectionListener() {
                public void connectionClosed(final Exception e) {
                    // The listener is read under the same lock setControlConnectionListener takes,
                    // so a swap is never seen half done.
                    synchronized (QueuedControlConnection.this) {
                        if (listener != null) {
                            listener.connectionClosed(e);
                        }
                    }
                }
            });
            busyReader.start();
        }

        MyReplyCodeBeeper beeper = null;
        // Lock the queue while adding the beeper.
        synchronized (readLock) {
            beeper = new MyReplyCodeBeeper();
            beeperQueue.push(beeper);
        }

        return beeper;
    }

    public void sendCommand(final String command,
                            final boolean isSecret) throws IOException {
        synchronized (writeLock) {
            super.sendCommand(command, isSecret);
        }
    }

    public synchronized void setControlConnectionListener(final ControlConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Queues a beeper without sending anything, for a reply that arrives unasked, such as the
     * greeting.
     */
    public int waitReply(final long timeout) {
        return reserveReply().getReplyCode(timeout);
    }

}
