/*
 * Holds the single binding id constant, _all, whose value is zero.
 */
package com.prirara.zhibo01;

public class BR {
  public static final int _all = 0;
}
