/*
 * Loads a LoopMe banner and exposes its view. load wraps the caller's callback with a tracker and
 * an observer, fails with code 6 when the SDK is unavailable, and otherwise binds a view whose dp
 * size is converted to pixels, starts the load, reports started and hands the view to trackView.
 * LoopMeBannerListener reports load results through the wrapper, and LoopMeBannerAttachListener,
 * passed to trackView, calls show when the view attaches. The banner field is set only at the end
 * of load, so getView, onPause, onResume and destroy do nothing until a load gets past the
 * availability check.
 */
package com.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.loopme.LoopMeBanner;
import com.loopme.LoopMeBannerView;

import java.util.Map;

/**
 * Banner adapter that loads a LoopMe banner into a view sized from the params and reports
 * through a wrapped callback.
 */
public class LoopMeBannerAdapter extends BannerAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.LOOPME_BANNER);
    private LoopMeBanner banner;

    public LoopMeBannerAdapter() {
        super();
    }

    @Override
    public void load(Context context, Map<String, Object> params, final AdCallback<BannerAdapter> callback) {
        // Settings are stored on the adapter before anything else, so later lookups see them
        // even when loading fails early.
        this.settings = AdHelper.getSettings(params);

        // The tracker is initialised with the wrapper and timeout before any early return, so the
        // availability failure also goes through the wrapper.
        AdTracker<BannerAdapter> tracker = new AdTracker<BannerAdapter>();

        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

        AdCallbackWrapper<BannerAdapter> wrapper = new AdCallbackWrapper<BannerAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), wrapper, logger);

        if (!AdHelper.isLoopMeAvailable()) {
            AdHelper.notifyFailed(network, wrapper, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String appKey = AdHelper.getPlacementId(params);
        String adSize = AdHelper.getAdSize(params);
        Point p = AdHelper.parseSize(adSize);

        // A size that parseSize returns null for falls back to 320 by 50 dp; both sides then go
        // through DisplayUtils.dpToPx.
        if (p == null) {
            p = new Point(320, 50);
        }

        LoopMeBanner banner;
        banner = LoopMeBanner.getInstance(appKey, context);
        banner.setListener(new LoopMeBannerListener(this, wrapper));
        banner.bindView(new LoopMeBannerView(context, DisplayUtils.dpToPx(context, p.x), DisplayUtils.dpToPx(context, p.y)));
        banner.load();

        // Started is reported, and the tracker started, only after the SDK load call has been
        // issued.
        wrapper.onStarted(this);
        tracker.start();

        AdHelper.trackView(logger, network, banner.getBannerView(), this, wrapper, AdHelper.isTrackingEnabled(params),
                new LoopMeBannerAttachListener(this, banner));

        // Stored last, so getView returns null until this point.
        this.banner = banner;
    }

    @Override
    public View getView() {
        return banner != null ? banner.getBannerView() : null;
    }

    @Override
    public void onPause() {
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }

}
