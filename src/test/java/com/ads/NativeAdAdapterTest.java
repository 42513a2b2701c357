/*
 * Robolectric checks for NativeAdAdapter against a local StubServer. They cover fetching and
 * binding an ad, tracking and click intents, the per-placement cache with first and random
 * selection, ads supplied through PlacementOptions.adProvider, and the failure codes for missing
 * params, server errors, empty answers and timeouts. StubServer keeps static counters (adRequests,
 * tracked), so setUp resets them. A stub.ads system property points the server at a JSON file and
 * is cleared in tearDown. Loads finish off the main thread, so checks wait through
 * AdEventLog.await.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sue.alarm.clock.R;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    private HttpServer server;
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        // Resets Glide's shared image-loading state before each test.
        AdEventLog.resetGlide();
        // Port 0 binds a free port; adsUrl() reads it back.
        server = StubServer.start(0);
        // The counters are static and outlive one server, so they are cleared here.
        StubServer.adRequests.set(0);
        StubServer.tracked.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the file override so the next test's server uses its default answer.
        System.clearProperty("stub.ads");
    }

    /**
     * Builds a full request: URL, placement p1, app id app1, a 5000 timeout, and settings asking
     * for two ads.
     */
    private Map<String, Object> params(String url) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put(AdKeys.PARAM_URL, url);
        params.put(AdKeys.PARAM_PLACEMENT_ID, "p1");
        params.put(AdKeys.PARAM_APP_ID, "app1");
        params.put(AdKeys.PARAM_TIMEOUT, 5000L);
        params.put(AdKeys.PARAM_SETTINGS, AdConfig.fromJson(new JSONObject("{ad_count: 2}")));
        return params;
    }

    private String adsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    private NativeAdAdapter load(Map<String, Object> params, AdEventLog<NativeAdapter> events) throws Exception {
        NativeAdAdapter adapter = new NativeAdAdapter();
        adapter.load(activity, params, events);
        // Waits for either outcome; the event list is the failure message if neither arrives.
        assertTrue(events.events.toString(), events.await("loaded", "failed"));
        return adapter;
    }

    /**
     * Registers the package with the shadow package manager so the adapter sees it as installed.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void loadsFromServerBindsOnLoadedTracksAndOpensTheClick() throws Exception {
        final List<View> bound = new ArrayList<>();
        AdEventLog<NativeAdapter> events = new AdEventLog<NativeAdapter>() {
            @Override
            public void onLoaded(NativeAdapter ad) {
                super.onLoaded(ad);
                // installed after the pick: the tracking hit says so
                install("com.example.sunrise");
                // The view is bound inside the callback, right after the ad was picked.
                bound.add(AdBinder.bind(activity, ad, AdViewFactory.getInstance().createView(parent, "test", R.layout.c0, true)));
            }
        };
        load(params(adsUrl()), events);
        View view = bound.get(0);
        assertEquals(parent, view.getParent());
        assertEquals("Sunrise Radio", ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        // The call-to-action shows AdKeys.AD_LABEL.
        assertEquals(AdKeys.AD_LABEL, ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertTrue(events.await("impression"));
        assertEquals(Arrays.asList("started", "loaded", "opened", "impression"), events.events);
        ImageView image = view.findViewById(R.id.ad_image);
        // The image and the tracking hit, with the installed flag set to 1, both arrive
        // asynchronously, so each is polled.
        assertTrue(AdEventLog.await(() -> image.getDrawable() != null));
        assertTrue(AdEventLog.await(() -> StubServer.tracked.contains("/track?id=1&" + AdKeys.INSTALLED_PARAM + "=1")));

        // The click opens an ACTION_VIEW intent for the click URL and logs "clicked" last.
        view.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("/click?id=1"));
        assertEquals("clicked", events.events.get(events.events.size() - 1));
    }

    @Test
    public void cacheServesUnshownAdsOfNotInstalledAppsWithoutAskingTheServer() throws Exception {
        // Caching is on, with a 60000 TTL, a load count of 3 and first-pick mode.
        Map<String, Object> params = params(adsUrl());
        params.put(AdKeys.PARAM_CACHE, true);
        params.put(AdKeys.PARAM_CACHE_TTL, 60000L);
        params.put(AdKeys.PARAM_LOAD_COUNT, 3);
        params.put(AdKeys.PARAM_SELECTION_MODE, AdKeys.MODE_FIRST);
        assertEquals("Sunrise Radio", load(params, new AdEventLog<>()).getTitle());
        install("com.example.sleep");
        // The second load gives a different ad, Step Counter, and the request count stays at 1, so
        // it came from the cache.
        assertEquals("Step Counter", load(params, new AdEventLog<>()).getTitle());
        assertEquals(1, StubServer.adRequests.get());

        // The new placement costs one more request (count 2). In random mode, two loads return
        // both titles with no repeat.
        params.put(AdKeys.PARAM_PLACEMENT_ID, "p2");
        params.put(AdKeys.PARAM_SELECTION_MODE, AdKeys.MODE_RANDOM);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            titles.add(load(params, new AdEventLog<>()).getTitle());
        }
        assertEquals(new HashSet<>(Arrays.asList("Sunrise Radio", "Step Counter")), titles);
        assertEquals(2, StubServer.adRequests.get());
    }

    @Test
    public void preloadedAdOrNone() throws Exception {
        PlacementOptions options = new PlacementOptions();
        AdConfig ad = AdConfig.fromJson(new JSONObject("{title: Preloaded}"));
        // With an adProvider, the ad is taken from it rather than fetched, so no URL or app id is
        // needed.
        options.adProvider = () -> ad;
        Map<String, Object> params = Collections.<String, Object>singletonMap(AdKeys.PARAM_OPTIONS, options);
        AdEventLog<NativeAdapter> events = new AdEventLog<>();
        assertEquals("Preloaded", load(params, events).getTitle());
        assertEquals(Arrays.asList("started", "loaded"), events.events);

        // A provider that returns null fails with code 1 and the no-preloaded-ad message.
        options.adProvider = () -> null;
        events = new AdEventLog<>();
        load(params, events);
        assertEquals(Arrays.asList("started", "failed 1 " + AdKeys.ERROR_NO_PRELOADED_AD), events.events);
    }

    @Test
    public void failsOnMissingParamsServerErrorsAndEmptyAnswers() throws Exception {
        Map<String, Object> params = params(adsUrl());
        // Without an app id the load fails with code 2 before "started".
        params.remove(AdKeys.PARAM_APP_ID);
        AdEventLog<NativeAdapter> events = new AdEventLog<>();
        load(params, events);
        assertEquals(Arrays.asList("failed 2 " + AdKeys.ERROR_MISSING_PARAMS), events.events);

        // A server status of error fails with code 1 and the server's message; status ok with no
        // ads fails with STATUS_NO_ADS.
        assertEquals("failed 1 blocked", serverFailure("{status: error, message: blocked, ads: []}"));
        assertEquals("failed 1 " + AdKeys.STATUS_NO_ADS, serverFailure("{status: ok, ads: []}"));
    }

    /**
     * Writes the answer to a temp file, points stub.ads at it, loads once and returns the last
     * event.
     */
    private String serverFailure(String data) throws Exception {
        File file = File.createTempFile("ads", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data);
        System.setProperty("stub.ads", file.getPath());
        AdEventLog<NativeAdapter> events = new AdEventLog<>();
        load(params(adsUrl()), events);
        return events.events.get(events.events.size() - 1);
    }

    @Test
    public void serverThatNeverAnswersFailsByTimeoutOnce() throws Exception {
        AdEventLog<NativeAdapter> events = new AdEventLog<>();
        // The socket is bound but never accepts, so the request gets no answer and the 300 timeout
        // fires.
        try (ServerSocket silent = new ServerSocket(0)) {
            Map<String, Object> params = params("http://127.0.0.1:" + silent.getLocalPort() + "/ads");
            params.put(AdKeys.PARAM_TIMEOUT, 300L);
            load(params, events);
        }
        // Waiting past the timeout and idling shows that only one "failed 3" is logged.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("started", "failed 3 " + AdKeys.MSG_TIMEOUT), events.events);
    }
}
