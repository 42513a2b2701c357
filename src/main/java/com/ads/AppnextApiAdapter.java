/*
 * Fetches a batch of Appnext ads through AppnextAPI, for callers that build their own ad views
 * from the list. load wraps the callback and fails with code 6 when Appnext is absent. Otherwise
 * it finishes any earlier API object, creates a new one for the placement id, requests the
 * configured number of ads and reports onStarted. AppnextApiAdListener fills ads when the batch
 * arrives, and getAds returns it.
 */
package com.ads;

import android.content.Context;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;

import java.util.List;
import java.util.Map;

public class AppnextApiAdapter extends ApiAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPNEXT_API);

    /**
     * The API object of the latest load that reached the SDK. destroy finishes it.
     */
    private AppnextAPI api;

    /**
     * The batch of the last load, set by AppnextApiAdListener.
     */
    List<AppnextAd> ads;

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<ApiAdapter> listener)
    {
        // Settings are read before the availability check.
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

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppnextAvailable())
        {
            // A missing Appnext SDK is reported with code 6, and the same key is used as message
            // and extra.
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            // Returns before destroy, so an earlier API object and its batch stay in place.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        String key =
            AdHelper.getPlacementId(params);

        // The ad count from the settings in params sets the batch size of the request.
        int count =
            AdHelper.getSettings(params).getAdCount();

        // A second load finishes the API object of the first.
        destroy();

        AppnextAPI api =
            new AppnextAPI(context, key);

        // The listener carries this load's wrapped callback, so results go to the current caller.
        api
            .setAdListener(
                new AppnextApiAdListener(
                    this, callback, params, api, context));

        AppnextAdRequest request =
            new AppnextAdRequest()
                .setCount(count);

        // The listener is attached before the request starts.
        api
            .loadAds(request);

        callback
            .onStarted(this);

        tracker
            .start();

        // Replaced only after the new request starts. The next load or destroy finishes this
        // object.
        this
            .api =
                api;
    }

    ////////////////////////////////////////////////////////////////////

    public List<AppnextAd> getAds() {
        // Null until the first batch arrives. A failed load or a new request leaves the previous
        // batch in place until a new success.
        return ads;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // api stays set after finish, so each destroy calls finish on the same object again.
        if(api != null) {
            api
                .finish();
        }
    }

    ////////////////////////////////////////////////////////////////////

}
