package com.zendeno.utility;

import static org.junit.Assert.*;

import com.zendeno.utility.collect.v1_0.BlockQueue;
import com.zendeno.utility.collect.v1_0.Queue;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.frame.v1_0.TSplitFrame;
import com.zendeno.utility.options.v1_0.DebugOptionHandler;
import com.zendeno.utility.options.v1_0.Options;
import com.zendeno.utility.time.v1_0.AlarmClock;
import com.zendeno.utility.time.v1_0.StopWatch;
import com.zendeno.utility.time.v1_0.WaitingThread;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Rules of the library's own classes that the program's jobs rest on. */
public class LibraryTest {

	@Test
	public void logFalseReachesTheBooleanHandler() {
		Options.parse(new String[] { "-log", "false" }, new DebugOptionHandler());
		assertFalse(Debug.isLogFileEnabled());
	}

	@Test
	public void stopWatchPrintsClockParts() {
		assertEquals("0:00:01:500", new StopWatch(1500).toString());
		assertEquals("0:01:01:500", new StopWatch(61500).toString());
		assertEquals("1:02:03:004", new StopWatch(3723004).toString());
	}

	@Test
	public void tSplitFrameHoldsBothColumns() {
		TSplitFrame frame = new TSplitFrame();
		JLabel left = new JLabel("left"), right = new JLabel("right");
		frame.setTitleLabel(new JLabel("title"));
		frame.setLeftComponent(left);
		frame.setRightComponent(right);
		frame.layoutFrame();
		assertTrue(SwingUtilities.isDescendingFrom(left, frame) && SwingUtilities.isDescendingFrom(right, frame));
	}

	@Test
	public void blockQueueKeepsOrderBesideAnotherQueueOnAnotherThread() throws Exception {
		final int count = 200000;
		final int[] received = { 0 };
		final boolean[] inOrder = { true };
		WaitingThread consumer = new WaitingThread(new BlockQueue()) {
			public void run() {
				for (int i = 0; i < count; i++) inOrder[0] &= ((Integer)getNext()).intValue() == i;
				received[0] = count;
			}
		};
		Thread other = new Thread(() -> {
			Queue queue = new Queue();
			for (int i = 0; i < count; i++) { queue.push("x"); queue.pull(); }
		});
		consumer.start();
		other.start();
		for (int i = 0; i < count; i++) consumer.doWork(Integer.valueOf(i));
		consumer.join(30000);
		other.join(30000);
		assertEquals(count, received[0]);
		assertTrue(inOrder[0]);
	}

	@Test
	public void alarmClockStartedAgainAfterStopFiresOnce() throws Exception {
		AtomicInteger alarms = new AtomicInteger();
		AlarmClock clock = new AlarmClock(300, true);
		clock.setTarget(timer -> alarms.incrementAndGet());
		clock.start();
		clock.stop();
		clock.start();
		Thread.sleep(900);
		assertEquals(1, alarms.get());
	}
}
