/*
 * Loads one native ad for a NativeAdAdapter on an executor thread. When caching is on, it first
 * tries an unexpired cached response for the placement. Otherwise, or on a cache miss, it requests
 * from the server through AdCache, selects an ad, stores it in the adapter's ad field and reports
 * success or failure to the callback. Cache reads and writes happen under
 * NativeAdAdapter.cacheLock, shared by all tasks, while the network request itself runs outside
 * the lock.
 */
package com.ads;

class AdLoadTask implements Runnable {

    final String selectionMode;

    final NativeAdAdapter adapter;

    final boolean fromCache;

    final String placementId;

    final long cacheTtl;

    final AdCallback callback;

    final int maxCount;

    final String requestUrl;

    final String appId;

    AdLoadTask(
            NativeAdAdapter adapter,
            boolean fromCache,
            String placementId,
            long cacheTtl,

            String selectionMode,
            AdCallback callback,
            int maxCount,
            String requestUrl,
            String appId
    ) {

        // attach environment to the class
        this.adapter = adapter;
        this.fromCache = fromCache;
        this.placementId = placementId;
        this.cacheTtl = cacheTtl;
        this.selectionMode = selectionMode;
        this.callback = callback;
        this.maxCount = maxCount;
        this.requestUrl = requestUrl;
        this.appId = appId;
    }


    @Override
    public void run() {

        // try the cached response first
        if (this.fromCache) {

            synchronized (NativeAdAdapter.cacheLock) {

                // read cached ad
                long cachedAt = AdCache.getCacheTime(this.adapter.context, this.placementId);
                AdResponse cached = AdCache.getCachedAd(this.adapter.context, this.placementId);
                // Both conditions must hold: with a TTL of 60000 ms, a response cached 10000 ms
                // ago is used and one cached 70000 ms ago is not.
                if (System.currentTimeMillis() - cachedAt < this.cacheTtl && cached != null) {

                    // pick an ad from the cached
                    // response
                    AdConfig ad = AdCache.selectAd(this.adapter.context, cached, this.selectionMode);
                    if (ad != null) {
                        // Marking the ad shown and writing the response back makes selectAd skip
                        // it next time. Repeated loads therefore walk through the cached ads until
                        // none is eligible, and then a network request follows.
                        this.adapter.ad = ad;

                        // notify the cached result
                        AdHelper.notifyLoaded(AdBase.network, this.callback, this.adapter);

                        // record selection time
                        ad.setShownAt(System.currentTimeMillis());

                        // store the updated cached response
                        AdCache.putCachedAd(this.adapter.context, this.placementId, cached);

                        // leave
                        return;
                    }
                }
            }
        }

        // ad count and selection mode
        // for a fresh request
        int adCount = this.fromCache ? maxCount : adapter.settings.getAdCount();
        String adSelectionMode = this.fromCache ? this.selectionMode : AdKeys.MODE_FIRST;

        String errorResult = null;
        AdResponse response = null;
        try {

            // Math.max turns a zero or negative count into a request for one ad.
            response = AdCache.requestAd(
                    adapter.context,
                    this.requestUrl,
                    this.placementId,
                    this.appId,
                    Math.max(1, adCount)
            );

            // response status, used as error message
            errorResult = AdCache.getResponseStatus(adapter.context, response);

        } catch (Exception e) {
            // The exception message, possibly null, becomes the failure text.
            errorResult = e.getMessage();
        }

        // fail unless the response is ok
        // and has ads
        if (response == null || !AdKeys.STATUS_OK.equalsIgnoreCase(response.getStatus()) || response.getAdCount() <= 0) {
            AdHelper.notifyFailed(AdBase.network, this.callback, this.adapter, 1, errorResult, errorResult);
        } else {

            // select an ad from the response
            AdConfig selected = AdCache.selectAd(adapter.context, response, adSelectionMode);

            // A response with STATUS_OK and ads can still yield no selectable ad if every ad is
            // installed or already shown; that case is reported as ERROR_NO_AD.
            if (selected == null) {

                AdHelper.notifyFailed(AdBase.network, this.callback, this.adapter, 1, AdKeys.ERROR_NO_AD, AdKeys.ERROR_NO_AD);
            } else {
                adapter.ad = selected;

                // notify success
                AdHelper.notifyLoaded(AdBase.network, this.callback, this.adapter);

                // record selection time
                selected.setShownAt(System.currentTimeMillis());

                // cache the response for
                // later requests
                if (this.fromCache) {

                    // same lock as the cache read
                    synchronized (NativeAdAdapter.cacheLock) {
                        // The response is stored with the selected ad already marked shown, and
                        // the cache time is reset, so the TTL counts from this network fetch.
                        AdCache.setCacheTime(adapter.context, this.placementId, System.currentTimeMillis());
                        AdCache.putCachedAd(adapter.context, this.placementId, response);
                    }
                }
            }
        }
    }
}
