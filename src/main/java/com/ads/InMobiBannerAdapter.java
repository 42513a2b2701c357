/*
 * Loads an InMobi banner and exposes it as this adapter's view. load wraps the callback with a
 * tracker and observer. It fails early, with code 6 or 2, when the SDK is unavailable,
 * InMobiHelper is not initialised, the context yields no Activity, or the placement id is not a
 * non-negative long. Otherwise it builds the banner at the parsed size and attaches
 * InMobiBannerListener. It then starts the load and the tracker, and hands the view to
 * AdHelper.trackView.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public class InMobiBannerAdapter extends BannerAdapter {
    private static final AdType logger = AdTypes.get(AdKeys.TAG_INMOBI_BANNER);

    private InMobiBanner bannerView;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<BannerAdapter> callback) {
        settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<BannerAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        callback = new AdCallbackWrapper<BannerAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        if (!AdHelper.isInMobiAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String placementId = AdHelper.getPlacementId(params);
        Point size = parseSize(AdHelper.getAdSize(params));

        if (!InMobiHelper.isInitialized()) {
            String msg = "Inmobi not inited!";
            AdHelper.notifyFailed(network, callback, this, 2, msg, null);
            return;
        }

        Activity activity = AdHelper.getActivity(context);

        if (activity == null) {
            String msg = "context not a activity!";
            AdHelper.notifyFailed(network, callback, this, 2, msg, null);
            return;
        }

        long longPlacementId = InMobiHelper.parseId(placementId);
        // parseId returns -1 when Long.parseLong throws. For example, "abc" fails here with
        // message MSG_INVALID_PLACEMENT + ":abc".
        if (longPlacementId < 0) {
            AdHelper.notifyFailed(network, callback, this, 2,
                    AdKeys.MSG_INVALID_PLACEMENT + ":" + placementId, null);
            return;
        }

        bannerView = new InMobiBanner(activity, longPlacementId);
        bannerView.setBannerSize(size.x, size.y);
        bannerView.setListener(new InMobiBannerListener(this, callback));
        bannerView.load();
        callback.onStarted(this);
        tracker.start();

        AdHelper.trackView(logger, network, bannerView, this, callback,
                AdHelper.isTrackingEnabled(params));
    }

    @Override
    public View getView() {
        // Null until a load passes every gate and builds the banner.
        return bannerView;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 尺寸
     */
    public static Point parseSize(String size) {
        // A null result from AdHelper.parseSize becomes a new 320x50 point, so this method never
        // returns null.
        Point sized = AdHelper.parseSize(size);
        if (sized == null) {
            sized = new Point(320, 50);
        }
        return sized;
    }
}
