package com.zendeno.utility.collect.v1_0;

/**
  I return whichever object is "larger".
**/

public interface Comparator {

  /**
   * Returns whichever argument is larger, as the same object. PriorityQueue compares the result
   * with ==.
   */
  Object compare(Object object1, Object object2);
}
