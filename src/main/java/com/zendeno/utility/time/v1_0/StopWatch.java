package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * ClassName:	StopWatch
 * 
 * Description:	アナログストップウォッチと同等の機能を持ったストップウォッチ
 * 				StopWatch機能を提供する
 * 					ちなみに計測する時間はミリ秒単位まで計測するが、システムが提供する時間精度に
 * 					より左右される
 * 
 * Destination:	処理時間測定に用いる
 * 
 * @version	1.0
 */
public class StopWatch {

	boolean isStopped;
	/**
	 * time holds the milliseconds of finished runs, and start holds when the current run began.
	 */
	long time;
	long start;
	long stop;

	/** コンストラクタ */
	public StopWatch() {
		isStopped 	= true;
		time 		= 0;
		start 		= 0;
		stop 		= 0;
	}

	/** コンストラクタ (ミリ秒単位の初期時間) */
	public StopWatch(long time) {
		// The initial time counts as already elapsed, so the first run adds to it.
		Assertion.require(time >= 0L);
		isStopped = true;
		this.time = time;
		start = 0;
		stop = 0;
	}
	 
	/**
	 * 時間をミリ秒で返す
	 * @param なし
	 * @return 自身時間
	 */
	private long _getTime() {
		if (isStopped) {
			return time;
		} else {
			// While running, e.g. time 1500 and started 200 ms ago gives 1700.
			return (System.currentTimeMillis() - start) + time;
		}
	}
	
	/**
	 * 経過時間を時間単位で返す
	 * @param なし
	 * @return 自身時間
	 */
	public int getHours() {
		// Each getter returns a whole total, not a clock part. For 3,723,004 ms: hours 1, minutes
		// 62, seconds 3723, ms 4.
		return (int)(_getTime() / (1000 * 60 * 60));
	}

	/**
	 * 経過時間のミリ秒部分を返す (MilliSeconds: 0..999)
	 * @param なし
	 * @return 自身時間
	 */
	public int getMilliSeconds() {
		return (int)(_getTime() % 1000);
	}

	/**
	 * 経過時間を分単位で返す
	 * @param なし
	 * @return 自身時間
	 */
	public int getMinutes() {
		return (int)(_getTime() / (1000 * 60));
	}
	
	/**
	 * 経過時間を秒単位で返す
	 * @param なし
	 * @return 自身時間
	 */
	public int getSeconds() {
		return (int)(_getTime() / 1000);
	}

	/**
	 * メソッド:	toString()と同じ表現を出力する
	 * @param 		なし
	 * @return 		String 時間表現
	 */
	public String getTime() {
		return toString();
	}
	
	/**
	 * メソッド:	StopWatchが起動しているかを返す
	 * @param 		なし
	 * @return 		boolean 起動状態
	 */
	public boolean isRunning() {
		return !isStopped;
	}

	/**
	 * メソッド:    StopWatchを初期化する (isStopped==trueの場合のみ使用可能)
	 * 				実行中に実行した場合にはWarningメッセージを出す
	 * @param       なし
	 * @return      なし
	 */
	public synchronized void reset() {
		// A running watch keeps its time and only warns, so stop must come first.
		if (isStopped) {
			time 	= 0;
			start 	= 0;
			stop 	= 0;
		} else {
			Assertion.warn("[Time] Warning: NotStopped.");
		}
	}

	/**
	 * メソッド:	StopWatchを開始させる
	 * 				実行中に実行した場合にはWarningメッセージを出す
	 * @param なし
	 * @return なし
	 */
	public synchronized void start() {
		if (isStopped) {
			// time is kept, so start/stop pairs add up until reset.
			start = System.currentTimeMillis();
			stop = 0;
			isStopped = false;
		} else {
			Assertion.warn("[Time] Warning: AlreadyStarted.");
		}
	}

	/**
	 * メソッド:	StopWatchを終了させる
	 * 				既にisStopped==trueの場合にはWarningメッセージを出す
	 * @param なし
	 * @return なし
	 */
	 public synchronized void stop() {
		if (isStopped) {
			Assertion.warn("[Time] Warning: AlreadyStopped.");
		} else {
			stop = System.currentTimeMillis();
			// Only finished runs are added to time.
			time += stop - start;
			isStopped = true;
		}
	}
	
	/**
	 * メソッド:	時刻をフォーマットして出力する
	 * @param 		なし
	 * @return 		String 時間表現
	 */
	public String toString() {
		// Each getter reads the clock on its own, so while running the parts can come from
		// slightly different instants. Minutes and seconds are the remainders within the hour and
		// the minute, and each field has its width: 3,723,004 ms prints as "1:02:03:004".
		int hours = getHours();
		int mins = getMinutes() % 60;
		int secs = getSeconds() % 60;
		int msecs = getMilliSeconds();
		
		return String.format("%d:%02d:%02d:%03d", hours, mins, secs, msecs);
	}

}
