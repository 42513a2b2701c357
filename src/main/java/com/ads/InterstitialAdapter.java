/*
 * Abstract ad adapter with two steps to implement: load, given params and a callback typed to this
 * adapter, then show.
 */
package com.ads;

import android.content.Context;

import java.util.Map;

/**
 * An interstitial: loads, then shows.
 */
public abstract class InterstitialAdapter extends AdBase {

    public abstract void load(Context context, Map<String, Object> params, AdCallback<InterstitialAdapter> callback);

    public abstract void show();
}
