package com.zendeno.utility.collect.v1_0;

/**
<P>
  I am an ordered pair of two items.
</P>

**/

public class OrderedPair {

  // -------------------------------------------------------------
  // instance variables
  // -------------------------------------------------------------

  public Object first;
  /**
   * Table.search stores the previous binding in first and the matching binding in second.
   */
  public Object second;

  // -------------------------------------------------------------
  // ☆constructors
  // -------------------------------------------------------------
  // ★OrderedPair
  public OrderedPair(Object first, Object second) {
    this.first = first;
    this.second = second;;
  }

  // -------------------------------------------------------------
  // below are all methods
  // -------------------------------------------------------------


  // ☆★hashCode hashCodeを、first値・second値の両方を混ぜたものにする。
  // このようにすると、例えば
  // new OrderedPair("BB","CC")とnew OrderedPair("CC","BB")が
  // 同じハッシュコードになる。

  public int hashCode() {
		// Multiplication is symmetric, so ("BB","CC") and ("CC","BB") hash equal. A null first or
		// second throws NullPointerException.
		return first.hashCode() * second.hashCode();
  }

  // ★toString
  public String toString() {
    return "OrderedPair[\n" + "  " + first + "\n"
    + "  " + second + "\n" + "]";
  };
}
