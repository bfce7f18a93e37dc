/*
 * A one-shot slot in which one thread hands over a reply code with beep() and another waits for
 * it; -1 means nothing has arrived yet. beep stores the code and notifies under the object's lock.
 * getReplyCode() waits without limit, while getReplyCode(timeout) waits once and throws
 * ReplyCodeTimeOutException if the slot is still empty.
 */
package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;

class MyReplyCodeBeeper implements ReplyCodeBeeper {
    private final static Class CLASS = MyReplyCodeBeeper.class;

    /**
     * Volatile, so the unlocked checks in waitBeep and getReplyCode see the value beep wrote.
     */
    protected volatile int replyCode = -1;

    public synchronized void beep(final int replyCode) {
        Debug.out(CLASS).println(".BEEP! : " + replyCode);
        this.replyCode = replyCode;
        notify();
    }

    public int getReplyCode() {
        waitBeep(0);
        return replyCode;
    }

    public int getReplyCode(final long timeout) {
        Assertion.require(timeout >= 0);

        waitBeep(timeout);

        // A timeout of 0 waits until a code arrives, so only a positive timeout can leave -1 here.
        if ((replyCode == -1) && (timeout != 0l)) {
            throw new ReplyCodeTimeOutException("Timeout: " + timeout + "msec");
        }

        return replyCode;
    }

    public synchronized boolean hasReplyCode() {
        return (replyCode != -1);
    }

    /**
     * With timeout 0 it loops until a code arrives, ignoring interrupts; a positive timeout waits
     * at most once, so any wakeup ends the wait.
     */
    protected void waitBeep(final long timeout) {
        while (replyCode == -1) {
            try {
                synchronized (this) {
                    // Checked under the lock, so a beep between the check and the wait is not lost.
                    if (replyCode == -1) {
                        wait(timeout);
                    }
                }

                if (timeout == 0) {
                    continue;
                }
                break;
            } catch (final InterruptedException ie) {
                Debug.out(CLASS).println(".waitBeep(): " + ie);
                continue;
            }
        }

        Debug.out(CLASS).println(".WAKE UP! :" + replyCode);
    }

}
