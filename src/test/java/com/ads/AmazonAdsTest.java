/*
 * Drives AmazonBannerAdapter and AmazonInterstitialAdapter under Robolectric and checks what
 * reaches an AdEventLog. The banner puts its view in the container handed over through
 * PARAM_CONTAINER, sized in dp from PARAM_SIZE; with the interstitial bit set in PARAM_FORMAT it
 * adds a view to the container but returns none from getView. A missing container fails before any
 * started event, while an SDK failure, here from having no network, comes after started with code
 * 1.
 */
package com.ads;

import static com.ads.AdEventLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AmazonAdsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, container,
     * params and log.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    final Map<String, Object> params = new HashMap<>();
    final AdEventLog<BannerAdapter> callback = new AdEventLog<>();
    final AmazonBannerAdapter banner = new AmazonBannerAdapter();

    {
        // Every test begins with the container supplied; the no-container test removes it.
        params.put(AdKeys.PARAM_CONTAINER, (AdContainer) () -> container);
    }

    @Test
    public void bannerLoadsIntoTheCallersContainerSizedFromParamsAndReportsExpandAsOpened() {
        params.put(AdKeys.PARAM_SIZE, "300x250");
        banner.load(activity, params, callback);
        idle();
        View view = banner.getView();
        assertSame(container, view.getParent());
        // "300x250" gives a width of 300 dp and a height of 250 dp, converted to pixels for the
        // activity's density.
        assertEquals(DisplayUtils.dpToPx(activity, 300), view.getLayoutParams().width);
        assertEquals(DisplayUtils.dpToPx(activity, 250), view.getLayoutParams().height);

        ((ViewGroup) view).getChildAt(0).performClick();
        assertEquals(List.of("started", "loaded", "opened"), callback.events);
    }

    @Test
    public void interstitialFlagLoadsAModelessAdIntoTheContainer() {
        params.put(AdKeys.PARAM_FORMAT, AdFormat.INTERSTITIAL.getValue() | 1);
        banner.load(activity, params, callback);
        idle();
        assertNull(banner.getView());
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("started", "loaded"), callback.events);
    }

    @Test
    public void withoutContainerTheLoadFailsWithCode2() {
        params.remove(AdKeys.PARAM_CONTAINER);
        banner.load(activity, params, callback);
        idle();
        assertEquals(List.of("failed 2 " + AdKeys.NO_CONTAINER), callback.events);
    }

    @Test
    public void sdkFailureIsReportedWithCode1AndItsMessage() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        banner.load(activity, params, callback);
        idle();
        assertEquals(List.of("started", "failed 1 No network connection"), callback.events);
    }

    @Test
    public void interstitialIsShownOnlyOnceReady() {
        AdEventLog<InterstitialAdapter> callback = new AdEventLog<>();
        AmazonInterstitialAdapter ad = new AmazonInterstitialAdapter();
        ad.load(activity, params, callback);
        // Called before the main looper has run the load, so no dialog appears; the second show,
        // after idling, opens one.
        ad.show();
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        ad.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("started", "loaded", "opened"), callback.events);
    }
}
