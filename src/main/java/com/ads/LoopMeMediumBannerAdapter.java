/*
 * Loads a LoopMe banner for a medium slot, following the same flow as the regular LoopMe banner
 * adapter but with its own ad type, listener and attach listener and a 320 by 250 dp fallback
 * size. load wraps the callback with a tracker and an observer, fails with code 6 when the SDK is
 * absent, binds a view whose dp size is converted to pixels, starts loading, reports started and
 * tracks the view. The banner field is set last, so the lifecycle methods ignore calls until a
 * load got that far.
 */
package com.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.loopme.LoopMeBanner;
import com.loopme.LoopMeBannerView;

import java.util.Map;

public class LoopMeMediumBannerAdapter extends BannerAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.LOOPME_MEDIUM_BANNER);
    private LoopMeBanner banner;

    public LoopMeMediumBannerAdapter() {
        super();
    }

    @Override
    public void load(Context context, Map<String, Object> params, final AdCallback<BannerAdapter> callback) {
        this.settings = AdHelper.getSettings(params);

        AdTracker<BannerAdapter> tracker = new AdTracker<BannerAdapter>();

        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

        // The tracker gets the same wrapper that the listener and trackView receive, and it is
        // initialised before the availability check so that the failure goes through it too.
        AdCallbackWrapper<BannerAdapter> wrapper = new AdCallbackWrapper<BannerAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), wrapper, logger);

        if (!AdHelper.isLoopMeAvailable()) {
            AdHelper.notifyFailed(network, wrapper, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String appKey = AdHelper.getPlacementId(params);
        String adSize = AdHelper.getAdSize(params);
        Point p = AdHelper.parseSize(adSize);

        if (p == null) {
            // Used whenever parseSize returns null; 320 by 250 dp then goes through dpToPx for
            // both sides.
            p = new Point(320, 250);
        }

        LoopMeBanner banner;
        banner = LoopMeBanner.getInstance(appKey, context);
        banner.setListener(new LoopMeMediumBannerListener(this, wrapper));
        banner.bindView(new LoopMeBannerView(context, DisplayUtils.dpToPx(context, p.x), DisplayUtils.dpToPx(context, p.y)));
        banner.load();

        // Started is reported and the timeout tracker started only after the SDK load call was
        // issued.
        wrapper.onStarted(this);
        tracker.start();

        // The attach listener handed to trackView calls show on the banner when its view attaches
        // to a window.
        AdHelper.trackView(logger, network, banner.getBannerView(), this, wrapper, AdHelper.isTrackingEnabled(params),
                new LoopMeMediumBannerAttachListener(this, banner));

        this.banner = banner;
    }

    @Override
    public View getView() {
        // Null until load has stored the banner.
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
