/*
 * Tests the Appnext initializer and its API, native, interstitial and video adapters under
 * Robolectric, recording callbacks in an AdEventLog passed through callback(). Parameters always
 * carry an ad_count of 3 and may add key and value pairs; an empty placement id makes each adapter
 * report failed with code 1 after started. Loads end only when the main looper is idled, so a show
 * before that does nothing; the native tests then bind layout c0 through AdBinder and check its
 * text, images, media view and click.
 */
package com.ads;

import static com.ads.AdEventLog.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdView;
import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppnextAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AdEventLog<Object> log = new AdEventLog<>();

    /**
     * Extra arguments are read as key and value pairs, so keys must be strings and the count even:
     * an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> params(String placementId, Object... more) throws Exception {
        Map<String, Object> p = AdEventLog.params(placementId, "{\"ad_count\":3}");
        for (int i = 0; i < more.length; i += 2) {
            p.put((String) more[i], more[i + 1]);
        }
        return p;
    }

    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), log.events);
    }

    @Test
    public void sdkStartsOnce() {
        AppnextSdkInitializer.initialize(app);
        // The count is read after the first call; the second call must leave it unchanged, and at
        // least one start must have happened by then.
        int starts = Appnext.getStarts();
        AppnextSdkInitializer.initialize(app);

        assertTrue(starts >= 1);
        assertEquals(starts, Appnext.getStarts());
    }

    @Test
    public void apiLoadsBatchOfConfigAdCount() throws Exception {
        AppnextApiAdapter adapter = new AppnextApiAdapter();
        adapter.load(app, params("api"), log.callback());
        idle();

        assertEvents("started", "loaded");
        // Three ads, matching the ad_count of 3 in the settings.
        assertEquals(3, adapter.getAds().size());
    }

    @Test
    public void apiErrorReachesCallbackWithCode1() throws Exception {
        new AppnextApiAdapter().load(app, params(""), log.callback());
        idle();

        assertEvents("started", "failed 1 No placement id");
    }

    /** The c0 layout's binder: title, description, call to action, icon and image. */
    private NativeViewBinder binder(ViewGroup parent, boolean attach) {
        // attach decides whether the created view is added to parent, as the native tests check
        // through getParent.
        return AdViewFactory.getInstance().createView(parent, "slot", R.layout.c0, attach);
    }

    /**
     * Depth-first search of the view tree for the first MediaView, or null when there is none.
     */
    private View findMedia(View root) {
        if (root instanceof MediaView) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findMedia(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nativeReloadReachesNewCallbackAndFillsViewWithImage() throws Exception {
        AppnextNativeAdapter adapter = new AppnextNativeAdapter();
        FrameLayout parent = new FrameLayout(app);
        // Before any load, createView yields null.
        assertNull(adapter.createView(app, binder(parent, true), parent));

        AdEventLog<Object> first = new AdEventLog<>();
        adapter.load(app, params("native"), first.callback());
        idle();
        // A second load on the same adapter with a new callback: its events go only to log, and
        // first keeps exactly one started and one loaded.
        adapter.load(app, params("native"), log.callback());
        idle();
        assertEquals(Arrays.asList("started", "loaded"), first.events);
        assertEvents("started", "loaded");
        AdEventLog.resetGlide();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);

        // Binding also reports opened and impression, as the event check further down shows.
        View view = AdBinder.bind(app, adapter, binder(parent, true));
        assertTrue(view instanceof NativeAdView);
        assertEquals(parent, view.getParent());
        assertEquals("Appnext ad", ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("A placeholder ad", ((TextView) view.findViewById(R.id.ad_description)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        ImageView image = view.findViewById(R.id.ad_image);
        ImageView icon = view.findViewById(R.id.ad_icon);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image and icon arrive asynchronously, so the test waits for both drawables.
        assertTrue(AdEventLog.await(() -> image.getDrawable() != null && icon.getDrawable() != null));
        assertNull(findMedia(view));
        assertEvents("started", "loaded", "opened", "impression");

        ((ViewGroup) view).getChildAt(0).performClick();
        // Clicking the ad view's first child starts an activity for the ad's store link.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.appnext.placeholder", opened.getDataString());
    }

    @Test
    public void nativeWithVideoUsesMediaView() throws Exception {
        AppnextNativeAdapter adapter = new AppnextNativeAdapter();
        // PARAM_VIDEO true makes the bound view show a visible MediaView and hide the plain image.
        adapter.load(app, params("native", AdKeys.PARAM_VIDEO, true), log.callback());
        idle();

        FrameLayout parent = new FrameLayout(app);
        // attach is false, so the bound view stays without a parent.
        View view = AdBinder.bind(app, adapter, binder(parent, false));
        assertNull(view.getParent());

        assertEquals(View.GONE, view.findViewById(R.id.ad_image).getVisibility());
        assertNotNull(findMedia(view));
        assertEquals(View.VISIBLE, findMedia(view).getVisibility());
    }

    @Test
    public void nativeErrorReachesCallbackWithCode1() throws Exception {
        new AppnextNativeAdapter().load(app, params(""), log.callback());
        idle();

        assertEvents("started", "failed 1 No placement id");
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() throws Exception {
        AppnextInterstitialAdapter adapter = new AppnextInterstitialAdapter();
        adapter.load(app, params("inter"), log.callback());
        // Shown before the load has run on the main looper, so only started is logged.
        adapter.show();
        assertEvents("started");

        idle();
        adapter.show();
        idle();
        // shown by the adapter, then opened by the SDK
        assertEvents("started", "loaded", "opened", "opened");
    }

    @Test
    public void videoFormatPicksVideoKindAndEndIsPlayedOnce() throws Exception {
        AppnextVideoAdapter rewarded = new AppnextVideoAdapter();
        // AdFormat.INTERSTITIAL selects a RewardedVideo, while FULLSCREEN below selects a
        // FullScreenVideo.
        rewarded.load(app, params("video", AdKeys.PARAM_FORMAT, AdFormat.INTERSTITIAL.getValue()), log.callback());
        assertTrue(rewarded.video instanceof RewardedVideo);

        AppnextVideoAdapter adapter = new AppnextVideoAdapter();
        adapter.load(app, params("video", AdKeys.PARAM_FORMAT, AdFormat.FULLSCREEN.getValue()), log.callback());
        assertTrue(adapter.video instanceof FullScreenVideo);
        // Clearing drops both started events, which are logged during load; both loaded events
        // arrive only after the next idle and so come first in the list.
        log.events.clear();
        adapter.show();
        assertEvents();

        idle();
        adapter.show();
        idle();
        assertEquals(Arrays.asList("loaded", "loaded", "opened", "opened", "played"), log.events);

        // a finished video isn't shown again
        adapter.show();
        idle();
        // Still five: the show after played added no event.
        assertEquals(5, log.events.size());
    }

    @Test
    public void fullscreenErrorsReachCallbackWithCode1() throws Exception {
        new AppnextInterstitialAdapter().load(app, params(""), log.callback());
        new AppnextVideoAdapter().load(app, params(""), log.callback());
        idle();

        // Both started events are logged during load, before either failure, which arrives only on
        // idle.
        assertEvents("started", "started", "failed 1 No placement id", "failed 1 No placement id");
    }
}
