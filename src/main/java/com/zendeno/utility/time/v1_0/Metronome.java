package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * ClassName:   Metronome
 * 
 * Description: 回数無限定のtick（メトロノーム）機能を提供
 * 		
 * @version		1.0
 */
public class Metronome extends Timer {

	protected long 		interval;
	protected boolean	isRegular = false;
	
	/** 
	 * コンストラクタ
	 * @param long	interval	ミリ秒
	 **/
	public Metronome(long interval) {
		super();
		this.interval = interval;
	}
	
	/** 
	 * メソッド:	インターバルを取得する
	 * @return long interval	(millsecond)
	 */
	public long getInterval() {
		return interval;
	}
	
	/** メソッド:	Metronome自体には過去に関する概念は無い */
	public boolean isPast() {
		// Always false, so SystemTimer.addTimer queues the next tick even when its time has
		// already gone by.
		return false;
	}
	
	/** メソッド:	定期実行オプションが設定されているかを返す */
	public boolean isRegular() {
		return isRegular;
	}
	
	/**
	 * メソッド:	インターバルを設定する
	 * @param long interval	(millsecond)
	 */
	public void setInterval(long msec) {
		Assertion.require(msec >= 0L);
		this.interval = msec;
	}
	
	/**
	 * メソッド:	定期実行するかを設定する
	 * @param boolean isRegular
	 */
	public void setRegular(boolean isRegular) {
		this.isRegular = isRegular;
	}
	
	public void start() {
		setAvailable(true);
		// The first tick comes one interval after start.
		setTickTime(Timer.getCurrent() + interval);
		systemTimer.addTimer(this);
	}

	public void stop() {
		// The queued entry still comes due. checkedTick then skips tick, so no new entry is queued
		// and the cycle ends.
		setAvailable(false);
	}

	protected void tick() {
		// When regular, the next tick is queued before the alarm, so a slow alarm does not push it
		// back. With 1000 ms it comes due 1000 ms after this tick began.
		if (isRegular()) {
			setTickTime(Timer.getCurrent() + interval);
			systemTimer.addTimer(this);
			if (target != null) target.alarm(this);

		} else {
			// 先にタイムアウトさせる
			if (target != null) target.alarm(this);
			
			// When not regular, the interval counts from when the alarm returns.
			setTickTime(Timer.getCurrent() + interval);
			systemTimer.addTimer(this);
		}
	}
}
