package com.ads;

import android.view.ViewGroup;

/**
 * Implemented by the caller: the view an ad is placed into.
 */
public interface AdContainer {

    /**
     * The ad's view is placed into the group this returns.
     */
    ViewGroup getContainerView();
}
