package com.zendeno.utility.time.v1_0;

/**
 * ClassName:   SystemTimer
 * 
 * Description: アラーム発信を行うシステムタイマー
 * 		
 * @version		1.0
 */
public class SystemTimer extends Thread {

	TimerQueue timerQueue = new TimerQueue();

	/** コンストラクタ */
	public SystemTimer() {
		super();
		this.setPriority(Thread.NORM_PRIORITY + 1);
		this.setDaemon(true);
		// Started from its own constructor. As a daemon it does not keep the JVM alive.
		this.start();
	}

	/** メソッド:	タイマーをキューに追加する */
	void addTimer(Timer timer) {
		
		// 期限切れのタイマーはセットしない
		if (!timer.isPast()) {
			// Past timers are dropped here and never fire.
			timerQueue.addTimer(timer);
		}
	}

	/** メソッド:	タイマーを走査しタイムアウトを行う */
	public void run() {
		for (;;) {
			// Blocks until the earliest timer is due. Each due timer then runs on its own thread,
			// so a slow alarm does not hold back the queue.
			Timer t = timerQueue.popTimer();
			// An interrupt ends this thread.
			if (t == null) return;
			TickThread.tick(t);
		}
	}
}
