/*
 * Robolectric checks for the IronSource rewarded and interstitial adapters, which share
 * IronSourceHelper's static initialized flag and the SDK's state. A rewarded or interstitial load
 * succeeds only if the SDK already holds an available ad, and availability only arrives after the
 * main looper is idled. Both tests reset the flag first. They then call initSdk with an AdConfig
 * carrying ironsource_app_key, and they show that init order and looper idling decide which load
 * finds an ad.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest {
    Activity activity;
    Map<String, Object> params;

    @Before
    public void setUp() throws Exception {
        // Resets the private static initialized flag by reflection so initSdk runs again in each
        // test.
        Field initialized = IronSourceHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        params = AdEventLog.params("DefaultPlacement", "{}");
    }

    void init(String appKey) throws Exception {
        IronSourceHelper.initSdk(activity, AdConfig.fromJson(new JSONObject().put("ironsource_app_key", appKey)));
    }

    /**
     * Loads a fresh rewarded adapter with the shared params, optionally shows it, and returns its
     * event log.
     */
    List<String> loadRewarded(boolean show) {
        IronSourceRewardedAdapter adapter = new IronSourceRewardedAdapter();
        AdEventLog<FullscreenAdapter> log = new AdEventLog<>();
        adapter.load(activity, params, log);
        if (show) {
            adapter.show();
        }
        return log.events;
    }

    @Test
    public void initStartsSdkOnceWithAppKeyAndRewardedVideoBecomesAvailable() throws Exception {
        // With an empty key, no video becomes available even after idling, so the load fails with
        // code 8 "not ready".
        init("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("started", "failed 8 " + AdKeys.MSG_NOT_READY), loadRewarded(false));

        init("key");
        // Availability is posted to the looper, so a load straight after init still fails.
        assertEquals(Arrays.asList("started", "failed 8 " + AdKeys.MSG_NOT_READY), loadRewarded(false));
        shadowOf(Looper.getMainLooper()).idle();
        // a second start of the SDK would take the available video back
        init("other");
        // After idling, the load succeeds and show() logs "opened".
        assertEquals(Arrays.asList("started", "loaded", "opened"), loadRewarded(true));
        // A second load finds no video and fails; this second log then also receives "closed".
        assertEquals(Arrays.asList("started", "failed 8 " + AdKeys.MSG_NOT_READY, "closed"), loadRewarded(true));

        // rewarded loads asked the SDK for no interstitial
        shadowOf(Looper.getMainLooper()).idle();
        AdEventLog<InterstitialAdapter> interstitial = new AdEventLog<>();
        new IronSourceInterstitialAdapter().load(activity, params, interstitial);
        // The earlier rewarded loads did not make an interstitial available, so this one fails
        // too.
        assertEquals(Arrays.asList("started", "failed 8 " + AdKeys.MSG_NOT_READY), interstitial.events);
    }

    @Test
    public void interstitialIsAskedOfSdkOnLoadAndShownOnce() throws Exception {
        init("key");
        AdEventLog<InterstitialAdapter> first = new AdEventLog<>();
        // The first load asks the SDK for an interstitial and fails because none is ready yet;
        // after idling, the next load finds one.
        new IronSourceInterstitialAdapter().load(activity, params, first);
        shadowOf(Looper.getMainLooper()).idle();
        IronSourceInterstitialAdapter adapter = new IronSourceInterstitialAdapter();
        AdEventLog<InterstitialAdapter> log = new AdEventLog<>();
        adapter.load(activity, params, log);
        adapter.show();
        adapter.show();

        assertEquals(Arrays.asList("started", "failed 8 " + AdKeys.MSG_NOT_READY), first.events);
        // show() is called twice but "opened" and "closed" are logged once each.
        assertEquals(Arrays.asList("started", "loaded", "opened", "closed"), log.events);
    }
}
