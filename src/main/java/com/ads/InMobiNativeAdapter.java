/*
 * Loads an InMobi native ad and renders it into a layout supplied by the app. load wraps the
 * callback and gates on SDK availability, helper initialisation and a numeric placement id. It
 * then starts an InMobiNative load whose listener fills customContent on success. The getters read
 * text and the icon from the SDK object and the media image from customContent, returning null
 * before a load. createView binds these values into the holder's views and reports the ad shown.
 * It then tracks the root view with a detach listener and routes taps to the SDK.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;

import java.util.Map;

public class InMobiNativeAdapter extends NativeAdapter {
    private static final AdType logger = AdTypes.get(AdKeys.TAG_INMOBI_NATIVE);

    private AdCallback<NativeAdapter> callback;
    /**
     * native 广告
     */
    InMobiNative nativeAd;

    /**
     * 整合
     */
    NativeContent customContent;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<NativeAdapter> callback) {
        settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<NativeAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        callback = new AdCallbackWrapper<NativeAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        // Stored so createView can report through the same wrapped callback.
        this.callback = callback;

        if (!AdHelper.isInMobiAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String placementId = AdHelper.getPlacementId(params);

        if (!InMobiHelper.isInitialized()) {
            String msg = "Inmobi not inited!";
            AdHelper.notifyFailed(network, callback, this, 2, msg, null);
            return;
        }

        long longPlacementId = InMobiHelper.parseId(placementId);
        if (longPlacementId < 0) {
            AdHelper.notifyFailed(network, callback, this, 2,
                    AdKeys.MSG_INVALID_PLACEMENT + ":" + placementId, null);
            return;
        }

        InMobiNative nativeAd = new InMobiNative(context, longPlacementId, new InMobiNativeListener(this, callback));
        nativeAd.load();
        callback.onStarted(this);
        tracker.start();

        // Set only after the load starts; the getters, createView and NativeClickListener all
        // treat null as "no ad".
        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public Object getMediaUrl() {
        // Null until InMobiNativeListener sets customContent on a successful load.
        return customContent == null ? null : customContent.getImage();
    }

    public Object getIconUrl() {
        return nativeAd == null ? null : nativeAd.getAdIconUrl();
    }

    @Override
    public String getExtraText() {
        return null;
    }

    public String getCallToAction() {
        return nativeAd == null ? null : nativeAd.getAdCtaText();
    }

    public String getTitle() {
        return nativeAd == null ? null : nativeAd.getAdTitle();
    }

    public String getDescription() {
        return nativeAd == null ? null : nativeAd.getAdDescription();
    }

    public String getSponsoredText() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdChoicesText() {
        return null;
    }

    /**
     * Accepts a ContentItem, using its url, or a plain String. Any other type, a null, or an empty
     * url loads nothing.
     */
    public void loadImage(Object url, View view) {
        if (url instanceof ContentItem) {
            ContentItem ci = (ContentItem) url;
            String realUrl = ci.getUrl();
            if (!StringUtils.isEmpty(realUrl)) {
                ImageLoader.getInstance().load(realUrl, ImageTarget.of(view));
            }
        }

        if (url instanceof String) {
            String real = (String) url;
            if (!StringUtils.isEmpty(real)) {
                ImageLoader.getInstance().load(real, ImageTarget.of(view));
            }
        }
    }

    public void registerClick(View view) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(new NativeClickListener(this));
    }

    public void unregisterClick(View root) {
        // Clears any click listener on the view, not only one set by registerClick.
        root.setOnClickListener(null);
    }

    @Override
    public View createView(Context context, NativeViewBinder binder, ViewGroup adContent) {
        // Returns null with no shown event in three cases: no ad has started loading, the binder
        // gives no holder, or the holder has no root view.
        if (nativeAd == null) {
            return null;
        }

        NativeViewHolder holder = binder.createHolder(adContent);
        if (holder == null) {
            return null;
        }

        View root = holder.getRootView();
        if (root == null) {
            return null;
        }

        View iconView = holder.getIconView();
        if (iconView != null) {
            loadImage(getIconUrl(), iconView);
        }

        // The title, description, call-to-action, ad-choices and sponsored views are cast to
        // TextView, so the holder must supply TextViews or null for them. Ad-choices and sponsored
        // text are set to null here.
        TextView titleText = (TextView)holder.getTitleView();
        if (titleText != null) {
            titleText.setText(getTitle());
        }

        TextView descText = (TextView)holder.getDescriptionView();
        if (descText != null) {
            descText.setText(getDescription());
        }

        TextView ctaBtn = (TextView)holder.getCallToActionView();
        if (ctaBtn != null) {
            ctaBtn.setText(getCallToAction());
        }

        TextView adChoiceText = (TextView)holder.getAdChoicesView();
        if (adChoiceText != null) {
            adChoiceText.setText(getAdChoicesText());
        }

        TextView sponsoredText = (TextView)holder.getSponsoredView();
        if (sponsoredText != null) {
            sponsoredText.setText(getSponsoredText());
        }

        // The rating view receives the null value from getStarRating through holder.setRating.
        if (holder.getRatingView() != null) {
            holder.setRating(getStarRating());
        }

        View media = holder.getImageView();
        // Only ImageView media is filled and made visible; other media views are left untouched.
        if (media != null && (media instanceof ImageView)) {
            // 仅支持图片
            loadImage(getMediaUrl(), media);
            media.setVisibility(View.VISIBLE);
        }

        // Rendering the view is what counts as the shown event, and it is reported before view
        // tracking starts.
        AdHelper.notifyShown(network, callback, this);

        // 注册点击!
        AdHelper.trackView(logger, network, root, this, callback,
                true, new NativeAttachListener(this));
        // Registered last on the root; NativeAttachListener clears it when the root leaves its
        // window.
        registerClick(root);
        return root;
    }
}
