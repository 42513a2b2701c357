package com.ads;

import com.lorvirio.clk.service.CountDownService;

import java.util.TimerTask;

/**
 * CountDownService's timer task: tells the service's current TickListener of each tick.
 */
public class CountDownTimerTask extends TimerTask {
    private final CountDownService service;

    public CountDownTimerTask(CountDownService service) {
        this.service = service;
    }

    /**
     * Runs on the Timer's thread. The listener is read on each tick, so a change takes effect at
     * the next tick.
     */
    @Override
    public void run() {
        TickListener listener = CountDownService.getTickListener(service);
        if (listener != null) {
            listener.onTick();
        }
    }
}
