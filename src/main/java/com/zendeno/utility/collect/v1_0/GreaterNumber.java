package com.zendeno.utility.collect.v1_0;

/**
<P>
  This class implements a Compare over Numbers.
  The number that is 'larger' by value gets returned.
</P>
**/

public class GreaterNumber implements Comparator {

  // ★compare
  public Object compare(Object a, Object b) {
    // Arguments that are not Numbers throw ClassCastException. Values are compared as doubles.
    Number arg1 = (Number) a;
    Number arg2 = (Number) b;

    // ☆値が等しい時、a(arg1)が返される
    if (arg1.doubleValue() >= arg2.doubleValue()) {
      return arg1;
    } else {
      return arg2;
    }
  }
}
