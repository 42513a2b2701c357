/*
 * Runs a countdown in a bound service that ticks once per second. onCreate schedules a
 * CountDownTimerTask, built with this service, on a daemon Timer, and onDestroy cancels that task.
 * Binding returns a CountDownBinder that holds this service. The static accessors read or replace
 * the TickListener stored on a given instance.
 */
package com.lorvirio.clk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ads.CountDownBinder;
import com.ads.CountDownTimerTask;
import com.ads.TickListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 服务用来进行秒为单位的倒计时
 */
public class CountDownService extends Service {
    private TimerTask task;
    private CountDownBinder binder = new CountDownBinder(this);
    private TickListener tickListener;

    public static TickListener getTickListener(CountDownService service) {
        return service.tickListener;
    }

    public static TickListener setTickListener(CountDownService service, TickListener tickListener) {
        service.tickListener = tickListener;
        return tickListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void startTimer() {
        CountDownTimerTask timerTask = new CountDownTimerTask(this);
        task = timerTask;
        Timer mTimer = new Timer(true);
        // Delay and period are both in milliseconds, so the first tick comes one second after
        // onCreate.
        mTimer.schedule(timerTask, 1000L, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel();
        }
    }
}
