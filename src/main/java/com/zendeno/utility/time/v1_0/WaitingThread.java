/*
 * Gives a thread subclass a BlockQueue of work items. doWork pushes items from any caller. The
 * subclass takes items one at a time with getNext, or uses getLast to drop the backlog and keep
 * only the newest. run is left to subclasses.
 */
package com.zendeno.utility.time.v1_0;

import com.zendeno.utility.collect.v1_0.BlockQueue;

/**
 * ClassName:	 WaitingThread
 *
 * Description:  一種の在庫管理的スレッド生成処理
 *               作業のQueue及び、それを保有するスレッドを定義する
 *
 * Destination:	 CPUリソースを節約するスレッドの構築
 				 繰り返しのスレッド実装を行う際に使用
 *
 * @version		 1.0
 */
public abstract class WaitingThread extends Thread {

	BlockQueue queue = null;

	/** コンストラクタ */
	public WaitingThread() {
		this(new BlockQueue());
	}

	/** コンストラクタ */
	public WaitingThread(BlockQueue queue) {
		super();
		this.queue = queue;
	}

	/** メソッド: 次に実行する処理をキューに加える */
	public void doWork(Object w) {
		queue.push(w);
	}
	
	/** メソッド: 最後のキューのオブジェクトを取得する	*/
	protected Object getLast() {
		// Locking the queue keeps others that lock it from slipping in between reading the size
		// and the pulls.
		synchronized (queue) {
		
			// キューに溜まった分を全て取り出し、最後のものを返す
			int pending = queue.size();
			if (pending > 0) {
				Object w = null;
				// With A, B and C pending, all three are pulled and C is returned.
				for (int i = 0; i < pending; i++) {
					w = queue.pull();
				}
				return w;
			} else {
				// With nothing pending, this is a single pull, the same as getNext.
				return queue.pull();
			}
		}
	}
	
	/** メソッド: 次に実行する処理を取得する	*/
	protected Object getNext() {
		return queue.pull();
	}
}
