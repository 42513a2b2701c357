package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

    /** Records each event as a word, a failure as "failed:code:message". */
    static class Events<T> implements AdCallback<T> {
        final List<String> list = new ArrayList<>();
        public void onLoaded(T a) { list.add("loaded"); }
        public void onStarted(T a) { list.add("started"); }
        public void onFailed(T a, int code, String msg, Object extras) { list.add("failed:" + code + ":" + msg); }
        public void onOpened(T a) { list.add("opened"); }
        public void onDismissed(T a) { list.add("dismissed"); }
        public void onImpression(T a) { list.add("impression"); }
        public void onClosed(T a) { list.add("closed"); }
        public void onClicked(T a) { list.add("clicked"); }
        public void onLeftApplication(T a) { list.add("left"); }
        public void onRewarded(T a, RewardCallback r) { list.add("rewarded"); }
        public void onPlayed(T a) { list.add("played"); }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static AdConfig hash(String inventoryHash) throws Exception {
        return AdConfig.fromJson(new JSONObject().put("inventory_hash", inventoryHash));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int dp(int v) {
        return DisplayUtils.dpToPx(activity, v);
    }

    @Test
    public void loopMeBannersLoadInTheirSizeAndShowWhenAttached() {
        LoopMeBannerAdapter banner = new LoopMeBannerAdapter();
        Events<BannerAdapter> events = new Events<>();
        banner.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        idle();
        assertEquals(Arrays.asList("started", "loaded"), events.list);
        View view = banner.getView();
        assertEquals(dp(320), view.getLayoutParams().width);
        assertEquals(dp(50), view.getLayoutParams().height);
        assertEquals(View.GONE, view.getVisibility());
        activity.setContentView(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("impression", events.list.get(2));

        LoopMeBannerAdapter sized = new LoopMeBannerAdapter();
        sized.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app", AdKeys.PARAM_SIZE, "300x100"), new Events<>());
        assertEquals(dp(100), sized.getView().getLayoutParams().height);

        LoopMeMediumBannerAdapter medium = new LoopMeMediumBannerAdapter();
        Events<BannerAdapter> mediumEvents = new Events<>();
        medium.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), mediumEvents);
        idle();
        assertEquals(Arrays.asList("started", "loaded"), mediumEvents.list);
        assertEquals(dp(250), medium.getView().getLayoutParams().height);
    }

    @Test
    public void loopMeInterstitialShowsOnlyOnceReady() {
        LoopMeInterstitialAdapter ad = new LoopMeInterstitialAdapter();
        Events<InterstitialAdapter> events = new Events<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        ad.show();
        assertEquals(Arrays.asList("started"), events.list);
        idle();
        ad.show();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened"), events.list);
    }

    @Test
    public void closingTheLoopMeFullscreenDestroysIt() {
        LoopMeFullscreenAdapter ad = new LoopMeFullscreenAdapter();
        Events<FullscreenAdapter> events = new Events<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "app"), events);
        idle();
        ad.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ad.onClose(activity);
        idle();
        assertFalse(dialog.isShowing());
        ad.show();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened", "closed"), events.list);
    }

    @Test
    public void mobFoxFailsWithCode2WithoutInventoryHash() throws Exception {
        Map<String, Object> noHash = params(AdKeys.PARAM_SETTINGS, hash(""));
        String failed = "failed:2:" + AdKeys.MISSING_INVENTORY_HASH;
        Events<BannerAdapter> banner = new Events<>();
        new MobFoxBannerAdapter().load(activity, noHash, banner);
        Events<InterstitialAdapter> interstitial = new Events<>();
        new MobFoxInterstitialAdapter().load(activity, params(), interstitial);
        Events<NativeAdapter> nativeAd = new Events<>();
        new MobFoxNativeAdapter().load(activity, noHash, nativeAd);
        assertEquals(Arrays.asList(failed), banner.list);
        assertEquals(Arrays.asList(failed), interstitial.list);
        assertEquals(Arrays.asList(failed), nativeAd.list);
    }

    @Test
    public void mobFoxBannerInterstitialAndNativeLoad() throws Exception {
        Map<String, Object> p = params(AdKeys.PARAM_SETTINGS, hash("inv"));
        Events<BannerAdapter> banner = new Events<>();
        new MobFoxBannerAdapter().load(activity, p, banner);
        MobFoxInterstitialAdapter interstitial = new MobFoxInterstitialAdapter();
        Events<InterstitialAdapter> interstitialEvents = new Events<>();
        interstitial.load(activity, p, interstitialEvents);
        MobFoxNativeAdapter nativeAd = new MobFoxNativeAdapter();
        Events<NativeAdapter> nativeEvents = new Events<>();
        nativeAd.load(activity, p, nativeEvents);
        idle();
        interstitial.show();
        assertEquals(Arrays.asList("started", "loaded"), banner.list);
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened"), interstitialEvents.list);
        assertEquals(Arrays.asList("started", "loaded"), nativeEvents.list);

        final LinearLayout root = new LinearLayout(activity);
        for (int id : new int[]{R.id.ad_title, R.id.ad_description, R.id.ad_call_to_action}) {
            TextView slot = new TextView(activity);
            slot.setId(id);
            root.addView(slot);
        }
        NativeViewBinder binder = new NativeViewBinder(root, "slot", 0, false) {
            @Override
            public NativeViewHolder createHolder(ViewGroup parent) {
                return new NativeViewHolder(root);
            }
        };
        View view = nativeAd.createView(activity, binder, root);
        List<TextItem> texts = nativeAd.nativeAd.getTexts();
        assertEquals(texts.get(0).getText(), text(view, R.id.ad_title));
        assertEquals(texts.get(1).getText(), text(view, R.id.ad_description));
        assertEquals(texts.get(2).getText(), text(view, R.id.ad_call_to_action));
        assertEquals("opened", nativeEvents.list.get(2));
        assertTrue(nativeAd.nativeAd.isTrackersFired());
        assertEquals(nativeAd.nativeAd.getImages().get(0), nativeAd.getIconImage());
        assertEquals(nativeAd.nativeAd.getImages().get(1), nativeAd.getMainImage());
    }

    @Test
    public void mobFoxNativeTakesTextsByPosition() {
        MobFoxNativeAdapter ad = new MobFoxNativeAdapter();
        ad.nativeAd = new NativeAd(new ArrayList<>(), Arrays.asList(new TextItem("t"), new TextItem("b")));
        assertEquals("t", ad.getTitle());
        assertEquals("b", ad.getBody());
        assertNull(ad.getCallToAction());
        assertNull(ad.getIconImage());
    }

    @Test
    public void moPubBannerLoadsWithPlacementAsUnitId() {
        MoPubBannerAdapter ad = new MoPubBannerAdapter();
        Events<BannerAdapter> events = new Events<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit"), events);
        idle();
        MoPubView view = (MoPubView) ad.getView();
        assertEquals("unit", view.getAdUnitId());
        assertFalse(view.getTesting());
        assertEquals(Arrays.asList("started", "loaded"), events.list);

        MoPubBannerAdapter test = new MoPubBannerAdapter();
        test.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_TEST_MODE, true), new Events<>());
        assertTrue(((MoPubView) test.getView()).getTesting());

        Events<BannerAdapter> noUnit = new Events<>();
        new MoPubBannerAdapter().load(activity, params(), noUnit);
        idle();
        assertEquals(Arrays.asList("started", "failed:1:missing ad unit id"), noUnit.list);
    }

    @Test
    public void moPubInterstitialNeedsAnActivityInStrictMode() {
        Events<InterstitialAdapter> strict = new Events<>();
        new MoPubInterstitialAdapter().load(RuntimeEnvironment.getApplication(), params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_STRICT, true), strict);
        Events<InterstitialAdapter> lax = new Events<>();
        new MoPubInterstitialAdapter().load(RuntimeEnvironment.getApplication(), params(AdKeys.PARAM_PLACEMENT_ID, "unit"), lax);
        idle();
        assertEquals(Arrays.asList("failed:2:context not a activity!"), strict.list);
        assertEquals(Arrays.asList("started", "failed:1:no activity to show the ad"), lax.list);
    }

    @Test
    public void moPubInterstitialReportsOneShownThenTheSdksEvents() {
        MoPubInterstitialAdapter ad = new MoPubInterstitialAdapter();
        Events<InterstitialAdapter> events = new Events<>();
        ad.load(activity, params(AdKeys.PARAM_PLACEMENT_ID, "unit", AdKeys.PARAM_STRICT, true), events);
        idle();
        ad.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("started", "loaded", "impression", "opened", "clicked", "dismissed"), events.list);
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }
}
