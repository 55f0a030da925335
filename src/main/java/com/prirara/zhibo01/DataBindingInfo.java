/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.prirara.zhibo01;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
