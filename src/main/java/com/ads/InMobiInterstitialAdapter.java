package com.ads;

import android.content.Context;

import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * Interstitial from InMobi; loads once the SDK is started and the placement id is numeric.
 */
public class InMobiInterstitialAdapter extends InterstitialAdapter {
    private static final AdType placementKey = AdTypes.forName(AdKeys.TAG_INMOBI_INTERSTITIAL);

    private AdCallback<InterstitialAdapter> callback;
    private InMobiInterstitial interstitialAd;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
        adKey = AdUtils.getAdKey(params);

        AdTracker tracker = new AdTracker<InterstitialAdapter>();
        AdStats stats = AdUtils.createStats(AdUtils.getStatsId(params), this);
        callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, stats, callback);
        tracker.bind(this, AdUtils.getLoadTimeout(params), callback, placementKey);


        // Stored so show() can report through the wrapped callback.
        this.callback = callback;

        if (!AdUtils.isInMobiAvailable()) {
            AdUtils.reportError(session, callback, this, 6, AdKeys.MSG_NETWORK_DISABLED, AdKeys.MSG_NETWORK_DISABLED);
            return;
        }

        String placementId = AdUtils.getPlacementId(params);

        // Without initSdk, loading stops here with code 2.
        if (!InMobiHelper.isInitialized()) {
            String msg = "Inmobi not inited!";
            AdUtils.reportError(session, callback, this, 2, msg, null);
            return;
        }

        long longPlacementId = InMobiHelper.parseId(placementId);
        // A placement id that is not a number (-1) or is negative stops loading.
        if (longPlacementId < 0) {
            AdUtils.reportError(session, callback, this, 2,
                    AdKeys.MSG_INVALID_PLACEMENT + ":" + placementId, null);
            return;
        }

        InMobiInterstitial interstitial = new InMobiInterstitial(context, longPlacementId, new InMobiInterstitialListener(this, callback));
        interstitial.load();
        callback.onStarted(this);
        tracker.start();
        // Stored only after load succeeds in starting, so show() finds null after early errors.
        this.interstitialAd = interstitial;
    }

    @Override
    public void show() {
        // Nothing happens and nothing is reported until the ad is ready.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            return;
        }

        interstitialAd.show();
        AdUtils.reportShown(session, callback, this);
    }

    @Override
    public void destroy() {

    }
}
