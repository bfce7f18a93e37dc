/*
 * A thread blocks on popTimer of an empty TimerQueue and is then interrupted. popTimer must return
 * null rather than a timer and leave the thread's interrupt flag set.
 */
package com.zendeno.utility.time.v1_0;

import static org.junit.Assert.*;

import org.junit.Test;

/** The queue that the keep-alive and other timers wait on. */
public class TimerQueueTest {

	@Test
	public void anInterruptedWaitTakesNoTimerAndKeepsTheInterrupt() throws Exception {
		TimerQueue queue = new TimerQueue();
		// got starts as "none", so a null can only come from popTimer; the 200 ms sleep gives the
		// waiter time to block first.
		Object[] got = { "none" };
		boolean[] interrupted = { false };
		Thread waiter = new Thread(() -> {
			got[0] = queue.popTimer();
			interrupted[0] = Thread.currentThread().isInterrupted();
		});
		waiter.start();
		Thread.sleep(200);
		waiter.interrupt();
		waiter.join(5000);
		assertNull(got[0]);
		assertTrue(interrupted[0]);
	}
}
