package com.zendeno.utility.collect.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.Enumeration;

/**
  I am a priority queue.

  push(object) inserts object (ordering by my comparator) on
  me.  The size of my set does not have an upper bound.

  pull() removes returns the largest element according to my
  comparator.

  peek() returns the largest element according to my
  comparator without removing it.

  Think of the largest element as the one that is to the front
  of the pull() line.

  I use an array-based heap implementation.
**/

public class PriorityQueue {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------
  // ◎comparator
  protected Comparator comparator;
  // ◎Array array
  protected Array array;
  //   ※プライオリティキューはヒープデータ構造なので、
  //   配列で良い。
  //   スロット0は使わず、インデックス1〜を使う

  // ◎setIndex
  protected int setIndex;
  //   ※次に要素を入れる配列インデックス

  // -------------------------------------------------------------
  // ☆constructor
  // -------------------------------------------------------------
  public PriorityQueue(Comparator comparator) {
    // A heap in slots 1 and up, with slot 0 unused. Slot i has children 2i and 2i+1 and parent
    // i/2. For example, slot 3 has children 6 and 7.
    Assertion.require(comparator != null);

    // arrayの初期サイズを10にする
    this.array = new Array(10);

    this.comparator = comparator;

    // setIndex is one past the last used slot, so size is setIndex-1.
    this.setIndex = 1;
  }

  // -------------------------------------------------------------
  // below are all methods
  // -------------------------------------------------------------
  // ★clear
  public synchronized void clear() {
    // Also resets the capacity to 10.
    array = new Array(10);
		setIndex = 1;
  }

  // ★downheap
  protected void downheap(int startIndex) {
    // ★ヒープの対象は自分の「子」のみ
    for (int ii = startIndex; ii <= (this.setIndex - 1) / 2; ) {
      // ★左の子
      int jj = ii * 2;
      // ★右の子がいて、左の子より大きければ右の子を選ぶ
      if (jj < this.setIndex - 1
      && this.isALargerThanB(jj + 1, jj)) {
        // ★array.get(jj+1)がarray.get(jj)より値が大きい場合
        jj++;
      }

      // ★array[ii]のほうが「大きい」場合は終了、
      // ★array[jj]のほうが「大きい」場合、入れ替えをする。
      if (this.isALargerThanB(ii, jj)) {
        // Stops when the parent wins the comparison. With GreaterNumber, equal values count as the
        // parent winning.
        break;
      }

			// ★array[ii]・array[jj]を交換
      Object ii_Object = array.get(ii);
      Object jj_Object = array.get(jj);
      array.set(ii, jj_Object);
      array.set(jj, ii_Object);

			// Continues sifting down from the slot the parent moved into.
			ii = jj;
    }
  }

  // ★elements
  public Enumeration elements() {
    // The enumerator shares this Array object and visits slots in heap order, not pull order.
    return new PriorityQueueEnumerator(this.array);
  }


  // ★isALargerThanB
  // ★this.comparatorがarray[ii]を返した場合にtrue
  private boolean isALargerThanB(int ii, int jj) {
    Object arrayA = array.get(ii);
    Object arrayB = array.get(jj);

    // Identity test. The comparator must return one of its own arguments, not an equal copy.
    return this.comparator.compare(arrayA, arrayB) == arrayA;
  }
  
  // ★isEmpty
  public boolean isEmpty() {
  	return this.setIndex == 1 ? true : false;
  }

  // ★isLargerThanParent
  private boolean isLargerThanParent(int ii) {
    // ★ii=1は根なので親がない
    if (ii == 1) {
      return false;
    }
    // The parent is at ii/2. For example, slot 5's parent is slot 2.
    return this.isALargerThanB(ii, ii / 2);
  }

  // ★peek
  public Object peek() {
    if (this.setIndex == 1) {
      return null;
    }
    // Slot 1 always holds the largest element.
    return array.get(1);
  }

  // ★pull
  public synchronized Object pull() {
    if (setIndex == 1) {
      return null;
    }

    // The last element moves to the root, its old slot is cleared, and it sifts down. With one
    // element, slot 1 is written and then cleared, leaving the queue empty.
    Object ele1 = array.get(1);
    Object eleSetIndex = array.get(setIndex - 1);
    array.set(1, eleSetIndex);
    array.set(setIndex - 1, null);

    this.setIndex--;
    this.downheap(1);

    return ele1;
  }

  // ★push
  public synchronized void push(Object object) {
    // Null is rejected because null slots count as empty.
    Assertion.require(object != null);

    this.array.set(this.setIndex, object);
    // The element is sifted up from setIndex before setIndex advances. When setIndex reaches the
    // length, the length doubles. For example, the 9th push makes setIndex 10 and length 20, so
    // slot setIndex always exists.
    this.upheap(this.setIndex);

    // ★setIndexを進め、arrayの末尾に達したら
    if (++this.setIndex >= this.array.length()) {
      // ★array.length()を2倍に
      this.array.setLength(this.array.length() * 2);
    }
  }

  // ★size
  public int size() {
    return this.setIndex - 1;
  }

  // ★toString
  public String toString() {
    StringBuffer buffer = new StringBuffer();

    buffer.append("PriorityQueue[\n");
    // The dump includes unused slot 0 and the empty tail.
    for (int ii = 0; ii < this.array.length(); ++ii) {
      String elem = array.get(ii) != null
        ? array.get(ii).toString()
        : "null";
      buffer.append("  " + ii + ": " + elem + "\n");
    }
    buffer.append("]");

    return buffer.toString();
  }

  // upheap
  protected void upheap(int index) {
    
    Object parent = null;
    Object index_Object = null;

    // ★親より大きい間、親と入れ替える
    int ii = index;
    // Stops at the root, which isLargerThanParent always reports as false.
    while (this.isLargerThanParent(ii)) {
      index_Object = array.get(ii);
      parent = array.get(ii / 2);
      array.set(ii / 2, index_Object);
      array.set(ii, parent);
      ii /= 2;
    }
  }
}
