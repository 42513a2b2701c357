package com.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Times one load: if no load result arrives within the timeout after start(), it reports
 * onFailed once with its own code and message. A tracker given no timeout sets none.
 */
public class AdTracker<T> {

    /**
     * One main-looper handler is shared by all trackers. removeCallbacks acts only on this
     * tracker's own runnable, so trackers do not cancel each other.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private T adapter;
    private long timeout;
    private AdCallback<T> callback;
    private AdType key;
    private boolean ended;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // end() decides the race: the timeout is dropped if a load result came first, and a
            // later result is dropped after the timeout.
            if (end()) {
                AdHelper.notifyFailed(key, callback, adapter, AdKeys.TIMEOUT_CODE, AdKeys.MSG_TIMEOUT, null);
            }
        }
    };

    public void init(T adapter, long timeout, AdCallback<T> callback, AdType key) {
        this.adapter = adapter;
        this.timeout = timeout;
        this.callback = callback;
        this.key = key;
    }

    public synchronized void start() {
        // No timer is set when the timeout is 0 or less, when there is no callback, or after end.
        if (timeout > 0 && callback != null && !ended) {
            handler.postDelayed(timeoutTask, timeout);
        }
    }

    /**
     * Called when the load has ended; returns false if it had ended already.
     */
    synchronized boolean end() {
        // Cancels the timer before the check, so the timeout task cannot fire after any end.
        handler.removeCallbacks(timeoutTask);
        if (ended) {
            return false;
        }
        ended = true;
        return true;
    }
}
