/*
 * Loads and shows an Appnext interstitial for a placement id taken from params. load wraps the
 * caller's callback with a tracker and an observer and fails at once with code 6 when the SDK is
 * absent. Otherwise it builds the Interstitial, gives it five callback objects that each hold this
 * adapter and the wrapper, and starts the load. show and destroy read the stored Interstitial into
 * a local before acting on it.
 */
package com.ads;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

import java.util.Map;

/**
 * Interstitial adapter for Appnext: loads an Interstitial and shows it once it is loaded.
 */
public class AppnextInterstitialAdapter extends InterstitialAdapter
{
    ///////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPNEXT_INTERSTITIAL);

    /**
     * The wrapped callback from the last load, used by show to report that the ad was shown.
     */
    private AdCallback<InterstitialAdapter> listener;
    /**
     * Holds the ad of the last load that got past the SDK check; null before any such load.
     */
    private Interstitial interstitial;

    ///////////////////////////////////////////////////////////////////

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

        // Wrapper of the tracker, the observer and the caller's callback; the failure path and
        // every SDK callback below report through it.
        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        // Set up with the timeout from params here; its timing begins only after the load has been
        // requested.
        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the SDK check, so show reports through this load's wrapper.
        this
            .listener =
                callback;

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppnextAvailable())
        {
            // Without the SDK the load fails with code 6 and interstitial keeps its old value.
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

        String key =
            AdHelper.getPlacementId(params);

        // The placement id from params selects the placement the Interstitial loads.
        Interstitial interstitial =
            new Interstitial(context, key);

        // Only the loaded callback is also given the Interstitial itself; the other four get just
        // this adapter and the wrapper.
        interstitial
            .setOnAdLoadedCallback(new AppnextInterstitialLoadListener(this, interstitial, callback));

        interstitial
            .setOnAdErrorCallback(new AppnextInterstitialHolder(this, callback));

        interstitial
            .setOnAdOpenedCallback(new AppnextInterstitialOpenedListener(this, callback));

        interstitial
            .setOnAdClickedCallback(new AppnextInterstitialClickListener(this, callback));

        interstitial
            .setOnAdClosedCallback(new AppnextInterstitialClosedListener(this, callback));

        // Starts the fetch; results come back through the five callbacks set above.
        interstitial
            .loadAd();

        // onStarted follows the load request, and the tracker starts after it.
        callback
            .onStarted(this);

        tracker
            .start();

        // Set only after all callbacks are attached and the load has begun.
        this
            .interstitial =
                interstitial;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void show()
    {
        // Read once into a local, so the loaded check and showAd act on the same object.
        Interstitial interstitial =
            this.interstitial;

        // Does nothing unless an interstitial exists and has finished loading.
        if((interstitial == null)
            || !interstitial.isAdLoaded()) return;

        interstitial
            .showAd();

        // The shown report uses the wrapper stored by the latest load.
        AdHelper
            .notifyShown(network, listener, this);
    }

    ///////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        Interstitial interstitial =
            this.interstitial;

        // Null until a load gets past the SDK check, so destroy does nothing before then.
        if(interstitial != null) {
            interstitial
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
