package com.zendeno.utility.time.v1_0;

/**
 * ClassName:	 TickThread
 *
 * Description:  tickを発信するためのThread（細部処理のため、独立化）
 *
 *
 * @version		 1.0
 */
class TickThread extends Thread {

	Timer timer = null;

	/** コンストラクタ */
	TickThread(Timer timer) {
		super();
		this.timer = timer;
		this.setPriority(Thread.NORM_PRIORITY - 1);
	}

	/** メソッド:	tickイベントを発信する */
	public void run() {
		// checkedTick skips timers stopped after they were queued.
		timer.checkedTick();
	}

	/** メソッド:	tickイベントを発信する */
	static void tick(final Timer timer) {
		// A new thread runs for each tick, at a priority below SystemTimer's.
		TickThread thread = new TickThread(timer);
		thread.start();
	}
}
