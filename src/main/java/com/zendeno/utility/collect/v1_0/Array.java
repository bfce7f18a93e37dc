/*
 * Fixed-capacity object array that tracks how many slots hold non-null values. set adjusts
 * elemCount whenever a slot changes between null and non-null. setLength shrinks or grows the
 * capacity and recounts when it shrinks. elements hands the backing array to an ArrayEnumerator
 * that skips null slots.
 */
package com.zendeno.utility.collect.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.Enumeration;

public class Array {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------
  // ◎array
  protected Object[] array;
  //   ※最大サイズは示す。null埋めはここでする
  
  // ◎elemCount
  protected int elemCount;

  // -------------------------------------------------------------
  // ☆constructors
  // -------------------------------------------------------------
  public Array(int size) {
    array = new Object[size];
    elemCount = 0;
  }

  // -------------------------------------------------------------
  // methods
  // -------------------------------------------------------------
  // ★clear
  public synchronized void clear() {
    // A fresh array of the same length replaces the old one, so an enumerator created earlier
    // still walks the previous contents.
    this.array = new Object[this.array.length];
    elemCount = 0;
  }

  // ★elemCount
  public int elemCount() {
    return elemCount;
  }


  // ★elements
  public Enumeration elements() {
    return new ArrayEnumerator(array);
  }

  // ★get
  public synchronized Object get(int index) {
    // Indexes are checked against capacity, not elemCount, so reading an unset slot is allowed and
    // returns null.
    Assertion.require(0 <= index && index < array.length);

    return array[index];
  }

	//★isEmpty
	public boolean isEmpty() {
	  return elemCount == 0;
	}
  
  // ★length
  public int length() {
  	return array.length;
  }
  
  // ★set
  public synchronized void set(int index, Object object) {
    Assertion.require(0 <= index && index < array.length);

    // ★array[index]がnullかつobject≠nullの時elemCountが増え
    // ★array[index]≠nullかつobject＝nullの時elemCountが減る
    Object elem = array[index];
    // Only changes from null to a value or from a value to null move the count; replacing one
    // value with another leaves it unchanged. For example, set(2,"a") then set(2,"b") keeps the
    // count at 1, and set(2,null) drops it to 0.
    if (elem == null && object != null) {
    	elemCount++;
    }

    if (elem != null && object == null) {
    	elemCount--;
    }
    
    array[index] = object;
  }

  //★setLength
  public synchronized void setLength(int length) {
    Assertion.require(length >= 0);

    if (length == array.length) {
      return;
    }
    // Shrinking drops the slots at and above length, so the count is rebuilt from the slots that
    // remain. For example, capacity 4 with values at 0 and 3 counts 1 after setLength(2).
    if (length <= array.length) {
      // ★tmpArray配列をlengthと同じ長さにする
      Object[] tmpArray = new Object[length];
      // ★arrayを（今のサイズを変更せず）
      // ★tmpArrayへコピー
      System.arraycopy(array, 0, tmpArray, 0, tmpArray.length);
      // ★array参照をtmpArray参照で上書き
      array = tmpArray;

      // ★elemCount更新
      int newElemCount = 0;
      for (int ii = 0; ii < array.length; ii++) {
        if (array[ii] != null) {
          newElemCount++;
        }
      }
      elemCount = newElemCount;
      return;
    }
    // arrayの参照と要素を、lengthと同じ長さのtmpArrayにコピー
    Object[] tmpArray = new Object[length];
    // Growing copies every old slot and leaves the new slots null, so elemCount stays valid
    // without a recount.
    System.arraycopy(array, 0, tmpArray, 0, array.length);
    // ★最後にarray参照にtmpArray参照を上書きする
    array = tmpArray;

    // ★拡張時はelemCountは変わらない
  }


	// ★toString
	public String toString() {
	  StringBuffer buffer = new StringBuffer();
	
	  buffer.append("Array[\n");
	  // ★各要素をローインデックスから、アペンド
	  for (int ii = 0; ii < array.length; ii++) {
	  	String elemVal = "null";
	  	if (array[ii] != null) {
	    	elemVal = array[ii].toString();
	    }
	    buffer.append("  " + ii + ": " + elemVal + "\n");
	  }
	  buffer.append("]");
	
	  return buffer.toString();
	}
}
