package com.ads;

/**
 * Records the events of one adapter under its tracking info through the library's logger.
 */
public class AdObserver {

    private static final AdType logger = AdTypes.get(AdKeys.OBSERVER_TAG);

    private final String trackingInfo;
    private final Object adapter;

    public AdObserver(String trackingInfo, Object adapter) {
        this.trackingInfo = trackingInfo;
        this.adapter = adapter;
    }

    public void record(String event) {
        // The adapter must not be null. A null trackingInfo is logged as "null".
        logger.d(trackingInfo + " " + adapter.getClass().getSimpleName() + " " + event);
    }
}
