/*
 * Loads a Cloudtech banner. load wraps the caller's callback with a timeout tracker and an
 * observer, and fails with code 6 when the Cloudtech SDK is not available. Otherwise it requests
 * the banner with a BannerEventListener that reports the load result. The returned CTNative is
 * exposed through getView; destroy, onPause and onResume do nothing.
 */
package com.ads;

import android.content.Context;
import android.view.View;

import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;

import java.util.Map;

public class CloudtechBannerAdapter extends BannerAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.CT_BANNER_TAG);

    private CTNative bannerView;

    @Override
    public void load(
            Context context,
            Map<String, Object> params,
            AdCallback<BannerAdapter> callback
    ) {

        // read adapter settings
        this.settings = AdHelper.getSettings(params);

        // wrap the given callback
        String trackingInfo = AdHelper.getTrackingInfo(params);
        AdTracker tracker = new AdTracker<>();
        AdObserver observer = AdHelper.createObserver(trackingInfo, this);
        // From here on the parameter holds the wrapper, so the listener and every notification
        // pass through the tracker and observer.
        callback = new AdCallbackWrapper<>(tracker, observer, callback);

        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        if (!AdHelper.isCloudtechAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
        } else {

            // attach listener to instance
            BannerEventListener listener = new BannerEventListener(this, callback);

            // load banner view
            String adId = AdHelper.getPlacementId(params);
            CTNative bannerView = CTService.getBanner(adId, false, context, listener);

            callback.onStarted(this);

            // start tracker
            tracker.start();

            // track impression
            AdHelper.trackView(CloudtechBannerAdapter.logger, network, bannerView, this, callback, AdHelper.isTrackingEnabled(params));

            // Assigned only on the available path, so getView stays null after a code-6 failure
            // and returns the view as soon as load returns, before the listener reports.
            this.bannerView = bannerView;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public View getView() {
        return this.bannerView;
    }
}
