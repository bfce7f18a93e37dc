package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * ClassName:   AlarmClock 
 * 
 * Description: 一回限りのアラーム発信のみを行う クラス
 * 
 * @version		1.0
 */
public class AlarmClock extends Timer {
	
	/** コンストラクタ */
	public AlarmClock() {
		// A time of 0 is absolute and already past, so start never queues the alarm until another
		// time is set.
		this(0, false);
	}
	
	/** 
	 * コンストラクタ
	 * @param 	long	（ミリ秒）
	 */
	public AlarmClock(long tick) {
		this(tick, false);
	}
	
	/** 
	 * コンストラクタ
	 * @param 	long 	（ミリ秒）
	 * @param 	boolean	relative	相対時刻指定フラグ
	 */
	public AlarmClock(long tick, boolean relative) {
		super();
		setAlarmTime(tick, relative);
		// The alarm is created stopped, so start must be called before it can fire.
		setAvailable(false);
	}
	
	/** メソッド:	アラーム時間を取得する */
	public long getAlarmTime() {
		return getTickTime();
	}
	
	/** 
	 * メソッド:	アラーム時間を設定する
	 * @param long	（ミリ秒）
	 */
	public void setAlarmTime(long tick) {
		setAlarmTime(tick, false);
	}
	
	/** 
	 * メソッド:	アラーム時間を設定する
	 * @param long		tick	（ミリ秒）
	 * @param boolean	relative	時間表記方法（相対時刻or絶対時刻）
	 */
	public void setAlarmTime(long tick, boolean relative) {
		// With relative set, a tick of 5000 at current time T sets T + 5000. Otherwise tick is an
		// absolute time in milliseconds.
		Assertion.require(tick >= 0L, "Given msec is minus.");
		if (relative) {
			setTickTime(Timer.getCurrent() + tick);
		} else {
			setTickTime(tick);
		}
	}
	
	/** キューにこのアラームのエントリが残っているか */
	boolean isQueued = false;
	
	public synchronized void start() {
		setAvailable(true);
		// If the time is now or already past, the timer is marked available but not queued, so no
		// alarm fires. An entry still queued from before a stop serves again, so one alarm fires.
		if (!isQueued && getTickTime() > Timer.getCurrent()) {
			isQueued = true;
			systemTimer.addTimer(this);
		}
	}
	
	public void stop() {
		// This only clears the flag. A queued entry still comes due, and checkedTick then skips
		// the alarm.
		setAvailable(false);
	}
	
	synchronized void checkedTick() {
		isQueued = false;
		super.checkedTick();
	}
	
	protected void tick() {
		if (target != null) target.alarm(this);
	}
}
