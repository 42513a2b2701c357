/*
 * Robolectric checks for the Cloudtech adapters, run through CloudtechInitializer and AdEventLog.
 * Each test starts the SDK from an AdConfig parsed from JSON, loads an adapter with a map holding
 * a placement id and a timeout, and then checks the event strings that AdEventLog collected and
 * the views the adapter built. The init test counts SDK starts by reading CTService's init counter
 * before and after each call. The native test passes a loaded adapter to AdBinder together with a
 * view made by AdViewFactory.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cloudtech.ads.core.CTService;
import com.sue.alarm.clock.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudtechTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity;
     * setup() drives it through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the change in CTService.getInitCount() across one initSdk call: 1 means the SDK was
     * started, 0 means the call was skipped. Taking the difference keeps starts from earlier calls
     * in the same run out of the result.
     */
    private int initsWith(String appId) throws Exception {
        int before = CTService.getInitCount();
        // A null id builds "{}", a config with no cloudtech_app_id. Any other id is spliced in
        // unquoted, so "a1" gives {cloudtech_app_id: a1}, which org.json's lenient parser reads as
        // the string a1.
        CloudtechInitializer.initSdk(activity, AdConfig.fromJson(new JSONObject(appId == null ? "{}" : "{cloudtech_app_id: " + appId + "}")));
        return CTService.getInitCount() - before;
    }

    @Test
    public void initStartsTheSdkOncePerAppId() throws Exception {
        // The first a1 starts the SDK, a repeat of a1 starts nothing, a2 starts it again and
        // becomes the recorded app id, and a config without an id starts nothing.
        assertEquals(1, initsWith("a1"));
        assertEquals(0, initsWith("a1"));
        assertEquals(1, initsWith("a2"));
        assertEquals("a2", CTService.getAppId());
        assertEquals(0, initsWith(null));
    }

    /**
     * Starts the SDK with app id "app" before building the map, so every adapter load below runs
     * against a started SDK.
     */
    private Map<String, Object> params(String placement) throws Exception {
        CloudtechInitializer.initSdk(activity, AdConfig.fromJson(new JSONObject("{cloudtech_app_id: app}")));
        Map<String, Object> params = new HashMap<>();
        params.put(AdKeys.PARAM_PLACEMENT_ID, placement);
        params.put(AdKeys.PARAM_TIMEOUT, 5000L);
        return params;
    }

    @Test
    public void bannerLoadsOrReportsTheSdkFailure() throws Exception {
        AdEventLog<BannerAdapter> events = new AdEventLog<>();
        CloudtechBannerAdapter banner = new CloudtechBannerAdapter();
        banner.load(activity, params("b1"), events);
        // await blocks until "loaded" is logged. The banner view is a ViewGroup whose first child
        // is a TextView naming the placement.
        assertTrue(events.await("loaded"));
        assertEquals(Arrays.asList("started", "loaded"), events.events);
        assertEquals("Cloudtech banner b1", ((TextView) ((ViewGroup) banner.getView()).getChildAt(0)).getText().toString());

        events = new AdEventLog<>();
        // An empty placement id still logs "started", then fails with code 1 and the message
        // "empty slot id".
        new CloudtechBannerAdapter().load(activity, params(""), events);
        assertTrue(events.await("failed"));
        assertEquals(Arrays.asList("started", "failed 1 empty slot id"), events.events);
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() throws Exception {
        AdEventLog<InterstitialAdapter> events = new AdEventLog<>();
        CloudtechInterstitialAdapter interstitial = new CloudtechInterstitialAdapter();
        interstitial.load(activity, params("i1"), events);
        // show() before the load has finished adds no event; only "started" is in the log.
        interstitial.show();
        assertEquals(Collections.singletonList("started"), events.events);
        assertTrue(events.await("loaded"));
        // Once loaded, show() logs "opened" and then "impression".
        interstitial.show();
        assertTrue(events.await("impression"));
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression"), events.events);
    }

    @Test
    public void nativeAdFillsTheViewAndReportsShown() throws Exception {
        AdEventLog<NativeAdapter> events = new AdEventLog<>();
        CloudtechNativeAdapter ad = new CloudtechNativeAdapter();
        ad.load(activity, params("n1"), events);
        assertTrue(events.await("loaded"));
        FrameLayout parent = new FrameLayout(activity);
        // With the last argument true, the created view ends up attached to parent, as the next
        // assert checks.
        View view = AdBinder.bind(activity, ad, AdViewFactory.getInstance().createView(parent, "test", R.layout.c0, true));
        assertEquals(parent, view.getParent());
        assertEquals("Cloudtech ad n1", ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        // Binding logs "opened" but no impression for this adapter.
        assertEquals(Arrays.asList("started", "loaded", "opened"), events.events);
    }
}
