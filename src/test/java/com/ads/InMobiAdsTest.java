/*
 * Robolectric checks for the InMobi adapters, all sharing InMobiHelper's static init state. They
 * cover the failures that come before any load starts (SDK not initialised, a non-numeric
 * placement, a context that is not an activity) and the banner and interstitial event flows. They
 * also cover the native view, whose image arrives asynchronously and whose click opens a landing
 * page. Each test except the first calls InMobiHelper.initSdk itself after setUp has cleared the
 * static state.
 */
package com.ads;

import static com.ads.AdEventLog.params;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sue.alarm.clock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdsTest {
    Activity activity;

    /**
     * Clears the private static initializedAppId by reflection so each test begins with the helper
     * uninitialised. Without this, an initSdk from an earlier test would carry over.
     */
    @Before
    public void setUp() throws Exception {
        Field appId = InMobiHelper.class.getDeclaredField("initializedAppId");
        appId.setAccessible(true);
        appId.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void nothingLoadsBeforeInitWithBadIdOrWithoutActivity() throws Exception {
        AdEventLog<InterstitialAdapter> notInited = new AdEventLog<>();
        // This load runs before initSdk, so it fails at once with code 2 and logs no "started".
        new InMobiInterstitialAdapter().load(activity, params("123", "{}"), notInited);
        InMobiHelper.initSdk(activity, "account");
        AdEventLog<NativeAdapter> badId = new AdEventLog<>();
        // Placement "abc" is not numeric and fails with the invalid-placement message followed by
        // ":abc".
        new InMobiNativeAdapter().load(activity, params("abc", "{}"), badId);
        AdEventLog<BannerAdapter> noActivity = new AdEventLog<>();
        // The application context is not an Activity, so the banner refuses to load.
        new InMobiBannerAdapter().load(RuntimeEnvironment.getApplication(), params("123", "{}"), noActivity);

        assertEquals(Arrays.asList("failed 2 Inmobi not inited!"), notInited.events);
        assertEquals(Arrays.asList("failed 2 " + AdKeys.MSG_INVALID_PLACEMENT + ":abc"), badId.events);
        assertEquals(Arrays.asList("failed 2 context not a activity!"), noActivity.events);
    }

    @Test
    public void bannerAndInterstitialLoad() throws Exception {
        InMobiHelper.initSdk(activity, "account");
        InMobiBannerAdapter banner = new InMobiBannerAdapter();
        AdEventLog<BannerAdapter> bannerLog = new AdEventLog<>();
        banner.load(activity, params("123", "{}"), bannerLog);
        InMobiInterstitialAdapter interstitial = new InMobiInterstitialAdapter();
        AdEventLog<InterstitialAdapter> log = new AdEventLog<>();
        interstitial.load(activity, params("456", "{}"), log);
        // The first show() comes before the looper has run; only one "opened" and one "impression"
        // end up in the interstitial log.
        interstitial.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Attaching the banner view to the window is what logs the banner's "impression".
        activity.setContentView(banner.getView());
        interstitial.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial appears as a dialog; dismissing it and idling logs "closed".
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("started", "loaded", "impression"), bannerLog.events);
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression", "closed"), log.events);
    }

    @Test
    public void nativeViewShowsContentImageAndClickOpensLandingPage() throws Exception {
        InMobiHelper.initSdk(activity, "account");
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        InMobiNativeAdapter adapter = new InMobiNativeAdapter();
        AdEventLog<NativeAdapter> log = new AdEventLog<>();
        adapter.load(activity, params("789", "{}"), log);
        shadowOf(Looper.getMainLooper()).idle();

        // With false the view is not attached by the factory, so it is added to parent by hand on
        // the next line.
        View view = AdBinder.bind(activity, adapter, AdViewFactory.getInstance().createView(parent, "t", R.layout.c0, false));
        parent.addView(view);
        ImageView image = view.findViewById(R.id.ad_image);
        // The image is set asynchronously. The loop sleeps 50 ms and idles the looper until a
        // drawable appears or 10 s pass.
        for (long end = System.currentTimeMillis() + 10000; image.getDrawable() == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        // The click starts an ACTION_VIEW intent and logs "clicked".
        view.performClick();
        Intent landing = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        // Detaching the view removes its click listener and logs "left".
        parent.removeView(view);
        assertFalse(view.hasOnClickListeners());
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression", "clicked", "left"), log.events);
    }
}
