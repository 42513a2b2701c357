/*
 * Checks the load timer of AdTracker through an AdCallbackWrapper that sits between the caller's
 * callbacks and an event log. With a 100 ms timeout, an unfinished load becomes one failure with
 * code 3, and load results arriving after it are dropped while other events still pass; a load
 * result before the deadline cancels the timer.
 */
package com.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    private final AdEventLog<Object> events = new AdEventLog<>();
    private final AdTracker<Object> tracker = new AdTracker<>();
    private final AdCallback<Object> wrapper = new AdCallbackWrapper<>(tracker, new AdObserver("info", this), events);

    @Test
    public void timeoutReportsOneFailureAndTheLateResultIsDropped() {
        tracker.init(this, 100, wrapper, AdTypes.get("test"));
        wrapper.onStarted(this);
        tracker.start();
        // 99 ms is one short of the 100 ms timeout, so only the started event is logged so far.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(Collections.singletonList("started"), events.events);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        wrapper.onLoaded(this);
        wrapper.onFailed(this, 1, "late", null);
        wrapper.onClicked(this);
        assertEquals(Arrays.asList("started", "failed 3 " + AdKeys.MSG_TIMEOUT, "clicked"), events.events);
    }

    @Test
    public void aLoadResultStopsTheTimerAndATrackerWithoutTimeoutSetsNone() {
        tracker.init(this, 100, wrapper, AdTypes.get("test"));
        tracker.start();
        wrapper.onLoaded(this);
        AdTracker<Object> untimed = new AdTracker<>();
        // The timeout read from an empty parameter map sets no timer: even after ten minutes this
        // tracker reports nothing.
        untimed.init(this, AdHelper.getTimeout(Collections.emptyMap()), events, AdTypes.get("test"));
        untimed.start();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(Collections.singletonList("loaded"), events.events);
    }
}
