package com.ads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Records a callback's events by name ("failed 2 message" with the code and message), and the adapters they name. */
class AdEventLog<T> implements AdCallback<T> {
    /**
     * CopyOnWriteArrayList lets await read these lists while callbacks on other threads add to
     * them.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<Object> adapters = new CopyOnWriteArrayList<>();

    /**
     * The adapter goes in before the event, so a reader that sees an event also finds its adapter.
     */
    private void add(T adapter, String event) {
        adapters.add(adapter);
        events.add(event);
    }

    /** This log as the callback of any adapter type, so that one log records adapters of several types. */
    @SuppressWarnings("unchecked")
    <A> AdCallback<A> callback() {
        // Erasure makes this cast cost nothing at run time, and add stores adapters only as
        // Object.
        return (AdCallback<A>) this;
    }

    @Override public void onLoaded(T a) { add(a, "loaded"); }
    @Override public void onStarted(T a) { add(a, "started"); }
    @Override public void onFailed(T a, int code, String message, Object extras) { add(a, "failed " + code + " " + message); }
    @Override public void onOpened(T a) { add(a, "opened"); }
    @Override public void onDismissed(T a) { add(a, "dismissed"); }
    @Override public void onImpression(T a) { add(a, "impression"); }
    @Override public void onClosed(T a) { add(a, "closed"); }
    @Override public void onClicked(T a) { add(a, "clicked"); }
    @Override public void onLeftApplication(T a) { add(a, "left"); }
    @Override public void onRewarded(T a, RewardCallback reward) { add(a, "rewarded"); }
    @Override public void onPlayed(T a) { add(a, "played"); }

    static void idle() {
        // Runs the main-looper tasks that are due now, without moving its clock.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going with real time, until done or 10 s pass. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit. Both the looper clock and real time move, so
        // posted delays and background threads both make progress.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One last check, so a condition met during the final round still counts.
        return done.getAsBoolean();
    }

    /** Waits for an event starting with one of the prefixes. */
    boolean await(String... prefixes) throws InterruptedException {
        // This matches every event logged so far, not only new ones, so a reused log also matches
        // earlier loads.
        return await(() -> events.stream().anyMatch(e -> Arrays.stream(prefixes).anyMatch(e::startsWith)));
    }

    /** Glide is a singleton bound to the application of the test that first used it: a test starts a new one. */
    static void resetGlide() throws Exception {
        // tearDown is reached by reflection, and invoke(null) works because the method is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    static Map<String, Object> params(String placementId, String settingsJson) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put(AdKeys.PARAM_PLACEMENT_ID, placementId);
        // The settings are parsed here, so a malformed settingsJson throws before any adapter
        // runs.
        params.put(AdKeys.PARAM_SETTINGS, AdConfig.fromJson(new JSONObject(settingsJson)));
        return params;
    }
}
