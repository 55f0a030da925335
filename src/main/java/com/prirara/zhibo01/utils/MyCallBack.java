/*
 * Single-method callback that hands back one untyped result object.
 */
package com.prirara.zhibo01.utils;

public interface MyCallBack {
    void callback(Object object);
}
