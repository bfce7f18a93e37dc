/*
 * Walks an object array from index 0. hasMoreElements moves past null slots, so the nextElement
 * call that follows returns a non-null value.
 */
package com.zendeno.utility.collect.v1_0;

import java.util.Enumeration;

class ArrayEnumerator implements Enumeration {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------

  Object[] array;
  int index;


  // -------------------------------------------------------------
  // ☆constructors
  // -------------------------------------------------------------
  ArrayEnumerator(Object[] array) {
    this.array = array;
    this.index = 0;
  }

  // -------------------------------------------------------------
  // below are all methods
  // -------------------------------------------------------------
  // ★hasMoreElements
  public boolean hasMoreElements() {
    Object value;

    // 末尾を越えたら要素なし
    if (index >= array.length) return false;
    value = array[index];

    // 次がnullの時は（その次に）進める。先に「インデックス」でindexを進めるので
    // なるべく前者の条件で処理させないようにする
    while (null == value) {
      if (++index >= array.length) return false;
      value = array[index];
    }
    return true;
  }

  // ★nextElement
  public Object nextElement() {
    // nextElement does not skip nulls itself, so calling it without hasMoreElements first can
    // return a null slot; past the end it returns null.
    return (index < array.length) ? array[index++] : null;
  }
}
