/*
 * Robolectric checks for the Facebook adapters. They cover a NativeAdBundle that loads several
 * native ads and reports as one ApiAdapter, the order of events from a rewarded show, and the
 * placement, device and network checks that fail a load before it starts. Events are gathered by
 * AdEventLog. The main looper is idled by hand so that posted callbacks run before the asserts.
 */
package com.ads;

import static com.ads.AdEventLog.params;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {

    @Test
    public void batchOfNativeAdsLoadsAndEachReportsForTheBundle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        NativeAdBundle bundle = new NativeAdBundle();
        AdEventLog<ApiAdapter> log = new AdEventLog<>();
        // The settings JSON ad_count 2 asks the bundle for two ads. params here is
        // AdEventLog.params(placement id, settings JSON).
        bundle.load(activity, params("fb_1", "{\"ad_count\": 2}"), log);
        // Runs the callbacks the load posted to the main looper, so getAds() holds both ads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, bundle.getAds().size());

        for (NativeAdapter ad : bundle.getAds()) {
            View view = AdBinder.bind(activity, ad, AdViewFactory.getInstance().createView(parent, "fb", R.layout.c0, true));
            assertFalse(((TextView) view.findViewById(R.id.ad_title)).getText().toString().isEmpty());
            // For each ad, binding logs "opened" and "impression" and the click logs "clicked", so
            // two ads give eight events.
            view.performClick();
        }
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression", "clicked", "opened", "impression",
                "clicked"), log.events);
        // Every one of the eight events names the bundle as its adapter, not the single ad that
        // raised it.
        assertEquals(Collections.nCopies(8, bundle), log.adapters);
    }

    @Test
    public void rewardedVideoIsRewardedBeforeClosed() throws Exception {
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter();
        AdEventLog<FullscreenAdapter> log = new AdEventLog<>();
        adapter.load(RuntimeEnvironment.getApplication(), params("fb_2", "{}"), log);
        // show() is called once before the looper runs and once after, yet the log holds a single
        // "opened", with "rewarded" logged before "closed".
        adapter.show();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression", "rewarded", "closed"), log.events);
    }

    /**
     * Returns only the first logged event. That is "started" when every check passes, or the
     * failure line when a check stops the load. It is read without idling, so it must be logged
     * inside load() itself.
     */
    static String firstEvent(String placementId, String settingsJson) throws Exception {
        AdEventLog<FullscreenAdapter> log = new AdEventLog<>();
        new FacebookRewardedAdapter().load(RuntimeEnvironment.getApplication(), params(placementId, settingsJson), log);
        return log.events.get(0);
    }

    @Test
    public void placementDeviceAndNetworkChecks() throws Exception {
        // A placement id without the configured placement_prefix fails with code 2 before
        // "started".
        assertEquals("failed 2 " + AdKeys.MSG_PLACEMENT_MISMATCH, firstEvent("x_1", "{\"placement_prefix\": \"fb_\"}"));

        // The fingerprint set here trips the device check (code 13); device_check false turns the
        // check off.
        ShadowBuild.setFingerprint("generic/sdk_phone/emu:15");
        assertEquals("failed 13 " + AdKeys.MSG_DEVICE_BLOCKED, firstEvent("fb_1", "{}"));
        assertEquals("started", firstEvent("fb_1", "{\"device_check\": false}"));
        // Restores the default Build values so later checks see them.
        ShadowBuild.reset();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network as the active one fails with code 14 unless network_check
        // is false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("failed 14 " + AdKeys.MSG_NETWORK_STATE_MISMATCH, firstEvent("fb_1", "{}"));
        assertEquals("started", firstEvent("fb_1", "{\"network_check\": false}"));
    }
}
