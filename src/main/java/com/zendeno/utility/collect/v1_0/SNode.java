package com.zendeno.utility.collect.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
<P>
	I am a singly-linked node.
</P>

<P>
	I have a static "cache" that I use to save/return
	free SNodes.  
</P>
<P>
  Note that SNode.free() must be called to actually use the cache.
</P>

**/

public class SNode {
  protected Object elem;
  protected SNode  next;

  /**
   * The free list is static, so every Queue draws nodes from the same pool: create and free lock
   * the class.
   */
  protected static SNode freeHead = null;
  protected static int cacheSize = 0;

  // ------------------------------------------------------------
  // ★SNode
  // ★mutable
  // ------------------------------------------------------------
  protected SNode(Object elem) {
    this.elem = elem;
    this.next = null;
  }

  // ------------------------------------------------------------
  // ☆cacheSize
  // ------------------------------------------------------------
  public static int cacheSize() {
    return cacheSize;
  }

  // ------------------------------------------------------------
  // ★clearCache
  // ------------------------------------------------------------
  public static synchronized void clearCache() {
    freeHead = null;
    cacheSize = 0;
  }

  // ------------------------------------------------------------
  // ☆create
  // ------------------------------------------------------------
  static synchronized SNode create(Object elem) {
    // ☆キャッシュが空の時のみこのif文に入る
    if (freeHead == null) {
      // An empty pool allocates a new node and leaves cacheSize unchanged.
      return (new SNode(elem));
    }
    // ★freeHeadがnext参照するのでnullポインタになる可能性はない
    SNode answer = freeHead;
    freeHead = freeHead.next;

    // reinitialize
    answer.elem = elem;
    // Clears the link so a reused node does not carry its old neighbour into the list.
    answer.next = null;

    --cacheSize;
    return answer;
  }
  
  // ★ensureCacheSize
  public void ensureCacheSize(int cacheSize) {
    // The parameter shadows the static field, and cacheSize() reads the static pool count. The
    // pool is only topped up, never shrunk. For example, a pool of 3 with ensureCacheSize(5) adds
    // 2.
    Assertion.require(cacheSize >= 0);
    
    if (cacheSize() < cacheSize == true) {
      int neededCount = cacheSize - cacheSize();
			for (int ii = 0; ii < neededCount; ++ii) {
				SNode.free(new SNode(null));
			}
    }
    
  }

  // ------------------------------------------------------------
  // ☆free  ユーザからは使われない
  // static SNode create(Object elem)に対する
  // static void free(SNode sNode)
  // ------------------------------------------------------------
  static synchronized void free(SNode sNode) {

    // sNode must be non-null. It is pushed onto the head of the pool, and elem is cleared so
    // pooled nodes do not keep elements reachable.
    if (freeHead == null) {
			//  ☆ここではSNodeがnullでない場合を前提にしてるので注意
    	sNode.next = null;
    	sNode.elem = null;
      freeHead         = sNode;
    } else {
    	sNode.next = freeHead;
    	sNode.elem = null;
      freeHead         = sNode;
    }
    ++cacheSize;
  }

  // ------------------------------------------------------------
  // ★toString
  // ------------------------------------------------------------
  public String toString() {
    // Joins this element and all following ones with commas, recursively. Every elem must be
    // non-null.
    return (next == null)
      ?					elem.toString()
      : elem.toString() + "," + next.toString();
  }
}
