package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.collect.v1_0.Comparator;
import com.zendeno.utility.collect.v1_0.PriorityQueue;

/**
 * ClassName:   TimerQueue
 * 
 * Description: 時間によるタイマー処理キュー	
 * 				タイムアウト時間を見つけ、タイムアウトするタイマーを出す
 * 				ちなみに一度タイムアウトしたタイマーについては削除する
 * 				（リピート処理などは各クラスで新しくtickTimeを設定し再度add
 * 				しなおすことで実現する）
 * 		
 * @version		1.0
 */
class TimerQueue {
	
	static final Comparator comparator = new TimerComparator();
	PriorityQueue pqueue = new PriorityQueue(comparator);
	
	/** コンストラクタ */
	public TimerQueue() {
	}

	/** メソッド:	タイマーキューにタイマーを追加する */
	public synchronized void addTimer(Timer timer) {
		Assertion.require(timer != null);
		pqueue.push(timer);
		// Wakes popTimer so it works out its wait again against a possibly earlier timer.
		notify();
	}
		
	/** メソッド:	wait()時間を計算する */
	private long getSleepWait() {
		Timer nextTimer = (Timer)pqueue.peek();
		// Zero or a negative value means the head timer is already due.
		return nextTimer.getTickTime() - Timer.getCurrent();
	}
	
	/**
	 * メソッド:	もっとも時間のたったタイマーをPopする
	 * @param 		なし
	 * @return 		Timer もっとも時間のたったタイマー
	 */
	public synchronized Timer popTimer() {

		try {
			// queueが空の場合、新しいオブジェクトがくるまで待つ（ループ）
			while (pqueue.isEmpty()) wait();
		
			// timeoutされるような時間を待つ　（ループ）
			long waitTime = getSleepWait();
			while (waitTime > 0) {
				// wait releases the lock, so addTimer can push meanwhile. The loop then measures
				// again against the new head.
				wait(waitTime);
				waitTime = getSleepWait();
			}
		} catch(InterruptedException e) {
			// No timer is taken; the interrupt stays set for the caller.
			Thread.currentThread().interrupt();
			return null;
		}
		
		return (Timer)pqueue.pull();
	}

	/** メソッド:	タイマーキューをStringに変換する */
	public String toString() {
		return pqueue.toString();
	}
	
	/**
	 * CLASS:	Comparatorのimplement
	 * 
	 * Destination: tickTime が小さい方を、時間経過していると判断し、最優先とする
	 */
	static final class TimerComparator implements Comparator {
		
		public Object compare(Object o1, Object o2) {
			Assertion.require(o1 instanceof Timer && o2 instanceof Timer);
			// Returns the timer with the earlier tickTime. On equal times it returns o1.
			if (((Timer)o1).getTickTime() <= ((Timer)o2).getTickTime()) {
				return o1;
			} else {
				return o2;
			}
		}
	}
}
