/*
 * Takes no arguments and returns nothing, so any state it needs must live in the implementing
 * object.
 */
package com.ads;

// 执行的动作
public interface SimpleCallback {
    void onAction();
}
