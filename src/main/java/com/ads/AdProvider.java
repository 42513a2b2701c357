package com.ads;

/**
 * Implemented by the caller: gives a preloaded ad, or null when it has none.
 */
public interface AdProvider {

    /**
     * May return null, so callers must check before use.
     */
    AdConfig getAd();
}
