package com.ads;

/**
 * Bit flags held in an int.
 */
public class FlagUtils {

    /**
     * True only when every bit of flag is set in flags, so a zero flag always gives true.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
