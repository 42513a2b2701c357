package com.ads;

import android.content.Context;

import java.util.Map;

/**
 * A fullscreen (video or rewarded) ad: loads, shows, and hears the host's lifecycle.
 */
public abstract class FullscreenAdapter extends AdBase {

    public abstract void load(Context context, Map<String, Object> params, AdCallback<FullscreenAdapter> callback);

    public abstract void show();

    /**
     * These lifecycle hooks do nothing by default, so a subclass overrides only the ones it needs.
     */
    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onClose(Context context) {
    }
}
