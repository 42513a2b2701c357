/*
 * Receives the result of an Appnext API batch request for one AppnextApiAdapter load. On success
 * it stores the list on the adapter before reporting onLoaded. On error it reports onFailed with
 * code 1 and the message. The load params, the API object and the context are kept as fields from
 * construction.
 */
package com.ads;

import android.content.Context;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;

import java.util.ArrayList;
import java.util.Map;

class AppnextApiAdListener
    implements AppnextAPI.AppnextAdListener
{
    ////////////////////////////////////////////////////////////////////

    final AppnextApiAdapter adapter;
    final AdCallback listener;
    final Map params;
    final AppnextAPI api;
    final Context context;

    ////////////////////////////////////////////////////////////////////

    AppnextApiAdListener(
        AppnextApiAdapter adapter,
        AdCallback listener,
        Map params,
        AppnextAPI api,
        Context context)
    {
        this.adapter = adapter;
        this.listener = listener;
        this.params = params;
        this.api = api;
        this.context = context;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdsLoaded(ArrayList<AppnextAd> ads)
    {
        // The batch is kept on the adapter, where the loaded callback's receiver reads it.
        adapter
            .ads =
                ads;

        // onLoaded fires after the assignment above, so a receiver calling getAds sees this batch
        // rather than the previous one.
        listener
            .onLoaded(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onError(String error)
    {
        // "" + error turns a null message into the text "null" rather than passing null on. There
        // is no throwable extra.
        listener
            .onFailed(
                adapter,
                1,
                "" + error,
                null);
    }

    ////////////////////////////////////////////////////////////////////

}
