package com.ads;

/**
 * The ad formats, as the params' format value (AdHelper.getFormat) gives them.
 */
public enum AdFormat {

    INTERSTITIAL(1),
    FULLSCREEN(2);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
