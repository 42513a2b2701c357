package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * A native ad: loads, then fills the binder's views and gives back the ad's root view.
 */
public abstract class NativeAdapter extends AdBase {

    public abstract void load(Context context, Map<String, Object> params, AdCallback<NativeAdapter> callback);

    public abstract View createView(Context context, NativeViewBinder binder, ViewGroup parent);

    /**
     * Optional details default to null, and callers must treat null as absent.
     */
    public String getPrivacyUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getExtraText() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }
}
