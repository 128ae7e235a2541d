package com.fenvaro.weather.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;

import java.util.Calendar;

public class AlarmManagerUtil {

    /**
     * Each id is also the PendingIntent request code, so each alarm kind replaces or cancels only
     * its own pending alarm; the three values must stay distinct.
     */
    public static final int ACTION_TAMP_DESK_PUSH_ALARM_ID = 512;
    public static final int ACTION_DAILY_PUSH_ALARM_ID = 256;
    public static final int ACTION_ALERT_DESK_PUSH_ALARM_ID = 768;

    /**
     * Weather App's AlarmManager Action
     */
    public static final String ALARM_ACTION = "com.fenvaro.weather6.clock";
    /**
     * One hour interval time
     */
    public static final long HOUR_INTERVAL_MILLIS = 3600000L;
    /**
     * One day interval time
     */
    public static final long DAY_INTERVAL_MILLIS = HOUR_INTERVAL_MILLIS * 24;

    /**
     * Cancel Alarm Notify
     *
     * @param context context
     * @param action  cancel AlarmManagerAction，such as ALARM_ACTION
     * @param id      alarm request code
     */
    public static void cancelAlarm(Context context, String action, final int id) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(context, WeatherService.class));
        // AlarmManager.cancel removes only alarms whose PendingIntent matches this one by request
        // code and intent fields such as action and component; extras are ignored when matching.
        // It is built as setAlarm builds it: a service PendingIntent for WeatherService.
        PendingIntent sender = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    public static void setAlarm(Context context, int hourOfDay, int minute, final int id, final long intervalMillis, final int soundOrVibrator) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // Today's date at the requested hour and minute with seconds set to 0; milliseconds keep
        // the value from getInstance.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, 0);
        long currentTimeMillis = System.currentTimeMillis();
        long timeInMillis = calendar.getTimeInMillis();
        // Only one interval is added. Example: now 09:30, requested 08:00, DAY_INTERVAL_MILLIS
        // gives tomorrow 08:00.
        if (timeInMillis < currentTimeMillis) {
            //If the trigger time is before now, add the interval
            timeInMillis += intervalMillis;
        }

        Intent intent = new Intent(ALARM_ACTION);
        intent.setComponent(new ComponentName(context, WeatherService.class));
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("intervalMillis", intervalMillis);
        intent.putExtra("alarmId", id);
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        // FLAG_UPDATE_CURRENT swaps these extras into an existing PendingIntent with the same
        // request code.
        PendingIntent sender = PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Log.d("TimeInMillis", "setAlarm: " + timeInMillis);
        int sdkInt = Build.VERSION.SDK_INT;
        // A window length of 0 asks for delivery at the exact time. The alarm fires once, so a
        // repeat needs another set call.
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, timeInMillis, 0, sender);
    }


    public static void setAlarmTime(Context context, long timeInMillis, Intent intent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code comes from the intent's "id" extra, or 0 when it is absent.
        PendingIntent sender = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int intervalMillis = (int) intent.getLongExtra("intervalMillis", 0);
        int sdkInt = Build.VERSION.SDK_INT;
        // The stored interval is used as the delivery window length
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, timeInMillis, intervalMillis, sender);
    }

    /**
     * set Daily Push Alarm
     *
     * @param context context
     */
    public static void setDailyPushAlarm(Context context) {
        int id = ACTION_DAILY_PUSH_ALARM_ID;
        // Cancel first, so that an empty push time leaves no alarm pending.
        cancelAlarm(context, ALARM_ACTION, id);
        if (!TextUtils.isEmpty(SettingConfigure.getDailyPushTime())) {
            // The stored time is "hour:minute" text; a value without ':' throws
            // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            String[] split = SettingConfigure.getDailyPushTime().split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            Log.d("Alarm DailyPushAlarm: ", hour + "__" + minute);
            setAlarm(context, hour, minute, id, DAY_INTERVAL_MILLIS, 0);
        }
    }

    /**
     * set Temp Push Alarm
     *
     * @param context context
     */
    public static void setTempPushAlarm(Context context) {
        int id = ACTION_TAMP_DESK_PUSH_ALARM_ID;
        // Cancel first, so that a temperature push value of 0 or less leaves no alarm pending.
        cancelAlarm(context, ALARM_ACTION, id);
        if (SettingConfigure.getTemperaturePush() > 0) {
            // Fires daily at 08:00.
            int hour = 8;
            int minute = 0;
            setAlarm(context, hour, minute, id, DAY_INTERVAL_MILLIS, 0);
            Log.d("Alarm TampPushAlarm: ", "10__20");
        }
    }

    /**
     * set warning notify alarm
     *
     * @param context context
     */
    public static void setWarningNotifyAlarm(Context context) {
        int id = ACTION_ALERT_DESK_PUSH_ALARM_ID;
        cancelAlarm(context, ALARM_ACTION, id);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        // Next full hour; an hour of 24 rolls over to the next day
        int hour = c.get(Calendar.HOUR_OF_DAY) + 1;
        int minute = 0;
        setAlarm(context, hour, minute, id, HOUR_INTERVAL_MILLIS, 0);
        Log.d("Alarm WarningNotify: ", hour + "__" + minute);
    }

    /**
     * Sets the alarm of the given id again from the current settings: 256 the daily push, 512 the
     * temperature check, 768 the warning check.
     */
    public static void setAlarm(Context context, String action, int id) {
        if (id == ACTION_DAILY_PUSH_ALARM_ID) {
            setDailyPushAlarm(context);
        } else if (id == ACTION_TAMP_DESK_PUSH_ALARM_ID) {
            setTempPushAlarm(context);
        } else if (id == ACTION_ALERT_DESK_PUSH_ALARM_ID) {
            setWarningNotifyAlarm(context);
        }
    }

    public static void scheduleDailyPush(Context context, Class<? extends Service> service) {
        setDailyPushAlarm(context);
    }

    public static void scheduleTemperatureCheck(Context context, Class<? extends Service> service) {
        setTempPushAlarm(context);
    }

    public static void scheduleWarningCheck(Context context, Class<? extends Service> service) {
        setWarningNotifyAlarm(context);
    }

    public static void startService(Context context, Class<? extends Service> service) {
        Intent intent = new Intent(context, service);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopService(Context context, Class<? extends Service> service) {
        context.stopService(new Intent(context, service));
    }

    public static void restartService(Context context, Class<? extends Service> service) {
        stopService(context, service);
        startService(context, service);
    }

    /** Starts the service if needed and has it apply the changed notification settings. */
    public static void updateService(Context context, Class<? extends Service> service) {
        startService(context, service);
        OverallObserver.spreadNotificationChange();
    }

    public static void refreshService(Context context, Class<? extends Service> service) {
        restartService(context, service);
    }
}
