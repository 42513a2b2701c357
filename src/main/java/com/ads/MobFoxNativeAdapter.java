/*
 * Loads a MobFox native ad and turns it into a bound Android view. load wraps the callback,
 * records the tracking and auto-refresh flags, and fails with code 6 when the SDK is missing or
 * code 2 without an inventory hash; otherwise it starts a Native loader. MobFoxNativeListener
 * later fills nativeAd and customEvent and reports loaded, and only after that does createView
 * fill a holder from the binder with the ad's images and texts, report shown, track the view and
 * register it for interaction. The accessors read positional lists from nativeAd; advertiser,
 * privacy URL, rating and price always return null.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.TextItem;

import java.util.List;
import java.util.Map;

public class MobFoxNativeAdapter extends NativeAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.MOBFOX_NATIVE);
    /**
     * Both flags default to true and are overwritten from the params on each load.
     */
    private boolean autoRefresh = true;
    /**
     * Non-null only once load has passed both checks; createView requires it.
     */
    private Native nativeLoader;
    /**
     * Package-private so MobFoxNativeListener can set it, together with customEvent, when the ad
     * is ready; null until then.
     */
    NativeAd nativeAd;
    /**
     * Needed by registerNativeView; while it is null, neither interaction registration nor tracker
     * firing happens.
     */
    CustomEventNative customEvent;
    private AdCallback<NativeAdapter> callback;
    /**
     * Kept from load for the fireTrackers call in registerNativeView.
     */
    private Context context;
    /**
     * Read by createView when it hands the view to trackView.
     */
    private boolean trackingEnabled = true;

    public MobFoxNativeAdapter() {
        super();
    }

    @Override
    public void load(Context ctx, Map<String, Object> params,
                       AdCallback<NativeAdapter> callback) {
        // Stored before any check, so the context is kept even when load later fails.
        this.context = ctx;
        this.settings = AdHelper.getSettings(params);
        AdTracker<NativeAdapter> tracker = new AdTracker<NativeAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params),
                this);
        // The wrapper replaces the parameter, so the tracker, the listener and the field share it.
        callback = new AdCallbackWrapper<NativeAdapter>(tracker, observer,
                callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);
        this.callback = callback;

        trackingEnabled = AdHelper.isTrackingEnabled(params);
        this.autoRefresh = AdHelper.isAutoRefresh(params);

        if (!AdHelper.isMobFoxAvailable()) {
            AdHelper.notifyFailed(network, callback, this,
                    6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String inventoryHash = null;
        if (settings != null) inventoryHash = settings.getInventoryHash();

        if (StringUtils.isEmpty(inventoryHash)) {
            AdHelper.notifyFailed(network, callback, this,
                    2, AdKeys.MISSING_INVENTORY_HASH, AdKeys.MISSING_INVENTORY_HASH);
            return;
        }

        Native nativeLoader = new Native(ctx);
        nativeLoader.setListener(new MobFoxNativeListener(this, callback));
        nativeLoader.setReadyListener(new MobFoxNativeReadyListener(this));
        // The hash goes straight to load rather than to a setter, as it does in the banner and
        // interstitial adapters.
        nativeLoader.load(inventoryHash);

        callback.onStarted(this);
        tracker.start();

        // The loader is stored only once loading has started; createView needs both it and
        // nativeAd.
        this.nativeLoader = nativeLoader;
    }

    @Override
    public void destroy() {
    }

    /**
     * Returns the first image when the list holds one, otherwise null.
     */
    public Object getIconImage() {
        List<ImageItem> images = nativeAd != null ? nativeAd.getImages() : null;
        return (images != null && images.size() > 0 ? images.get(0) : null);
    }

    /**
     * Returns the second image when the list holds two or more entries.
     */
    public Object getMainImage() {
        List<ImageItem> images = nativeAd != null ? nativeAd.getImages() : null;
        return (images != null && images.size() > 1 ? images.get(1) : null);
    }

    @Override
    public String getAdvertiser() {
        // Always null, and createView does not read it.
        return null;
    }

    /**
     * Text getters index by position: title 0, body 1, call to action 2, each null when the list
     * is shorter.
     */
    public String getTitle() {
        List<TextItem> texts = nativeAd != null ? nativeAd.getTexts() : null;
        return (texts != null && texts.size() > 0 ? texts.get(0).getText() : null);
    }

    public String getBody() {
        List<TextItem> texts = nativeAd != null ? nativeAd.getTexts() : null;
        return (texts != null && texts.size() > 1 ? texts.get(1).getText() : null);
    }

    public String getCallToAction() {
        List<TextItem> texts = nativeAd != null ? nativeAd.getTexts() : null;
        return (texts != null && texts.size() > 2 ? texts.get(2).getText() : null);
    }

    /**
     * Always null, so createView sets the privacy view's text to null.
     */
    public String getPrivacyUrl() {
        return null;
    }

    /**
     * Always null, so createView passes null to setRating.
     */
    public Double getStarRating() {
        return null;
    }

    /**
     * Always null, so createView sets the price view's text to null.
     */
    public String getPrice() {
        return null;
    }

    /**
     * Anything other than an ImageItem, including the null that the image getters return for a
     * short list, is ignored, and the view keeps its current content.
     */
    public void loadImage(Object image, View v) {
        if (image instanceof ImageItem) {
            ImageLoader.getInstance().load(((ImageItem) image).getUrl(),
                    ImageTarget.of(v));
        }
    }

    /**
     * Both steps need customEvent; when customEvent is set but nativeAd is null, only the
     * interaction registration happens.
     */
    public void registerNativeView(View v) {
        if (customEvent != null) {
            customEvent.registerViewForInteraction(v);
            if (nativeAd != null) {
                // Runs on every call, and createView calls this method each time, so each created
                // view fires the trackers again.
                nativeAd.fireTrackers(context);
            }
        }
    }

    @Override
    public View createView(Context ctx, NativeViewBinder binder, ViewGroup parent) {
        // Returns null before the listener has delivered an ad or after load stopped early, so
        // callers must handle a missing view.
        if (nativeLoader == null || nativeAd == null) return null;

        View view = null;
        NativeViewHolder holder = binder.createHolder(parent);
        // A null holder or root view also yields null, and then nothing is reported shown, tracked
        // or registered.
        if (holder == null) return null;

        view = holder.getRootView();
        if (view == null) return null;

        View icon = holder.getIconView();
        if (icon != null) {
            loadImage(getIconImage(), icon);
        }

        // These slots are cast to TextView, so a binder must supply TextViews here; any other
        // non-null view type throws ClassCastException.
        TextView title = (TextView) holder.getTitleView();
        if (title != null) {
            title.setText(getTitle());
        }

        TextView text = (TextView) holder.getDescriptionView();
        if (text != null) {
            text.setText(getBody());
        }

        TextView cta = (TextView) holder.getCallToActionView();
        if (cta != null) {
            cta.setText(getCallToAction());
        }

        TextView price = (TextView) holder.getPriceView();
        if (price != null) {
            price.setText(getPrice());
        }

        TextView privacyUrl = (TextView) holder.getPrivacyView();
        if (privacyUrl != null) {
            privacyUrl.setText(getPrivacyUrl());
        }

        // setRating is reached only when a rating view exists, and it receives null because
        // getStarRating always returns null.
        if (holder.getRatingView() != null) {
            holder.setRating(getStarRating());
        }

        View mainImage = holder.getImageView();
        // The instanceof test already excludes null; an image view of another type is left
        // untouched, visibility included.
        if (mainImage != null && mainImage instanceof ImageView) {
            loadImage(getMainImage(), mainImage);
            // Made visible even when getMainImage returned null and nothing was loaded into it.
            mainImage.setVisibility(View.VISIBLE);
        }

        // Shown is reported every time a view is created, before view tracking and
        // registration.
        AdHelper.notifyShown(network, callback, this);

        AdHelper.trackView(logger, network, view, this, callback,
                trackingEnabled);

        // Registration comes last, after shown and tracking, and fires the ad's trackers through
        // registerNativeView.
        registerNativeView(view);

        return view;
    }

}
