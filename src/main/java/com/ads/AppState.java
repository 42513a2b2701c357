/*
 * Process-wide mutable counters and a timestamp, held as static fields that start at zero.
 */
package com.ads;

public class AppState {
    public static int stateInt = 0;
    public static long stateTime =0;
    public static int stateCount = 0;
}
