/*
 * Loads and shows an Appnext full-screen or rewarded video. load wraps the callback, stores it for
 * show, and fails with code 6 when Appnext is absent. Otherwise it builds a FullScreenVideo or a
 * RewardedVideo for the placement id, wires six SDK callbacks to small listener objects sharing
 * the wrapped callback, requests the ad and reports onStarted. show plays the held video only once
 * the SDK reports it loaded, then reports it shown. destroy releases the held video.
 */
package com.ads;

import android.content.Context;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.fullscreen.Video;

import java.util.Map;

public class AppnextVideoAdapter extends FullscreenAdapter
{
    ///////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPNEXT_VIDEO);

    /**
     * The wrapped callback from the last load, used by show to report that the ad was shown.
     */
    private AdCallback<FullscreenAdapter> listener;
    /**
     * Set only after a load reaches the SDK, and left in place on an early return.
     */
    Video video;

    ///////////////////////////////////////////////////////////////////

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

        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the availability check, so show reports through this load's callback.
        this
            .listener =
                callback;

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppnextAvailable())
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

            return;
        }

        ////////////////////////////////////////////////////////////////////

        String key =
            AdHelper.getPlacementId(params);

        // The fullscreen format gets a plain video, every other format a rewarded one
        boolean isFullscreen =
            (AdHelper.getFormat(params) == AdFormat.FULLSCREEN.getValue());

        Video video;

        // Example: a format equal to FULLSCREEN's value builds a FullScreenVideo. Any other value
        // builds a RewardedVideo, including a combination that contains that bit, because the test
        // is equality.
        if(isFullscreen) video =
            new FullScreenVideo(context, key);
        else video =
            new RewardedVideo(context, key);

        // Each SDK hook gets its own listener object, all sharing this adapter and the wrapped
        // callback.
        video
            .setOnAdLoadedCallback(new AppnextVideoLoadedListener(this, callback));

        video
            .setOnAdErrorCallback(new AppnextVideoErrorListener(this, callback));

        video
            .setOnAdOpenedCallback(new AppnextVideoOpenedListener(this, callback));

        video
            .setOnAdClickedCallback(new AppnextVideoClickListener(this, callback));

        video
            .setOnAdClosedCallback(new AppnextVideoClosedListener(this, callback));

        video
            .setOnVideoEndedCallback(
                new VideoEndedListener(this, callback));

        // All six hooks are set before the request starts.
        video
            .loadAd();

        callback
            .onStarted(this);

        tracker
            .start();

        // Replaces any earlier video only once the new request has started.
        this
            .video =
                video;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void show()
    {
        Video video =
            this.video;

        // Without a held video, or before the SDK reports it loaded, show neither plays nor
        // reports anything.
        if((video == null)
            || !video.isAdLoaded()) return;

        video
            .showAd();

        // The showing is reported right after showAd returns.
        AdHelper
            .notifyShown(network, listener, this);
    }

    ///////////////////////////////////////////////////////////////////

    @Override
    public void onResume(Context context) {
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onPause(Context context) {
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onStop(Context context) {
    }

    ///////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        Video video =
            this.video;

        // The field keeps the destroyed video, so a later show still checks isAdLoaded on it.
        if(video != null) {
            video
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
