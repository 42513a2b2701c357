/*
 * Loads and later shows an Amazon full-screen interstitial. load wraps the caller's callback with
 * a tracker and observer, stores it in listener, and fails with code 6 if the Amazon SDK is
 * absent. Otherwise it creates an InterstitialAd, attaches an AmazonInterstitialAdListener and
 * requests the ad. show uses the ad kept by the last load, shows it only when the SDK reports it
 * ready, and then reports the showing through the stored callback.
 */
package com.ads;

import android.content.Context;

import com.amazon.device.ads.InterstitialAd;

import java.util.Map;

public class AmazonInterstitialAdapter extends InterstitialAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.AMAZON_INTERSTITIAL);

    /**
     * Holds the wrapped callback from the last load, which show uses to report the shown ad.
     */
    private AdCallback<InterstitialAdapter> listener;
    /**
     * Set only after a load has started its request. An early return leaves the previous ad here.
     */
    private InterstitialAd interstitialAd;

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

        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the availability check, so show reports through this load's callback even
        // when the load stopped early.
        this
            .listener = callback;

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAmazonAvailable())
        {
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            // Returns before any InterstitialAd exists, so show later finds the old ad or null.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        InterstitialAd interstitialAd =
            new InterstitialAd(context);

        AmazonInterstitialAdListener adListener =
            new AmazonInterstitialAdListener(this, callback);

        // The listener is attached before loadAd, so load results go to this load's callback.
        interstitialAd
            .setListener(adListener);

        interstitialAd
            .loadAd();

        callback
            .onStarted(this);

        tracker
            .start();

        // Replaces any earlier ad only once the new request has started.
        this
            .interstitialAd =
                interstitialAd;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void show()
    {
        // Read into a local, so the checks and showAd act on the same object.
        InterstitialAd interstitialAd =
            this.interstitialAd;

        // When no load reached the SDK, or the ad has not finished loading, show does nothing and
        // reports nothing.
        if((interstitialAd == null)
            || !interstitialAd.isReady()) return;

        interstitialAd
            .showAd();

        // notifyShown runs right after showAd returns, using the callback stored by load.
        AdHelper
            .notifyShown(network, listener, this);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
    }

    ////////////////////////////////////////////////////////////////////

}
