package com.ads;

/**
 * Told once a second by CountDownService's timer, on the timer's thread.
 */
public interface TickListener {
    /**
     * Runs on the timer's thread, so UI work must be posted to the main thread.
     */
    void onTick();
}
