/*
 * Base of banner ads: a subclass loads with a callback typed to BannerAdapter and then returns its
 * view, while onPause and onResume do nothing unless overridden.
 */
package com.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * A banner: loads, then gives its view.
 */
public abstract class BannerAdapter extends AdBase {

    public abstract void load(Context context, Map<String, Object> params, AdCallback<BannerAdapter> callback);

    public abstract View getView();

    public void onPause() {
    }

    public void onResume() {
    }
}
