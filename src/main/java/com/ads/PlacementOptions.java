package com.ads;

/**
 * A placement's options for the own ad server's native ads: in-app only (no click URL is
 * opened and no tracking URL fired) and a provider of a preloaded ad.
 */
public class PlacementOptions {

    /**
     * Both fields are public and start as false and null until a caller assigns them.
     */
    public boolean inAppOnly;

    public AdProvider adProvider;
}
