/*
 * Robolectric checks for the LoopMe, MobFox and MoPub adapters. All of them use AdEventLog to
 * collect events and the shared idle() helper to run posted callbacks. The LoopMe checks cover
 * banner sizes, visibility on attach, and fullscreen show and close. The MobFox checks cover the
 * inventory hash taken from AdConfig settings and native text and image positions. The MoPub
 * checks cover the ad unit id, test mode, strict activity checking and the events raised inside
 * the interstitial dialog. Event order differs between networks, for example "impression" comes
 * before "opened" here.
 */
package com.ads;

import static com.ads.AdEventLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.TextItem;
import com.mopub.mobileads.MoPubView;
import com.sue.alarm.clock.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoopMeMobFoxMoPubTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a map from alternating key and value arguments. Keys must be Strings, and an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Wraps the inventory hash in an AdConfig, as the MobFox adapters read it from PARAM_SETTINGS.
     */
    private static AdConfig hash(String inventoryHash) throws Exception {
        return AdConfig.fromJson(new JSONObject().put("inventory_hash", inventoryHash));
    }

    /**
     * Converts dp to pixels on the test display so layout sizes can be compared exactly.
     */
    private int dp(int v) {
        return DisplayUtils.dpToPx(activity, v);
    }

    @Test
    public void loopMeBannersLoadInTheirSizeAndShowWhenAttached() {
        LoopMeBannerAdapter banner = new LoopMeBannerAdapter();
        AdEventLog<BannerAdapter> events = new AdEventLog<>();
        banner.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        idle();
        assertEquals(Arrays.asList("started", "loaded"), events.events);
        View view = banner.getView();
        // With no size given, the banner is 320 x 50 dp.
        assertEquals(dp(320), view.getLayoutParams().width);
        assertEquals(dp(50), view.getLayoutParams().height);
        // The banner stays GONE until attached; setContentView makes it visible and logs
        // "impression" as the third event.
        assertEquals(View.GONE, view.getVisibility());
        activity.setContentView(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("impression", events.events.get(2));

        LoopMeBannerAdapter sized = new LoopMeBannerAdapter();
        // Size "300x100" sets the height to 100 dp.
        sized.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app", AdKeys.PARAM_SIZE, "300x100"), new AdEventLog<>());
        assertEquals(dp(100), sized.getView().getLayoutParams().height);

        LoopMeMediumBannerAdapter medium = new LoopMeMediumBannerAdapter();
        AdEventLog<BannerAdapter> mediumEvents = new AdEventLog<>();
        medium.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), mediumEvents);
        idle();
        assertEquals(Arrays.asList("started", "loaded"), mediumEvents.events);
        // The medium banner is 250 dp high.
        assertEquals(dp(250), medium.getView().getLayoutParams().height);
    }

    @Test
    public void loopMeInterstitialShowsOnlyOnceReady() {
        LoopMeInterstitialAdapter ad = new LoopMeInterstitialAdapter();
        AdEventLog<InterstitialAdapter> events = new AdEventLog<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        // show() before idling does nothing; after loading, show() logs "impression" and then
        // "opened".
        ad.show();
        assertEquals(Arrays.asList("started"), events.events);
        idle();
        ad.show();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened"), events.events);
    }

    @Test
    public void closingTheLoopMeFullscreenDestroysIt() {
        LoopMeFullscreenAdapter ad = new LoopMeFullscreenAdapter();
        AdEventLog<FullscreenAdapter> events = new AdEventLog<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        idle();
        ad.show();
        // The fullscreen ad appears as a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // onClose dismisses the dialog and logs "closed"; the show() that follows adds no event.
        ad.onClose(activity);
        idle();
        assertFalse(dialog.isShowing());
        ad.show();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened", "closed"), events.events);
    }

    @Test
    public void mobFoxFailsWithCode2WithoutInventoryHash() throws Exception {
        // An empty inventory hash fails with code 2 before "started".
        Map<String, Object> noHash = params(AdKeys.PARAM_SETTINGS, hash(""));
        String failed = "failed 2 " + AdKeys.MISSING_INVENTORY_HASH;
        AdEventLog<BannerAdapter> banner = new AdEventLog<>();
        new MobFoxBannerAdapter().load(activity, noHash, banner);
        AdEventLog<InterstitialAdapter> interstitial = new AdEventLog<>();
        // An interstitial with no settings at all fails the same way.
        new MobFoxInterstitialAdapter().load(activity, params(), interstitial);
        AdEventLog<NativeAdapter> nativeAd = new AdEventLog<>();
        new MobFoxNativeAdapter().load(activity, noHash, nativeAd);
        assertEquals(Arrays.asList(failed), banner.events);
        assertEquals(Arrays.asList(failed), interstitial.events);
        assertEquals(Arrays.asList(failed), nativeAd.events);
    }

    @Test
    public void mobFoxBannerInterstitialAndNativeLoad() throws Exception {
        Map<String, Object> p = params(AdKeys.PARAM_SETTINGS, hash("inv"));
        AdEventLog<BannerAdapter> banner = new AdEventLog<>();
        new MobFoxBannerAdapter().load(activity, p, banner);
        MobFoxInterstitialAdapter interstitial = new MobFoxInterstitialAdapter();
        AdEventLog<InterstitialAdapter> interstitialEvents = new AdEventLog<>();
        interstitial.load(activity, p, interstitialEvents);
        MobFoxNativeAdapter nativeAd = new MobFoxNativeAdapter();
        AdEventLog<NativeAdapter> nativeEvents = new AdEventLog<>();
        nativeAd.load(activity, p, nativeEvents);
        // One idle lets all three loads finish.
        idle();
        interstitial.show();
        assertEquals(Arrays.asList("started", "loaded"), banner.events);
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened"), interstitialEvents.events);
        assertEquals(Arrays.asList("started", "loaded"), nativeEvents.events);

        // Binding fills the title, description and call to action from texts 0, 1 and 2, logs
        // "opened" and fires the trackers. Image 0 becomes the icon and image 1 the main image.
        View view = AdBinder.bind(activity, nativeAd, AdViewFactory.getInstance().createView(new FrameLayout(activity), "slot", R.layout.c0, true));
        List<TextItem> texts = nativeAd.nativeAd.getTexts();
        assertEquals(texts.get(0).getText(), text(view, R.id.ad_title));
        assertEquals(texts.get(1).getText(), text(view, R.id.ad_description));
        assertEquals(texts.get(2).getText(), text(view, R.id.ad_call_to_action));
        assertEquals("opened", nativeEvents.events.get(2));
        assertTrue(nativeAd.nativeAd.isTrackersFired());
        assertEquals(nativeAd.nativeAd.getImages().get(0), nativeAd.getIconImage());
        assertEquals(nativeAd.nativeAd.getImages().get(1), nativeAd.getMainImage());
    }

    @Test
    public void mobFoxNativeTakesTextsByPosition() {
        MobFoxNativeAdapter ad = new MobFoxNativeAdapter();
        // An ad with no images and two texts returns null for the missing third text and for the
        // icon instead of throwing.
        ad.nativeAd = new NativeAd(new ArrayList<>(), Arrays.asList(new TextItem("t"), new TextItem("b")));
        assertEquals("t", ad.getTitle());
        assertEquals("b", ad.getBody());
        assertNull(ad.getCallToAction());
        assertNull(ad.getIconImage());
    }

    @Test
    public void moPubBannerLoadsWithPlacementAsUnitId() {
        MoPubBannerAdapter ad = new MoPubBannerAdapter();
        AdEventLog<BannerAdapter> events = new AdEventLog<>();
        // The placement id becomes the MoPub ad unit id; testing is off unless PARAM_TEST_MODE is
        // true.
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit"), events);
        idle();
        MoPubView view = (MoPubView) ad.getView();
        assertEquals("unit", view.getAdUnitId());
        assertFalse(view.getTesting());
        assertEquals(Arrays.asList("started", "loaded"), events.events);

        MoPubBannerAdapter test = new MoPubBannerAdapter();
        test.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_TEST_MODE, true), new AdEventLog<>());
        assertTrue(((MoPubView) test.getView()).getTesting());

        AdEventLog<BannerAdapter> noUnit = new AdEventLog<>();
        // With no placement, the load starts and then fails with code 1 once the looper runs.
        new MoPubBannerAdapter().load(activity, params(), noUnit);
        idle();
        assertEquals(Arrays.asList("started", "failed 1 missing ad unit id"), noUnit.events);
    }

    @Test
    public void moPubInterstitialNeedsAnActivityInStrictMode() {
        AdEventLog<InterstitialAdapter> strict = new AdEventLog<>();
        // In strict mode an application context fails at once with code 2. Without strict mode the
        // load starts and then fails with code 1 because there is no activity to show in.
        new MoPubInterstitialAdapter().load(RuntimeEnvironment.getApplication(), params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_STRICT, true), strict);
        AdEventLog<InterstitialAdapter> lax = new AdEventLog<>();
        new MoPubInterstitialAdapter().load(RuntimeEnvironment.getApplication(), params(AdKeys.PARAM_PLACEMENT_ID, "unit"), lax);
        idle();
        assertEquals(Arrays.asList("failed 2 context not a activity!"), strict.events);
        assertEquals(Arrays.asList("started", "failed 1 no activity to show the ad"), lax.events);
    }

    @Test
    public void moPubInterstitialReportsOneShownThenTheSdksEvents() {
        MoPubInterstitialAdapter ad = new MoPubInterstitialAdapter();
        AdEventLog<InterstitialAdapter> events = new AdEventLog<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_STRICT, true), events);
        idle();
        ad.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened", "clicked", "dismissed"), events.events);
    }

    /**
     * Returns the text of the TextView with the given id under root.
     */
    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }
}
