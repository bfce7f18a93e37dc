/*
 * First-in first-out queue over a singly linked chain of SNode objects: pull points at the oldest
 * node, push at the newest, and size counts the nodes. push links a node from SNode.create after
 * the push end. pull unlinks the node at the pull end, reads its element and returns the node to
 * SNode's shared free list with SNode.free. Null elements are rejected at push, which keeps a null
 * from pull meaning that the queue was empty.
 */
package com.zendeno.utility.collect.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
  I am a Queue.

  The head/pull is the next element.
  The tail/push is the last element in the queue.
**/

public class Queue {
  /**
   * Head of the chain, the next node to be pulled; null when the queue is empty.
   */
  protected SNode pull;
  protected SNode push;
  protected int size;

  // ------------------------------------------------------------
  // ☆constructor
  // ★空のQueueを作る
  // ------------------------------------------------------------
  public Queue() {
    pull = null;
    push = null;
    size = 0;
  }

  // ------------------------------------------------------------
  // ★クラス不変条件
  // pullとpushがどちらもnull、またはpushがnullでなければtrue
  // 然らざればfalse
  // ------------------------------------------------------------
  protected boolean invariant() {
    return (pull == null && push == null)
      || (push != null && push != null);
  }

  // ------------------------------------------------------------
  // ★isEmpty　※ポインタ値は変更しない・できないメソッド
  // ------------------------------------------------------------
  public synchronized boolean isEmpty() {
    Assertion.require(invariant());
    return pull == null && push == null;
  }

  // -------------------------------------------------------------
  // ★pull
  // -------------------------------------------------------------
  public synchronized Object pull() {
    if (isEmpty()) {
      return null;
    }
    
    // ★pullノードを破棄
    SNode pullSNode = pull;
    pull = pull.next;
    // size() still holds the old count here, so a value of 1 means the last node is leaving and
    // push must be cleared too; pull.next is already null in that case.
    push = (size() == 1) ? null : push;
    
    // The element is read before SNode.free, because free nulls the node's elem and puts the node
    // back in the pool for reuse.
    Object retObject = pullSNode.elem;
    SNode.free(pullSNode);
    size--;

    Assertion.ensure(invariant());
    return retObject;
  }

  // -------------------------------------------------------------
  // ★push
  // -------------------------------------------------------------
  public synchronized void push(Object elem) {
    Assertion.require(elem != null);

    // ★キャッシュからsNodeを得る（またはなければ作る）
    SNode sNode = SNode.create(elem);
		
    // ★isEmpty==trueならpush = pull= element;
    // ★trueでないならpush = push.next;
    if (isEmpty() == true) {
      // An empty queue gets a one-node chain with both ends on the new node; otherwise the node is
      // linked after the current tail and becomes the new tail.
      pull = sNode;
      push = sNode;
    } else {
      push.next = sNode;
      push = push.next;
    }
    // size is kept in step with the chain, because pull reads size() to detect the last node.
    size++;
    Assertion.ensure(invariant());
  }

  // ------------------------------------------------------------
  // ★size
  // ------------------------------------------------------------
  public int size() {
    return size;
  }

  // ------------------------------------------------------------
  // ★toString
  // ------------------------------------------------------------
  public String toString() {
    // SNode.toString recurses along next, so the whole chain prints as comma-separated elements
    // from oldest to newest.
    return (pull != null)
      ? "Queue( " + pull + " )"
      : "Queue( )";
  }
}
