/*
 * Wraps one already loaded Facebook NativeAd as a NativeAdapter. load stores the callback,
 * attaches an FbNativeAdListener bound to it and reports the ad as loaded at once. createView then
 * fills a holder's title, description and call-to-action views from the ad, reports it shown and
 * registers the root view with the SDK.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.Map;

/**
 * One ad of a Facebook native batch. It arrives loaded; its events go to the callback given to load.
 */
class FbNativeAd extends NativeAdapter {
    private final NativeAd nativeAd;
    private AdCallback<NativeAdapter> callback;

    FbNativeAd(Map<String, Object> extras, NativeAd nativeAd) {
        this.settings = AdHelper.getSettings(extras);
        this.nativeAd = nativeAd;
    }

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<NativeAdapter> callback) {
        // Must run before createView, which reports shown through this callback.
        this.callback = callback;
        nativeAd.setAdListener(new FbNativeAdListener(this, callback));
        AdHelper.notifyLoaded(network, callback, this);
    }

    @Override
    public View createView(Context context, NativeViewBinder binder, ViewGroup parent) {
        NativeViewHolder holder = binder.createHolder(parent);
        View root = holder == null ? null : holder.getRootView();
        // With no holder or no root view, nothing is filled or reported and the caller gets null.
        if (root == null) {
            return null;
        }

        TextView titleText = (TextView) holder.getTitleView();
        if (titleText != null) {
            titleText.setText(nativeAd.getAdTitle());
        }

        TextView descText = (TextView) holder.getDescriptionView();
        if (descText != null) {
            descText.setText(nativeAd.getAdBody());
        }

        TextView ctaBtn = (TextView) holder.getCallToActionView();
        if (ctaBtn != null) {
            ctaBtn.setText(nativeAd.getAdCallToAction());
        }

        // Shown is reported each time a view is built, just before the SDK registration.
        AdHelper.notifyShown(network, callback, this);
        // The SDK reports the view's impression and clicks.
        nativeAd.registerViewForInteraction(root);
        return root;
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
