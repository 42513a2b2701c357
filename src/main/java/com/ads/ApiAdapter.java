package com.ads;

import android.content.Context;

import java.util.Map;

/**
 * An ad network's API that loads ads as data.
 */
public abstract class ApiAdapter extends AdBase {

    /**
     * Results go to the callback; this method returns nothing.
     */
    public abstract void load(Context context, Map<String, Object> params, AdCallback<ApiAdapter> callback);
}
