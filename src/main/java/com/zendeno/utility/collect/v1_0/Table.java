package com.zendeno.utility.collect.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
<P>
  I am a Table.  I associate values with keys.  A key is a 
  row/column pair.  Each key must be unique and values can be the
  same.  
</P>
**/

public class Table {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------
  
  // ◎内部基本インスタンス
  // ◎head
  protected Binding head;

  // ◎size
  protected int size;

  // ------------------------------------------------------------
  // ☆constructor
  // ★空のTableを作る
  // ------------------------------------------------------------
  public Table() {
    // Bindings form a singly linked list searched linearly. The newest insert sits at the head.
    head = null;
    size = 0;
  }

  // ------------------------------------------------------------
  // 内部基本インスタンスクラス
  // ------------------------------------------------------------
  protected class Binding {

    // ------------------------------------------------------------
    // ☆constructor
    // ------------------------------------------------------------
    Binding (Object rowKey, Object columnKey, Object value) {
      this.rowKey    = rowKey;
      this.columnKey = columnKey;
      this.value     = value;
    }
    
    Binding next = null;
    Object rowKey;
    Object columnKey;
    Object value;
    
  }

  // -------------------------------------------------------------
  // methods
  // -------------------------------------------------------------
  // ★clear
  // headを切り離し、sizeをzeroへ
  
  public void clear() {
    head = null;
    size = 0;
  }

  // ★get すなわちキーから値を取り出す
  // rowKeyとcolumnKeyの両方が等しければ同じValueを取り出せるわけ（マップなので）
  // 組み合わせは無数にあるので（マップなのに）テーブル
  public Object get(Object rowKey, Object columnKey) {
    // Null keys are rejected. A null result means absent, because null values are never stored.
    Assertion.require(rowKey != null && columnKey != null);
    
    Object returnObj = null;
    OrderedPair orderedPair = search(rowKey, columnKey);
    if (orderedPair != null) {
      returnObj = ((Binding)orderedPair.second).value;
    }

  	return returnObj;
  }

  // ★getBindingCount
  public int getBindingCount() {
    return size;
  }

  // ★insert / update / delete をこの関数で行う
  // ★valueがnullならdelete
  public void put(Object rowKey, Object columnKey, Object value) {
    Assertion.require(rowKey != null && columnKey != null);
    OrderedPair orderedPair = search(rowKey, columnKey);
    
    // ★onlyInsert
  	if (orderedPair == null) {
  		if (value != null) {
	      // New bindings go in front of head, so recent inserts are found first.
	      Binding newBinding = new Binding(rowKey, columnKey, value);
	      // ★headの「前」にbindingを挿入
	      newBinding.next = head;

        // ★this.headを置き換え
        head = newBinding;

        ++size;
      } else {
      	// Deleting a key that does not exist changes nothing.
      	Assertion.doNothing();
      }
      return;
    }

  	// ★there exists key 
  	Binding  prevBinding  = (Binding)orderedPair.first;
  	Binding  curBinding  = (Binding)orderedPair.second;

    // ★value = null
    // --> delete
    if (value == null) {
      // ★prevBinding≠null ならばprevBinding.nextを、
      // ★CurBindingのnextに設定
      if (prevBinding != null) {
        // Unlinks the match. A null prevBinding means the match was the head.
        prevBinding.next      = curBinding.next;
      } else {
        // ★headのdeleteの特別処理
        head = curBinding.next;
      }
      --size;
      return;
    }

    // ★広義のupdate value！=null
    // --> update value
		// 値が同じでも上書きする
    curBinding.value = value;
  }

  // ★remove (delete)
  public void remove(Object rowKey, Object columnKey) {
    put(rowKey, columnKey, null);
  }

  // ★search
  // ★見つかれば(直前のBinding, 該当Binding)の組を返す
  protected OrderedPair search(Object rowKey, Object columnKey) {

    Binding prevBinding = null;
    Binding  curBinding = head;

    while (curBinding != null) {
      // Uses the stored keys' equals, and both keys must match. Each lookup walks up to size
      // bindings.
      if (curBinding.rowKey.equals(rowKey)
      && curBinding.columnKey.equals(columnKey)) {
        // Returns the previous binding and the match together so that put can unlink without a
        // second pass.
        return new OrderedPair(prevBinding, curBinding);
      }
      prevBinding = curBinding;
      curBinding  = curBinding.next;
    }
    return null;
  }

}
