package com.ads;

/**
 * Base of every ad adapter: the library's logger and the placement's settings of the last load.
 */
public abstract class AdBase {

    /**
     * Resolved once when the class loads and shared by every adapter.
     */
    protected static final AdType network = AdTypes.get(AdKeys.NETWORK_TAG);

    /**
     * Null until a subclass stores the settings of a load.
     */
    protected AdConfig settings;

    public void destroy() {
    }
}
