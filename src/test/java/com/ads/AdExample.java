/*
 * Runs one native ad end to end under Robolectric: a local HTTP server from StubServer answers the
 * ad request, NativeAdAdapter loads from it, and AdBinder fills a view inflated from layout c0.
 * The event log records each callback so the test can wait for the load to end. Nothing is
 * asserted; the test prints the bound text and the events.
 */
package com.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sue.alarm.clock.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Example: loads a native ad from the stand-in server and binds it into a view (mvn -B -q test -Dtest=AdExample). */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void loadAndBindANativeAd() throws Exception {
        // Started with port 0; the port actually bound is read back from the server's address when
        // the URL is built.
        HttpServer server = StubServer.start(0);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout parent = new FrameLayout(activity);
            activity.setContentView(parent);

            Map<String, Object> params = new HashMap<>();
            params.put(AdKeys.PARAM_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/ads");
            params.put(AdKeys.PARAM_PLACEMENT_ID, "example");
            params.put(AdKeys.PARAM_APP_ID, "example-app");
            params.put(AdKeys.PARAM_TIMEOUT, 5000L);
            params.put(AdKeys.PARAM_SETTINGS, AdConfig.fromJson(new JSONObject("{ad_count: 1}")));
            AdEventLog<NativeAdapter> events = new AdEventLog<>();
            NativeAdAdapter ad = new NativeAdAdapter();
            ad.load(activity, params, events);
            // The wait's result isn't checked, so the test goes on after a failure or after 10 s,
            // and the bound view is checked for null before use.
            events.await("loaded", "failed");

            View view = AdBinder.bind(activity, ad, AdViewFactory.getInstance().createView(parent, "example", R.layout.c0, true));
            if (view != null) {
                for (int id : new int[]{R.id.ad_title, R.id.ad_description, R.id.ad_call_to_action}) {
                    System.out.println(activity.getResources().getResourceEntryName(id) + ": " + ((TextView) view.findViewById(id)).getText());
                }
            }
            System.out.println("events: " + events.events);
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
