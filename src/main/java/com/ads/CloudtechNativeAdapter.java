/*
 * Requests a Cloudtech advanced native ad and binds its content into a caller-supplied layout.
 * load wraps the callback and records the tracking choice. When the SDK is available, it requests
 * the ad with a NativeEventListener that reports the result, and keeps the returned
 * CTAdvanceNative in a field. The getters read from that object and return null while it is unset.
 * createView uses them to fill a view holder, then reports the show, starts impression tracking
 * and registers the root view as the click area.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloudtech.ads.core.CTAdvanceNative;
import com.cloudtech.ads.core.CTService;
import com.cloudtech.ads.enums.CTImageRatioType;

import java.util.Map;

public class CloudtechNativeAdapter extends NativeAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.CT_NATIVE_TAG);

    private AdCallback<NativeAdapter> callback;

    private CTAdvanceNative nativeAd;

    private boolean trackingEnabled = true;

    private boolean preferLargeImage = true;

    @Override
    public void load(
            Context context,
            Map<String, Object> params,
            AdCallback<NativeAdapter> callback) {

        // read adapter settings
        this.settings = AdHelper.getSettings(params);

        // wrap the given callback
        String trackingInfo = AdHelper.getTrackingInfo(params);
        AdTracker tracker = new AdTracker<>();
        AdObserver observer = AdHelper.createObserver(trackingInfo, this);
        callback = new AdCallbackWrapper<>(tracker, observer, callback);

        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        // remember given callback for
        // further state
        this.callback = callback;
        this.trackingEnabled = AdHelper.isTrackingEnabled(params);
        this.preferLargeImage = AdHelper.isLargeImagePreferred(params);

        if (!AdHelper.isCloudtechAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
        } else {

            // create listener
            NativeEventListener listener = new NativeEventListener(this, callback);

            // request the native ad
            String adId = AdHelper.getPlacementId(params);
            // Images are requested in the SDK's 19:10 ratio.
            CTAdvanceNative nativeAd = CTService.getAdvanceNative(
                    adId,
                    context,
                    CTImageRatioType.RATIO_19_TO_10,
                    listener);

            // onStarted is sent after the request call, unlike NativeAdAdapter, which sends it
            // before.
            callback.onStarted(this);

            // start tracker
            tracker.start();

            this.nativeAd = nativeAd;
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * The getters return null until load has stored the native ad. Advertiser, rating, disclaimer
     * and privacy URL have no source here and are always null.
     */
    public Object getImage() {
        return this.nativeAd == null ? null : this.nativeAd.getImageUrl();
    }

    public Object getIcon() {
        return this.nativeAd != null ? this.nativeAd.getIconUrl() : null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    public String getButtonText() {
        return this.nativeAd != null ? this.nativeAd.getButtonStr() : null;
    }

    public String getTitle() {
        return this.nativeAd != null ? this.nativeAd.getTitle() : null;
    }

    public String getDescription() {
        return this.nativeAd != null ? this.nativeAd.getDesc() : null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getRating() {
        return null;
    }

    public String getDisclaimer() {
        return null;
    }

    /**
     * Only String URLs are loaded; a null or any other type leaves the target untouched.
     */
    public void loadImage(Object rawUrl, View target) {
        if (rawUrl instanceof String) {

            // loading
            String url = (String) rawUrl;
            ImageLoader.getInstance().load(url, ImageTarget.of(target));
        }
    }

    public void registerClick(View view) {
        if (this.nativeAd != null) {
            // Click handling is left to the SDK, which is given the view as its click area.
            this.nativeAd.registeADClickArea(view);
        }
    }

    /**
     * Returns null when no native ad is stored, the binder gives no holder, or the holder has no
     * root view. The title, description, call-to-action, disclaimer and advertiser views must be
     * TextViews or null, since each is cast before its null check.
     */
    @Override
    public View createView(Context context, NativeViewBinder binder, ViewGroup parent) {

        View adView = null;

        if (this.nativeAd != null) {

            NativeViewHolder viewHolder = binder.createHolder(parent);
            if (viewHolder != null) {

                View contentView = viewHolder.getRootView();
                if (contentView != null) {

                    // attach icon
                    View iconView = viewHolder.getIconView();
                    if (iconView != null) {
                        Object rawUrl = this.getIcon();
                        loadImage(rawUrl, iconView);
                    }

                    // attach title
                    TextView titleView = (TextView) viewHolder.getTitleView();
                    if (titleView != null) {
                        titleView.setText(getTitle());
                    }

                    // attach description
                    TextView descView = (TextView) viewHolder.getDescriptionView();
                    if (descView != null) {
                        descView.setText(getDescription());
                    }

                    // attach button text
                    TextView labelView = (TextView) viewHolder.getCallToActionView();
                    if (labelView != null) {
                        labelView.setText(getButtonText());
                    }

                    // attach disclaimer
                    TextView disclaimerView = (TextView) viewHolder.getDisclaimerView();
                    if (disclaimerView != null) {
                        disclaimerView.setText(getDisclaimer());
                    }

                    // attach advertiser
                    TextView advertiserView = (TextView) viewHolder.getAdvertiserView();
                    if (advertiserView != null) {
                        advertiserView.setText(getAdvertiser());
                    }

                    // attach rating
                    if (viewHolder.getRatingView() != null) {
                        // setRating receives null here, since getRating has no value for this
                        // network.
                        viewHolder.setRating(getRating());
                    }

                    // attach photo
                    View photoView = viewHolder.getImageView();
                    if (photoView instanceof ImageView) {
                        Object rawImageUrl = this.getImage();
                        loadImage(rawImageUrl, photoView);
                        // The photo view is made visible even when getImage is null and nothing is
                        // loaded into it.
                        photoView.setVisibility(View.VISIBLE);
                    }

                    // notify user
                    AdHelper.notifyShown(network, callback, this);

                    // calculate impressions
                    AdHelper.trackView(logger, network, contentView, this, callback, trackingEnabled);

                    // attach click listener
                    registerClick(contentView);

                    // give it back to the caller
                    adView = contentView;
                }
            }
        }

        // Each successful call runs notifyShown, trackView and registerClick again on the new root
        // view.
        return adView;
    }
}
