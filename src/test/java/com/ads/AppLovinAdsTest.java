/*
 * Tests AppLovinSdkInitializer and the AppLovin banner, interstitial and rewarded adapters under
 * Robolectric, checking the exact order of callback events. Full-screen ads appear as dialogs: a
 * show before the main looper has run the load does nothing, and clickAndClose drives a shown ad
 * through a click and a dismiss. The interstitial and rewarded sequences differ only by played,
 * which the rewarded ad reports between clicked and rewarded.
 */
package com.ads;

import static com.ads.AdEventLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdsTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final Map<String, Object> params = new HashMap<>();

    @Test
    public void sdkStartsOnlyWithAConfigThatHasAnSdkKey() throws Exception {
        // Neither a null config nor one without applovin_sdk_key starts the SDK.
        AppLovinSdkInitializer.initialize(activity, null);
        AppLovinSdkInitializer.initialize(activity, AdConfig.fromJson(new JSONObject()));
        assertFalse(AppLovinSdk.isInitialized(activity));

        AppLovinSdkInitializer.initialize(activity, AdConfig.fromJson(new JSONObject().put("applovin_sdk_key", "key")));
        assertTrue(AppLovinSdk.isInitialized(activity));
    }

    @Test
    public void bannerLoadsItsViewThatReportsDisplayAndClick() {
        AdEventLog<BannerAdapter> callback = new AdEventLog<>();
        AppLovinBannerAdapter banner = new AppLovinBannerAdapter();
        // PARAM_TRACKING is false here, yet impression and clicked still reach the callback once
        // the view is shown and clicked.
        params.put(AdKeys.PARAM_TRACKING, false);
        banner.load(activity, params, callback);
        idle();
        assertEquals(List.of("started", "loaded"), callback.events);

        View view = banner.getView();
        // Attaching the view to the activity and idling is what produces impression.
        activity.setContentView(view);
        idle();
        view.performClick();
        assertEquals(List.of("started", "loaded", "impression", "clicked"), callback.events);
    }

    @Test
    public void interstitialShowsOnceLoadedAndReportsTheSdkEvents() {
        AdEventLog<InterstitialAdapter> callback = new AdEventLog<>();
        AppLovinInterstitialAdapter ad = new AppLovinInterstitialAdapter();
        ad.load(activity, params, callback);
        ad.show();
        assertEquals(null, ShadowDialog.getLatestDialog());
        idle();
        ad.show();
        clickAndClose();
        assertEquals(List.of("started", "loaded", "opened", "impression", "clicked", "rewarded", "closed"), callback.events);
    }

    @Test
    public void rewardedShowsAndReportsPlaybackAndReward() {
        AdEventLog<FullscreenAdapter> callback = new AdEventLog<>();
        AppLovinRewardedAdapter ad = new AppLovinRewardedAdapter();
        ad.load(activity, params, callback);
        idle();
        ad.show();
        clickAndClose();
        assertEquals(List.of("started", "loaded", "opened", "impression", "clicked", "played", "rewarded", "closed"), callback.events);
    }

    /** Clicks the shown ad, then closes it. */
    private static void clickAndClose() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
    }

    @Test
    public void sdkLoadFailureIsReportedWithCode1AndNothingIsShown() {
        // Without an active network the load fails after started with code 1, and a later show
        // opens no dialog.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AdEventLog<FullscreenAdapter> callback = new AdEventLog<>();
        AppLovinRewardedAdapter ad = new AppLovinRewardedAdapter();
        ad.load(activity, params, callback);
        idle();
        ad.show();
        assertEquals(List.of("started", "failed 1 -1"), callback.events);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
