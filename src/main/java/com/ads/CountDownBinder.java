package com.ads;

import android.os.Binder;

import com.lorvirio.clk.service.CountDownService;

/**
 * CountDownService's binder: a bound client sets the service's TickListener through it.
 */
public class CountDownBinder extends Binder {
    private final CountDownService service;

    public CountDownBinder(CountDownService service) {
        this.service = service;
    }

    /**
     * The service's listener is set through its static accessor; passing null clears it, and later
     * ticks are then skipped.
     */
    public void setTickListener(TickListener listener) {
        CountDownService.setTickListener(service, listener);
    }
}
