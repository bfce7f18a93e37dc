/*
 * Enumerates the non-null slots of a PriorityQueue's backing Array in index order, which is heap
 * layout order rather than priority order. hasMoreElements skips null slots so that nextElement
 * returns values.
 */
package com.zendeno.utility.collect.v1_0;

import java.util.Enumeration;

class PriorityQueueEnumerator implements Enumeration {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------

  Array array;
  int		index;

  // -------------------------------------------------------------
  // ☆constructors
  // -------------------------------------------------------------
  PriorityQueueEnumerator(Array array) {
    this.array = array;
    // Starting at 0 causes no problem: the priority queue leaves slot 0 empty, and hasMoreElements
    // skips it as null.
    this.index = 0;
  }

  // -------------------------------------------------------------
  // below are all methods
  // -------------------------------------------------------------
  // ★hasMoreElements
  public boolean hasMoreElements() {
    Object obj;

    // 末尾を越えたら要素なし
    if (index >= array.length()) {
      return false;
    }

		// ☆indexはローインデックス
    obj = array.get(index);

    // 次がnullの時は（その次に）進める。先に「インデックス」でindexを進めるので
    // なるべく前者の条件で処理させないようにする
    while (obj == null) {
      if (++index >= array.length()) {
        return false;
      }
      obj = array.get(index);
    }
    return true;
  }

  // ★nextElement
  public Object nextElement() {
    // Reads the slot under index and advances. Like ArrayEnumerator, it does not skip nulls, so
    // hasMoreElements should be called first.
    return index < array.length()
      ? array.get(index++)
      : null;
  }
}
