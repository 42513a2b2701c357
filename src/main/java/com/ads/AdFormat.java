package com.ads;

/**
 * An ad's format: the flags of the "format" param.
 */
public enum AdFormat {

    INTERSTITIAL(2);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
