/*
 * Loads a native ad from the app's own ad server or from a preloaded provider, and binds it into a
 * caller-supplied layout. load reads the request parameters, then does one of three things: takes
 * an ad from an AdProvider, fails with code 2 when the URL, placement id or app id is empty, or
 * submits an AdLoadTask to a shared cached thread pool. The task reads this adapter's context and
 * settings and writes the chosen ad into its ad field. createView fills a view holder from that
 * AdConfig, fires an optional tracking URL and attaches an AdClickListener that reads the same
 * fields.
 */
package com.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeAdAdapter extends NativeAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.NATIVE_TAG);

    /**
     * Threads are created as needed and reused, so concurrent loads run in parallel; cacheLock
     * serialises their cache access.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * When true, clicks do not open the click URL and createView skips the tracking URL; set from
     * the placement options on each load.
     */
    boolean inAppOnly = false;

    /**
     * Set by load on the preloaded path and by AdLoadTask on the network path; the getters and
     * createView read it, returning null or no view while it is unset.
     */
    AdConfig ad;

    AdCallback<NativeAdapter> callback;

    Context context;
    /**
     * One lock shared by every AdLoadTask, so one task's cache read, select and write cannot
     * interleave with another's.
     */
    static final Object cacheLock = new Object();
    private UrlTracker tracker;
    private boolean trackingEnabled = true;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<NativeAdapter> callback) {

        // prepare environment
        this.context = context;

        // read adapter settings
        this.settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<>();
        String trackingInfo = AdHelper.getTrackingInfo(params);
        AdObserver observer = AdHelper.createObserver(trackingInfo, this);
        // The wrapped callback is the one passed to the task and stored in the field, so the
        // tracker and observer see every notification.
        AdCallback<NativeAdapter> trackerCallback = new AdCallbackWrapper<>(tracker, observer, callback);

        tracker.init(this, AdHelper.getTimeout(params), trackerCallback, logger);

        // keep the wrapped callback
        this.callback = trackerCallback;
        this.trackingEnabled = AdHelper.isTrackingEnabled(params);
        this.tracker = AdHelper.getUrlTracker(params);
        PlacementOptions options = AdHelper.getPlacementOptions(params);
        this.inAppOnly = options != null && options.inAppOnly;

        // read request params
        String url = AdHelper.getUrl(params);
        String adId = AdHelper.getPlacementId(params);
        // A placement id without text is replaced by the fallback id before the empty-parameter
        // check below.
        if (!StringUtils.hasText(adId)) {
            adId = AdHelper.getFallbackAdId(params);
        }
        String appId = AdHelper.getAppId(params);
        boolean useCache = AdHelper.isCacheEnabled(params);
        long cacheTtl = AdHelper.getCacheTtl(params);
        int loadCount = AdHelper.getLoadCount(params);
        String mode = AdHelper.getSelectionMode(params);
        AdProvider ads = options != null ? options.adProvider : null;

        // use a preloaded ad when one is provided
        if (ads != null) {
            // The preloaded path reports start and result within load and never touches the server
            // or the cache.
            trackerCallback.onStarted(this);
            AdConfig ad = ads.getAd();
            if (ad == null) {
                String error = AdKeys.ERROR_NO_PRELOADED_AD;
                AdHelper.notifyFailed(network, trackerCallback, this, 1, error, error);
            } else {
                this.ad = ad;
                AdHelper.notifyLoaded(network, trackerCallback, this);
            }
        } else if (StringUtils.isEmpty(url) || StringUtils.isEmpty(adId) || StringUtils.isEmpty(appId)) {
            String error = AdKeys.ERROR_MISSING_PARAMS;
            // Fails with code 2 without an onStarted call.
            AdHelper.notifyFailed(network, trackerCallback, this, 2, error, error);
        } else {

            trackerCallback.onStarted(this);
            // The timeout tracker is started only on this path, right before the task is queued.
            tracker.start();

            // set up task for the given
            // criteria
            AdLoadTask task = new AdLoadTask(
                    this,
                    useCache,
                    adId,
                    cacheTtl,
                    mode,
                    trackerCallback,
                    loadCount,
                    url,
                    appId
            );

            // execute task
            NativeAdAdapter.executor.submit(task);
        }
    }

    /**
     * Nothing is held that needs freeing; the ad stays set after destroy.
     */
    @Override
    public void destroy() {

    }

    public Object getImage() {
        return this.ad != null ? this.ad.getImageUrl() : null;
    }

    public Object getIcon() {
        return this.ad != null ? this.ad.getIconUrl() : null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    /**
     * Read by AdClickListener when the view is clicked.
     */
    public String getClickUrl() {
        return this.ad != null ? this.ad.getClickUrl() : null;
    }

    public String getAdLabel() {
        return AdKeys.AD_LABEL;
    }

    public String getTitle() {
        return this.ad != null ? this.ad.getTitle() : null;
    }

    public String getDescription() {
        return this.ad != null ? this.ad.getDescription() : null;
    }

    public String getAdvertiser() {
        return null;
    }

    /**
     * Always 0, so a rating view receives zero rather than the null the Cloudtech adapter gives.
     */
    public Double getRating() {
        return 0d;
    }

    public String getDisclaimer() {
        return null;
    }

    /**
     * A null, empty or non-String URL leaves the target unchanged.
     */
    public void loadImage(Object rawUrl, View target) {
        if (rawUrl instanceof String && !StringUtils.isEmpty((String) rawUrl)) {
            String url = (String) rawUrl;
            ImageLoader.getInstance().load(url, ImageTarget.of(target));
        }
    }

    public void registerClick(View view) {
        // Replaces any click listener already set on the view.
        view.setOnClickListener(new AdClickListener(this));
    }

    /**
     * Returns null when no ad is set, the binder gives no holder, or the holder has no root view.
     * The text views must be TextViews or null, because each is cast before its null check. The
     * call-to-action view gets the fixed ad label rather than button text.
     */
    @Override
    public View createView(Context context, NativeViewBinder binder, ViewGroup parent) {

        View adView = null;

        if (this.ad != null) {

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

                    // attach ad label
                    TextView labelView = (TextView) viewHolder.getCallToActionView();
                    if (labelView != null) {
                        labelView.setText(getAdLabel());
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

                    if (viewHolder.getRatingView() != null) {
                        viewHolder.setRating(getRating());
                    }

                    // attach main photo
                    View photoView = viewHolder.getImageView();
                    if (photoView instanceof ImageView) {
                        Object rawImageUrl = this.getImage();
                        loadImage(rawImageUrl, photoView);
                        photoView.setVisibility(View.VISIBLE);
                    }

                    // notify user
                    AdHelper.notifyShown(network, callback, this);

                    // calculate impressions
                    AdHelper.trackView(logger, network, contentView, this, callback, trackingEnabled);

                    // fire the tracking url, flagged when the advertised app is installed
                    if (!inAppOnly && tracker != null && !StringUtils.isEmpty(this.ad.getTrackingUrl())) {
                        String trackUrl = this.ad.getTrackingUrl();
                        if (isPackageInstalled(this.context, this.ad.getPackageName())) {
                            // The parameter is joined with an ampersand, so the URL is expected to
                            // carry a query already: a tracking URL ending in ?c=7 becomes ?c=7&
                            // followed by the INSTALLED_PARAM value and =1.
                            trackUrl += "&" + AdKeys.INSTALLED_PARAM + "=1";
                        }
                        tracker.track(trackUrl);
                    }

                    // attach click listener
                    registerClick(contentView);

                    // give it back to the caller
                    adView = contentView;
                }
            }
        }

        return adView;
    }

    /**
     * Any exception from the lookup, such as one for an unknown package name, yields false; only a
     * returned PackageInfo counts as installed. AdCache.selectAd also uses this to skip ads for
     * apps already on the device.
     */
    public static boolean isPackageInstalled(Context context, String pck) {
        boolean installed = false;
        try {
            // Only existence matters here.
            if (context.getPackageManager().getPackageInfo(pck, PackageManager.GET_META_DATA) != null) {
                installed = true;
            }
        } catch (Exception e) {
        }
        return installed;
    }
}
