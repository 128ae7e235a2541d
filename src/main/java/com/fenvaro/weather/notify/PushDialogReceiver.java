/*
 * Broadcast receiver that, on any broadcast, checks whether WeatherService is running and calls
 * w.a with the context only when it is not. Each branch writes its own debug log line.
 */
package com.fenvaro.weather.notify;

import a.u.w;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.utils.WeatherUtils;

public class PushDialogReceiver extends BroadcastReceiver {

    private static final String TAG = "PushDialogReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only act when the weather service is not already running
        if (!WeatherUtils.isServiceExisted(context, WeatherService.class.getName())) {
            Log.d(TAG, "onReceive:1 ");
            try {
                // Any exception thrown here is caught and printed, so onReceive still returns
                // normally.
                w.a(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "onReceive:2" );
        }
    }
}
