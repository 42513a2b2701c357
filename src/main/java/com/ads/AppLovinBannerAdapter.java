/*
 * Loads a standard AppLovin banner view and passes the host's lifecycle calls on to that view.
 * load wraps the caller's callback and fails with code 6 when the AppLovin SDK is absent.
 * Otherwise it builds an AppLovinAdView of AppLovinAdSize.BANNER with separate load, display and
 * click listeners, all reporting to the wrapped callback. After loadNextAd it reports onStarted,
 * starts the tracker and starts view tracking. It then stores the view for getView, onPause,
 * onResume and destroy, each of which checks it for null.
 */
package com.ads;

import android.content.Context;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;

import java.util.Map;

public class AppLovinBannerAdapter extends BannerAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPLOVIN_BANNER);

    ////////////////////////////////////////////////////////////////////

    private AppLovinAdView adView;

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<BannerAdapter> listener)
    {
        // Settings are read from params before anything else, including before the availability
        // check.
        settings =
            AdHelper.getSettings(params);

        ////////////////////////////////////////////////////////////////////

        AdTracker tracker =
            new AdTracker<>();

        AdObserver observer =
            AdHelper.createObserver(
                AdHelper.getTrackingInfo(params), this);

        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        // The tracker is set up with the timeout before the SDK check, so the early failure below
        // is reported through a ready tracker.
        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppLovinAvailable())
        {
            // A missing SDK is reported with code 6, and the same key is used as message and
            // extra.
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            // Returns before any view exists, so adView keeps its earlier value.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        AppLovinAdSize adSize =
            AppLovinAdSize.BANNER;

        // The size is fixed at BANNER, and no size is read from params.
        AppLovinAdView adView =
            new AppLovinAdView(adSize, context);

        // Load results reach the callback through this listener: onLoaded on success, onFailed
        // with code 1 on failure.
        AppLovinBannerLoadListener
            loadListener =
                new AppLovinBannerLoadListener(this, callback);

        adView
            .setAdLoadListener(loadListener);

        // Display events become impressions and closes on the same callback.
        AppLovinBannerDisplayListener
            displayListener =
                new AppLovinBannerDisplayListener(this, callback);

        adView
            .setAdDisplayListener(displayListener);

        // Clicks are forwarded to the same callback.
        AppLovinBannerClickListener
            clickListener =
                new AppLovinBannerClickListener(this, callback);

        adView
            .setAdClickListener(clickListener);

        // All three listeners are attached before the request starts.
        adView
            .loadNextAd();

        callback
            .onStarted(this);

        tracker
            .start();

        // View tracking starts on the new view, using the tracking flag from params.
        AdHelper
            .trackView(
                logger,
                network,
                adView,
                this,
                callback,
                AdHelper
                    .isTrackingEnabled(params));

        // Stored last. Before the first load gets this far, getView returns null and the pause,
        // resume and destroy calls do nothing.
        this
            .adView =
                adView;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public View getView() {
        // Returned as soon as load has stored it, even while its ad is still loading.
        return
            adView;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onPause()
    {
        // Skips the call when no view has been created yet.
        if(adView != null) {
            adView
                .pause();
        }
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onResume()
    {
        if(adView != null) {
            adView
                .resume();
        }
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // The field is not cleared, so getView still returns the destroyed view.
        if(adView != null) {
            adView
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
