/*
 * Creates the countdown service under Robolectric, takes its binder from onBind and registers a
 * tick listener. The test waits for two ticks and checks their timing, then destroys the service
 * and requires the tick count to stop growing.
 */
package com.lorvirio.clk.service;

import static org.junit.Assert.*;

import android.content.Intent;

import com.ads.CountDownBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CountDownServiceTest {

    @Test
    public void boundClientGetsATickEverySecondUntilDestroyed() throws Exception {
        ServiceController<CountDownService> service = Robolectric.buildService(CountDownService.class).create();
        CountDownBinder binder = (CountDownBinder) service.get().onBind(new Intent());
        AtomicInteger ticks = new AtomicInteger();
        CountDownLatch twoTicks = new CountDownLatch(2);
        long start = System.nanoTime();
        binder.setTickListener(() -> {
            ticks.incrementAndGet();
            twoTicks.countDown();
        });

        assertTrue(twoTicks.await(4, TimeUnit.SECONDS));
        // With one tick per second, ticks at 1 s and 2 s pass this bound, while a first tick at
        // once and a second at 1 s (1.0 s elapsed) fail it.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(1500));

        service.destroy();
        int atDestroy = ticks.get();
        Thread.sleep(1500);
        assertEquals(atDestroy, ticks.get());
    }
}
