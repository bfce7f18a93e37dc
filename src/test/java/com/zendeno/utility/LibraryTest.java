/*
 * Checks rules of the utility library by building its classes directly, using AppHarness only for
 * temporary homes. The checks cover painting, layout, configuration files, font specs, option
 * parsing into Debug, time formatting and timers, and queue ordering under concurrency. Most tests
 * create and drop their own objects; the option test changes Debug's static log-file flag.
 */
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
	public void aBorderLeavesTheGraphicsOriginWhereItWas() {
		// A fresh Graphics2D has an identity transform, so any translation left after painting at
		// (5, 7) would show as a nonzero offset.
		java.awt.Graphics2D g = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics();
		new com.zendeno.utility.border.v1_0.TkBorder("FLAT", 2).paintBorder(new JLabel(), g, 5, 7, 20, 20);
		assertEquals(0.0, g.getTransform().getTranslateX(), 0.0);
		assertEquals(0.0, g.getTransform().getTranslateY(), 0.0);
	}

	/**
	 * The label's text would want more room, but its minimum is set to 3×4. The panel has no
	 * border, so the layout's minimum must equal exactly that one child's minimum.
	 */
	@Test
	public void packerLayoutGivesTheMinimumSizeAsked() {
		javax.swing.JPanel panel = new javax.swing.JPanel(new com.zendeno.utility.layout.v1_0.PackerLayout());
		JLabel label = new JLabel("a long label");
		label.setMinimumSize(new java.awt.Dimension(3, 4));
		panel.add(label, new com.zendeno.utility.layout.v1_0.PackerConstraints());
		assertEquals(new java.awt.Dimension(3, 4), panel.getLayout().minimumLayoutSize(panel));
	}

	/**
	 * The value is set before any read. Saving must write old=3 and still keep the untouched
	 * kept=2 line.
	 */
	@Test
	public void aSettingsFileKeepsItsOtherKeysAndAValueSetBeforeItIsRead() throws Exception {
		java.io.File file = new java.io.File(com.zendeno.application.ftpit.AppHarness.newHome(), "x.cfg");
		java.nio.file.Files.writeString(file.toPath(), "old=1\nkept=2\n");
		com.zendeno.utility.registry.v1_0.PropertyFileConfiguration config =
			new com.zendeno.utility.registry.v1_0.PropertyFileConfiguration(LibraryTest.class, file);
		config.setString("old", "3");
		assertEquals("3", config.getString("old"));
		config.save();
		String saved = java.nio.file.Files.readString(file.toPath());
		assertTrue(saved, saved.contains("kept=2") && saved.contains("old=3"));
	}

	@Test
	public void aPlaceholderAfterAnEmptyOneIsExpanded() throws Exception {
		java.io.File file = new java.io.File(com.zendeno.application.ftpit.AppHarness.newHome(), "y.cfg");
		// a is empty and b is x, so ${a}${b} expands to "" + "x" = "x"; the placeholder after the
		// empty one must still be replaced.
		java.nio.file.Files.writeString(file.toPath(), "a=\nb=x\nv=${a}${b}\n");
		assertEquals("x", new com.zendeno.utility.registry.v1_0.PropertyFileConfiguration(LibraryTest.class, file).getString("v"));
	}

	@Test
	public void aBoldFontIsReadBackBold() {
		java.awt.Font bold = new java.awt.Font("Dialog", java.awt.Font.BOLD, 14);
		// A font encoded to a spec and decoded again must keep its BOLD style.
		assertEquals(java.awt.Font.BOLD, com.zendeno.utility.spec.v1_0.FontSpec.decode(com.zendeno.utility.spec.v1_0.FontSpec.encode(bold)).getStyle());
	}

	@Test
	public void logFalseReachesTheBooleanHandler() {
		// The word "false" after -log must reach the option's boolean handling and turn log-file
		// output off.
		Options.parse(new String[] { "-log", "false" }, new DebugOptionHandler());
		assertFalse(Debug.isLogFileEnabled());
	}

	/**
	 * StopWatch prints hours:minutes:seconds:milliseconds. For example, 3723004 ms is 3600000 +
	 * 120000 + 3000 + 4, which prints as 1:02:03:004.
	 */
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
		// After layoutFrame, both column components must sit inside the frame.
		assertTrue(SwingUtilities.isDescendingFrom(left, frame) && SwingUtilities.isDescendingFrom(right, frame));
	}

	/**
	 * The main thread feeds 200000 Integers in order through doWork to a WaitingThread on a
	 * BlockQueue. Meanwhile another thread pushes and pulls on its own Queue. The consumer ANDs a
	 * check that each value equals its index, then records the count. The joins wait at most 30 s,
	 * so a stall fails the asserts instead of hanging.
	 */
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

	/**
	 * Over 900 ms, three times the 300 ms delay, the target must be called exactly once. The stop
	 * must cancel whatever the first start scheduled.
	 */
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
