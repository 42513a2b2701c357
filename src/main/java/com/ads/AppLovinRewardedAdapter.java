/*
 * Loads and shows an AppLovin ad as a rewarded fullscreen ad. load wraps the caller's callback
 * with a tracker and an observer. If the SDK is absent it fails at once; otherwise it builds the
 * SDK ad. This adapter itself is the ad's load and reward listener, and separate objects holding
 * the wrapper handle display, click and playback. adReceived, failedToReceiveAd and
 * userRewardVerified pass the SDK's results on to the stored wrapper.
 */
package com.ads;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

/**
 * Rewarded adapter for AppLovin: hears the load and the reward itself, and display, click and
 * video playback through its listeners; show displays the ad once it is ready.
 */
public class AppLovinRewardedAdapter extends FullscreenAdapter
    implements AppLovinAdLoadListener, AppLovinAdRewardListener
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPLOVIN_REWARDED);

    ////////////////////////////////////////////////////////////////////

    private AdCallback<FullscreenAdapter> listener;
    /**
     * Null until a load gets past the SDK check; show and destroy test for it.
     */
    private AppLovinInterstitialAd rewardedAd;

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<FullscreenAdapter> listener)
    {
        settings =
            AdHelper.getSettings(params);

        ////////////////////////////////////////////////////////////////////

        AdTracker tracker =
            new AdTracker<>();

        AdObserver observer =
            AdHelper.createObserver(
                AdHelper.getTrackingInfo(params), this);

        // Wrapper of the tracker, the observer and the caller's listener. It is kept in listener
        // and given to the display, click and playback listeners, so every report of this load
        // goes through it.
        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the SDK check, so the failure path and the SDK callbacks on this adapter
        // report through the same wrapper.
        this
            .listener = callback;

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppLovinAvailable())
        {
            // Fails with code 6 and the network-unavailable key as reason and detail; returns
            // before any SDK ad exists or the tracker starts.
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

        AppLovinInterstitialAd rewardedAd =
            new AppLovinInterstitialAd(context);

        // This adapter receives the load result itself, in adReceived or failedToReceiveAd.
        rewardedAd
            .setAdLoadListener(this);

        // This adapter also receives the reward, in userRewardVerified.
        rewardedAd
            .setAdRewardListener(this);

        rewardedAd
            .setAdDisplayListener(new AppLovinRewardedDisplayListener(this, callback));

        rewardedAd
            .setAdClickListener(new AppLovinRewardedClickListener(this, callback));

        // Video playback events go to a listener that also holds the wrapper.
        rewardedAd
            .setAdVideoPlaybackListener(new AppLovinRewardedPlaybackListener(this, callback));

        rewardedAd
            .loadNextAd();

        callback
            .onStarted(this);

        // The tracker's timing begins only after onStarted has been reported.
        tracker
            .start();

        this
            .rewardedAd =
                rewardedAd;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adReceived()
    {
        // A successful load is reported through the wrapper built in load, so it reaches the
        // tracker and observer along with the caller.
        listener
            .onLoaded(this);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void failedToReceiveAd(
        int errorCode)
    {
        // SDK failures are reported with code 1, the SDK's error code as message and extra.
        listener
            .onFailed(
                this,
                1,
                String.valueOf(errorCode),
                errorCode);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void userRewardVerified()
    {
        // The reward goes on as a holder of this adapter and its callback.
        listener
            .onRewarded(this, new AppLovinRewardedHolder(this, listener));
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void show()
    {
        // Does nothing unless an ad is loaded and ready.
        if((rewardedAd == null)
            || !rewardedAd.isReady()) return;

        rewardedAd
            .show();

        // Reports shown through the load's wrapper right after the SDK's show call.
        AdHelper
            .notifyShown(network, listener, this);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // Guarded for a destroy before any load, or after a load that stopped at the SDK check.
        if(rewardedAd != null) {
            rewardedAd
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
