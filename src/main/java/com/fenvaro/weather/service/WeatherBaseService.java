/*
 * Base class for weather background services that adds a repeating timer heartbeat to the service
 * lifecycle. A subclass supplies start and stop hooks, a heartbeat action, a period and an initial
 * delay. onCreate calls the start hook and schedules the heartbeat. onDestroy calls the stop hook
 * and cancels the timer. onStartCommand asks the system to restart the service after it is killed.
 */
package com.fenvaro.weather.service;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public abstract class WeatherBaseService extends Service {
    public final static String TAG = "---> WeatherBaseService";
    public Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, not the main thread, so onHeartBeat must not
     * touch views directly.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            //调用外部处理
            onHeartBeat();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        onStartService();
        // A period of zero or less turns the heartbeat off. Timer.schedule would throw for a
        // non-positive period, so the check is required.
        if (getHeartBeatMillis() > 0) {
            timer.schedule(timerTask, getDelayExecutedMillis(), getHeartBeatMillis());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        try {
            onStopService();
            // A cancelled Timer cannot schedule again. Each new service instance gets a fresh
            // Timer from the field initializer.
            timer.cancel();
            timer.purge();
            timerTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        // START_STICKY makes the system recreate the service after killing it, and the restarted
        // call may receive a null intent.
        return START_STICKY;
    }

    public abstract void onStartService();

    public abstract void onStopService();

    public abstract void onHeartBeat();

    public abstract long getHeartBeatMillis();

    public abstract long getDelayExecutedMillis();

    private void startBindService() {
        Intent intent = new Intent(this, WeatherService.class);
        startService(intent);
    }
}
