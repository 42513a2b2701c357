package com.ads;

/**
 * An ad's format: the flags of the "format" param (AdHelper.getFormat).
 */
public enum AdFormat {

    /**
     * These values are distinct bits, so one format param can hold both flags.
     */
    INTERSTITIAL(2),
    FULLSCREEN(4);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
