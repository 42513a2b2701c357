/*
 * Loads and shows an AppLovin interstitial. load reads the settings and wraps the caller's
 * callback with a tracker and an observer. If the SDK is absent it fails at once; otherwise it
 * builds the SDK ad, attaches four listener objects that report back to this adapter, and starts
 * loading. show and destroy then act on the ad stored at the end of load.
 */
package com.ads;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;

import java.util.Map;

/**
 * Interstitial adapter for AppLovin: load, display, click and reward listeners that report to the
 * adapter's callback; show displays the ad once it is ready.
 */
public class AppLovinInterstitialAdapter extends InterstitialAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPLOVIN_INTERSTITIAL);

    ////////////////////////////////////////////////////////////////////

    /**
     * The wrapped callback from the last load; the listeners keep only the adapter and report to
     * it.
     */
    AdCallback<InterstitialAdapter> listener;
    /**
     * Stays null until a load gets past the SDK check; show and destroy test for that.
     */
    private AppLovinInterstitialAd interstitialAd;

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<InterstitialAdapter> listener)
    {
        settings =
            AdHelper.getSettings(params);

        ////////////////////////////////////////////////////////////////////

        AdTracker tracker =
            new AdTracker<>();

        AdObserver observer =
            AdHelper.createObserver(
                AdHelper.getTrackingInfo(params), this);

        // Wraps the caller's listener with the tracker and observer; every later report of this
        // load goes through this wrapper, not the caller's listener.
        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        // The tracker gets the timeout from params and the wrapper here, but its timing begins
        // only at start, after the fetch is requested.
        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the SDK check, so the failure path and later reports use this load's
        // wrapper.
        this
            .listener = callback;

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppLovinAvailable())
        {
            // Without the SDK the load fails with code 6, with the network-unavailable key as both
            // reason and detail; no ad is created and the tracker never starts.
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            return;
        }

        ////////////////////////////////////////////////////////////////////

        AppLovinInterstitialAd interstitialAd =
            new AppLovinInterstitialAd(context);

        interstitialAd
            .setAdLoadListener(new AppLovinInterstitialLoadListener(this));

        interstitialAd
            .setAdDisplayListener(new AppLovinInterstitialDisplayListener(this));

        interstitialAd
            .setAdClickListener(new AppLovinInterstitialClickListener(this));

        interstitialAd
            .setAdRewardListener(new AppLovinInterstitialRewardListener(this));

        // Starts the fetch; the load listener set above receives its outcome.
        interstitialAd
            .loadNextAd();

        // onStarted is reported after the fetch is requested and before the tracker starts.
        callback
            .onStarted(this);

        tracker
            .start();

        // Assigned last, so show sees no ad until every listener is attached.
        this
            .interstitialAd =
                interstitialAd;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void show()
    {
        // Does nothing unless an ad is loaded and ready.
        if((interstitialAd == null)
            || !interstitialAd.isReady()) return;

        interstitialAd
            .show();

        // Reports shown through the stored wrapper right after the SDK's show call.
        AdHelper
            .notifyShown(network, listener, this);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // Guarded because destroy can come before any load, or after a load that stopped at the
        // SDK check.
        if(interstitialAd != null) {
            interstitialAd
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
