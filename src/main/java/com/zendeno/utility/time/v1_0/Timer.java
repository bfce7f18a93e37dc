package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * AbstractClassName:		Timer 
 * 
 * Description:    systemTimer機能を提供する抽象クラス
 * 		
 * @version     1.0
 */
public abstract class Timer {
	
	protected static SystemTimer defaultSystemTimer = null;
	/**
	 * The first Timer created also creates and starts the shared SystemTimer thread.
	 */
	protected        SystemTimer systemTimer		= getDefaultSystemTimer();
	
	/**
	 * An absolute time in milliseconds on the System.currentTimeMillis scale.
	 */
	protected	long 		tickTime	 	= 0;
	protected 	boolean		isAvailable	 	= false;
	protected 	Timeable	target			= null;
	
	/** コンストラクタ */
	protected Timer() {
		super();
	}

	/** コンストラクタ */
	protected Timer(long tickTime) {
		this();
		setTickTime(tickTime);
	}

	/**
	 * メソッド:	冗長策で用意したメソッド（外部から不用意に実行されない
	 * 				ように）
	 *
	 * @param       なし
	 *
	 * @return		なし
	 **/
	void checkedTick() {
		// Runs on a TickThread. A stop made between queuing and firing makes this skip tick.
		if (isAvailable()) {
			tick();
		}
	}
	
	/** メソッド:	システム時刻を返す */
	public static final long getCurrent() {
		return System.currentTimeMillis();
	}
	
	/** メソッド:	デフォルトシステムタイマーを返す */
	public static SystemTimer getDefaultSystemTimer() {
		// Created lazily and then shared by every Timer whose systemTimer field takes it.
		if (defaultSystemTimer == null) {
			defaultSystemTimer = new SystemTimer();
		}
		return defaultSystemTimer;
	}
	
	/** メソッド:	設定されたtickTimeを返す */
	protected long getTickTime() {
		return tickTime;
	}

	/**
	 * メソッド:	システムタイマー起動ステータスを返す
	 *
	 * @param       なし
	 *
	 * @return		boolean	起動ステータス
	 **/
	public boolean isAvailable() {
		return isAvailable;
	}
	
	/** 
	 * メソッド:	Timerが過去の時刻を指しているかを返す
	 * メタ情報:	boolean を返す
	 */
	public boolean isPast() {
		// A time equal to the current time does not count as past.
		return tickTime < getCurrent();
	}
	
	/**
	 * メソッド:	システムタイマーの起動ステータスを設定する
	 *
	 * @param       boolean	isAvailable
	 *				設定するステータス
	 *
	 * @return		なし
	 **/
	public void setAvailable(boolean flag) {
		isAvailable = flag;
	}
	
	/** 
	 * メソッド:	アラームを受け取るオブジェクトを設定する
	 * @param Timeable	target アラームを受け取るオブジェクト
	 */
	public void setTarget(Timeable target) {
		// A null target is refused here. Subclasses still check it because it may never have been
		// set.
		Assertion.require(target != null);
		this.target = target;
		
	}
	
	/** メソッド:	tickTimeを設定する */
	protected void setTickTime(long tick) {
		// This only sets the field. Subclasses queue the timer themselves through
		// systemTimer.addTimer.
		this.tickTime = tick;
	}
	
	/**
	 * メソッド:	システムタイマーを開始に設定する	(動作はないが実装後にactive/deactive
	 * 				設定ができるように）
	 *
	 * @param       なし
	 *
	 * @return		なし
	 **/
	public void start() {}
	
	/**
	 * メソッド:	システムタイマーを停止させる	(動作はないが実装後にactive/deactive
	 * 				設定ができるように）
	 *
	 * @param       なし
	 *
	 * @return		なし
	 **/
	public void stop() {}
	
	/**
	 * メソッド:	tick発信メソッド(動作はないが実装後にactive/deactive設定
	 * 				ができるように）
	 *
	 * @param       なし
	 *
	 * @return		なし
	 **/
	protected void tick() {}

	/**
	 * メソッド:	各時間機能クラスのタイトル情報を文字列として表示する
	 *
	 * @param       なし
	 *
	 * @return		String	タイマー情報（文字列化）
	 **/
	public String toString() {
		return new StringBuffer()
				.append("Timer(").append(tickTime).append(")")
				.toString();
	}
}
