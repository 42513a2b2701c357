/*
 * Loads an Amazon ad into a container view taken from the load params, either as an AdLayout
 * banner or as a ModelessInterstitialAd, chosen by a bit in the format value. load first reads
 * settings, builds a tracker, an observer and a wrapping callback, and initialises the tracker
 * with the timeout. It fails early with code 6 when the Amazon SDK is absent, or with code 2 when
 * no container view is found. Otherwise it attaches one AmazonBannerAdListener, starts the
 * request, reports onStarted, starts the tracker and keeps the SDK object in adObject for getView
 * and destroy.
 */
package com.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.ModelessInterstitialAd;

import java.util.Map;

public class AmazonBannerAdapter extends BannerAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.AMAZON_BANNER);

    /**
     * Holds the AdLayout or the ModelessInterstitialAd of the last load that reached the SDK. An
     * early return leaves the earlier value in place.
     */
    private Object adObject;

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<BannerAdapter> listener)
    {
        settings =
            AdHelper.getSettings(params);

        ////////////////////////////////////////////////////////////////////

        AdTracker tracker =
            new AdTracker<>();

        AdObserver observer =
            AdHelper.createObserver(
                AdHelper.getTrackingInfo(params), this);

        // Wraps the caller's listener so tracker and observer see every event
        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        // The tracker gets this adapter, the timeout and the wrapped callback before any check
        // below. The early failures are therefore reported after the tracker is set up.
        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAmazonAvailable())
        {
            // Reports a missing SDK with code 6 and uses the same key as both message and extra.
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            // Returns before adObject is touched, so an ad from an earlier load stays held.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        AdContainer container =
            AdHelper.getContainer(params);

        // A null container and a container without a view both end in the code 2 failure below.
        ViewGroup parent =
            (container != null)
                ? container.getContainerView()
                : null;

        if(parent == null)
        {
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    2,
                    AdKeys.NO_CONTAINER,
                    AdKeys.NO_CONTAINER);

            // Returns without creating any SDK object, and no onStarted is sent.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        boolean mediumRectangle =
            FlagUtils.isSet(AdHelper.getFormat(params), AdFormat.INTERSTITIAL.getValue());

        // The requested size is mapped to the SDK's AdSize, with AdSize.SIZE_AUTO passed as the
        // fallback.
        AdSize adSize =
            SizeUtils.toAdSize(
                AdHelper.getAdSize(params),
                AdSize.SIZE_AUTO);

        // One listener serves whichever branch runs below and forwards SDK events to the wrapped
        // callback.
        AmazonBannerAdListener
            adListener =
                new AmazonBannerAdListener(this, callback);

        // Branches on the bit tested above. When the bit is clear, a banner view is built and
        // added to the parent. When it is set, a modeless ad is built on the parent itself.
        if(!mediumRectangle)
        {
            AdLayout adView =
                new AdLayout(context, adSize);

            // Pixel dimensions come from the same AdSize, so the view's layout params match the
            // requested ad size.
            Point p =
                SizeUtils.toPixels(context, adSize);

            adView
                .setLayoutParams(
                    new ViewGroup.LayoutParams(p.x, p.y));

            adView
                .setListener(adListener);

            // The view is attached to the parent before loadAd starts the request.
            parent
                .addView(adView);

            adView
                .loadAd();

            // In both branches, onStarted and tracker.start follow the load request, and adObject
            // is set last.
            callback
                .onStarted(this);

            tracker
                .start();

            adObject =
                adView;
        }
        else
        {
            // The modeless ad receives the parent directly instead of being added to it here.
            ModelessInterstitialAd modelessAd =
                new ModelessInterstitialAd(parent);

            modelessAd
                .setListener(adListener);

            modelessAd
                .loadAd();

            callback
                .onStarted(this);

            tracker
                .start();

            adObject =
                modelessAd;
        }
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public View getView() {
        // Returns the banner view after a banner load. Returns null before any load, and for any
        // held object that is not a View.
        return
            (adObject instanceof View)
                ? (View)adObject
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onPause() {
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // Each SDK type is released through its own destroy. adObject is not cleared, so a later
        // getView or destroy still sees the same object.
        if(adObject instanceof AdLayout) {
            ((AdLayout)adObject)
                .destroy();
        } if(adObject instanceof ModelessInterstitialAd) {
            ((ModelessInterstitialAd)adObject)
                .destroy();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
