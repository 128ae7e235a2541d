/*
 * An Android service that keeps a foreground weather notification and posts daily,
 * temperature-change, severe-alert and forecast-summary notifications, and refreshes widget data
 * on request. onStartService registers a preference listener, schedules the repeating checks
 * through WeatherServiceController and puts up the first foreground notification; onStopService
 * undoes the registrations. Alarm intents reach onStartCommand and are dispatched by their
 * "alarmId" extra, while the listener reacts to notification settings and widget requests. Data
 * loads go through WeatherData objects that this service registers with before calling update, and
 * updateDataSuccess or updateDataError unregisters them again. mNotificationManager is fetched
 * lazily and shared by every notification path, and mWeatherData is reassigned by several methods.
 */
package com.fenvaro.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.builder.AlarmPushBuilder;
import com.fenvaro.weather.builder.DailyPushBuilder;
import com.fenvaro.weather.builder.DailyRealisticBuilder;
import com.fenvaro.weather.builder.DailyWhiteBuilder;
import com.fenvaro.weather.builder.HourlyRealisticBuilder;
import com.fenvaro.weather.builder.HourlyWhiteBuilder;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.AlarmManagerUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weatherkit.core.base.app.utils.WeatherServiceController;
import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;

import feature.widget.api.update.DataUpdater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class WeatherService extends WeatherBaseService implements
        WeatherData.WeatherDataListener {

    /**
     * Twenty minutes, that is 1,200,000 ms; returned by getHeartBeatMillis as the interval for
     * onHeartBeat.
     */
    public static final long BEAT_MILLS = DateUtils.MINUTE_IN_MILLIS * 20L;
    private static final String TAG = "WeatherService";
    /**
     * Also used as the channel id "17" for the ongoing notification, so channel and notification
     * share one number.
     */
    private static final int NOTIFICATION_ID_MAIN = 17;
    /**
     * Also the channel id "18", used by sendTempRemind and created in
     * makeNotificationUpdateDataUI.
     */
    private static final int NOTIFICATION_ID_ALARM = 18;
    /**
     * Fixed slot for the summary, so a new summary replaces the previous one whatever its city.
     */
    private static final int NOTIFICATION_ID_SUMMARY = 19;
    /**
     * Request code for the PendingIntents of the main notification; with FLAG_UPDATE_CURRENT a
     * later PendingIntent for the same activity and code overwrites the extras of an earlier one.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 0x1010;
    /**
     * Null until first needed; most paths fetch it on demand, but makePermanentNotification and
     * makeNotificationUpdateDataUI use it directly, so an inspect method must run before them.
     */
    private NotificationManager mNotificationManager;
    /**
     * Reassigned by showWarningPushDialog, updateNotificationUI and updateSummaryNotification;
     * only the latest object is unregistered in updateDataSuccess, updateDataError and
     * onStopService.
     */
    private WeatherData mWeatherData;
    private WeatherData mWidgetWeatherData;
    /**
     * -1 means no city loaded yet; onHeartBeat fills it lazily and onNotificationChange reloads it
     * from preferences.
     */
    private int cityId = -1;

    /**
     * Added to OverallObserver in onStartService and removed in onStopService, so its callbacks
     * fire only while the service runs.
     */
    private final AnythingListener mAnythingListener = new AnythingListener(WeatherService.class.getName()) {

        @Override
        public void onNotificationChange() {
            // Four cases: on and fixed shows the full weather notification; on and not fixed, or
            // off and not fixed, shows the placeholder via inspectNotificationManager; off and
            // fixed removes it and falls back to the empty foreground notification.
            cityId = AppPreferences.getCityId();
            if (AppPreferences.isNotificationOn() || !AppPreferences.isFixedNotification()) {
                if (AppPreferences.isFixedNotification()) {
                    updateNotificationUI(cityId);
                } else {
                    inspectNotificationManager();
                }
            } else {
                removeNotification();
            }
            // Runs in every branch, so any notification setting change also rechecks the summary.
            updateSummaryNotification();
        }

        @Override
        public void onDefNotification() {
            // Acts only when the weather notification is off: an empty foreground notification is
            // kept while the app is in the foreground and dropped when it is not.
            if (!AppPreferences.isNotificationOn()) {
                if (App.getInstance().isForeground()) {
                    createDefNotification();
                } else {
                    removeDefNotification();
                }
            }
        }

        @Override
        public void onUpdateWidgetData(int cityId, int updateFlag) {
            // Replaces any earlier widget object without unregistering it; only the new one is
            // tracked afterwards.
            mWidgetWeatherData = WeatherData.getWeatherData(cityId);
            // A nonzero type means something must be fetched; registering before update lets
            // updateDataSuccess or updateDataError reach this service, and a zero type drops the
            // registration at once.
            int type = mWidgetWeatherData.getUpdateType(updateFlag);
            if (type != 0) {
                mWidgetWeatherData.register(WeatherService.this);
                mWidgetWeatherData.update(type);
            } else {
                mWidgetWeatherData.unregister(WeatherService.this);
            }
        }

    };

    /**
     * Hands bound clients this running instance; onBind creates a fresh binder per bind.
     */
    public class WeatherBinder extends Binder {

        public WeatherService getService() {
            return WeatherService.this;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Push handling runs before widget intent handling and the base class; the return value is
        // whatever the base class returns.
        doIntentShowPush(intent);
        DataUpdater.handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void doIntentShowPush(Intent intent) {
        if (intent == null) return;
        // A missing extra yields -1, and the value is compared against the three AlarmManagerUtil
        // constants.
        int alarmId = intent.getIntExtra("alarmId", -1);
        if (alarmId == AlarmManagerUtil.ACTION_DAILY_PUSH_ALARM_ID) {
            showDailyPushDialog();
            Log.d(TAG, "showPushDataToUI: 每日推送");
        } else if (alarmId == AlarmManagerUtil.ACTION_TAMP_DESK_PUSH_ALARM_ID) {
            showTempNotification();
            // The temperature check reschedules itself here after each showing; the daily push
            // reschedules inside isRemindDailyPush, and the warning branch does not reschedule.
            WeatherServiceController.scheduleTemperatureCheck(this, WeatherService.class);
            Log.d(TAG, "showPushDataToUI: 温差推送");
        } else if (alarmId == AlarmManagerUtil.ACTION_ALERT_DESK_PUSH_ALARM_ID) {
            showWarningPushDialog();
            Log.d(TAG, "showPushDataToUI: 极端天气");
        }
    }

    private void showDailyPushDialog() {
        WeatherData weatherData = WeatherData.getWeatherData(AppPreferences.getCityId());
        isRemindDailyPush(weatherData);
    }

    private void showTempNotification() {
        WeatherData weatherData = WeatherData.getWeatherData(AppPreferences.getCityId());
        isRemindTempPush(weatherData);
    }

    private void showWarningPushDialog() {
        // Alert type 0 turns alerts off; isRemindWarningPush maps 2 to a dialog and 1 to a
        // notification.
        boolean isAlarmClose = AppPreferences.getAlarmType() == 0;
        if (isAlarmClose) return;
        mWeatherData = WeatherData.getWeatherData(AppPreferences.getCityId());
        if (mWeatherData == null) return;
        mWeatherData.register(this);
        // A nonzero type starts a load with this service registered; when nothing needs loading
        // the registration is removed straight away.
        int type = mWeatherData.getUpdateType(64);
        if (type != 0) {
            mWeatherData.update(type);
        } else {
            mWeatherData.unregister(this);
        }
        // Checks the data held at this moment; updateDataSuccess calls showWarningPushDialog
        // again, so alerts are rechecked after a successful load.
        isRemindWarningPush(mWeatherData);
    }

    private void isRemindDailyPush(WeatherData data) {
        if (TextUtils.isEmpty(AppPreferences.getDailyPushKey())) {
            return;
        }
        // Rescheduled whenever the key is set, even when incomplete data shows nothing. With an
        // empty key this path does not reschedule; onStartService schedules it on start.
        WeatherServiceController.scheduleDailyPush(this, WeatherService.class);

        // The push needs a city plus both hourly and daily lists; any missing piece silently skips
        // it.
        if (data != null && data.getCity() != null) {
            if (CollectionUtils.isEmpty(data.getHourlyWeather())) {
                return;
            }

            if (CollectionUtils.isEmpty(data.getDailyWeather())) {
                return;
            }

            DailyPushBuilder.getDailyPushDialog(this, data);
        }

    }

    private void isRemindTempPush(WeatherData data) {
        if (data != null && data.getCity() != null) {
            if (CollectionUtils.isEmpty(data.getDailyWeather())) {
                return;
            }

            DateFormatUtils.getCalendar().setTimeZone(data.getCity().getTimezone());
            // Threshold in whole degrees Celsius is the saved range plus 4; a saved 2 gives 6.
            int tempRange = AppPreferences.getTempRange() + 4;
            // Compares the first two daily entries; with fewer than two nothing is sent.
            if (data.getDailyWeather().size() >= 2) {
                DailyWeatherEntity dailyWeatherToday = (DailyWeatherEntity) data.getDailyWeather().get(0);
                DailyWeatherEntity dailyWeatherTomorrow = (DailyWeatherEntity) data.getDailyWeather().get(1);
                // The (int) cast truncates toward zero: today 25.7 and next day 19.2 give 6.5,
                // then 6, which meets a threshold of 6 and sends a reminder; a min difference of
                // -5.9 gives 5 after abs.
                int temperatureMaxOffset = (int) (dailyWeatherToday.getMaxTemperatureC() - dailyWeatherTomorrow.getMaxTemperatureC());
                int temperatureMaxOffsetFabs = temperatureMaxOffset < 0 ? -temperatureMaxOffset : temperatureMaxOffset;
                int temperatureMaxOffsetMinFabs = (int) (dailyWeatherToday.getMinTemperatureC() - dailyWeatherTomorrow.getMinTemperatureC());
                int temperatureMinOffsetFabs = temperatureMaxOffsetMinFabs < 0 ? -temperatureMaxOffsetMinFabs : temperatureMaxOffsetMinFabs;
                if (temperatureMaxOffsetFabs >= tempRange || temperatureMinOffsetFabs >= tempRange) {
                    sendTempRemind(data.getCity(), dailyWeatherToday, dailyWeatherTomorrow);
                }
            }
        }
    }

    private void isRemindWarningPush(WeatherData data) {
        if (data != null && data.getCity() != null) {
            Calendar cal = Calendar.getInstance();
            TimeZone sourceTimeZone = data.getCity().getTimezone();
            cal.setTimeZone(sourceTimeZone);
            cal.setTimeInMillis(System.currentTimeMillis());
            int minute = cal.get(Calendar.MINUTE);
            if (minute != 0) return;
            if (AppPreferences.getAlarmType() == 2) {
                AlarmPushBuilder.getAlarmPushDialog(this, data);
            } else if (AppPreferences.getAlarmType() == 1) {
                updateAlertNotification(data);
            }
        }
    }

    /**
     * Recomputes both differences in the display unit, keeps the one with the larger magnitude,
     * and uses its sign for wording: the difference is first day minus second, so a negative value
     * means the second day is warmer.
     */
    private void sendTempRemind(CityEntity city, DailyWeatherEntity dailyWeatherToday, DailyWeatherEntity dailyWeatherTomorrow) {
        // roundTemperature converts a temperature; less the converted 0° it converts a difference.
        int temperatureMaxOffset = CommonUtils.roundTemperature(dailyWeatherToday.getMaxTemperatureC() - dailyWeatherTomorrow.getMaxTemperatureC()) - CommonUtils.roundTemperature(0);
        int temperatureMaxOffsetMinFabs = CommonUtils.roundTemperature(dailyWeatherToday.getMinTemperatureC() - dailyWeatherTomorrow.getMinTemperatureC()) - CommonUtils.roundTemperature(0);
        int temperatureMaxFabs = Math.abs(temperatureMaxOffset);
        int temperatureMinFabs = Math.abs(temperatureMaxOffsetMinFabs);
        // On equal magnitudes the min difference wins: max -5 and min 5 pick 5, which reads as a
        // drop.
        int temperatureOffset = temperatureMaxFabs > temperatureMinFabs ? temperatureMaxOffset : temperatureMaxOffsetMinFabs;
        boolean isHot = temperatureOffset < 0;

        String title = city.getCityName() + ":" + getString(isHot ? R.string.co_heating_remind : R.string.co_cooling_remind);
        // The signed offset is appended as is, so a warming of 7 prints "-7°".
        String text = getString(isHot ? R.string.co_warming_range : R.string.co_temperature_drop_range) + temperatureOffset + "°";

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Recreating an existing channel keeps its original importance, so this call only ensures
        // the channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFICATION_ID_ALARM), "Severe Weather Alerts", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }
        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_ALARM)).setSmallIcon(AppPreferences.isProVersion() ? R.mipmap.ic_launcher_pro : R.mipmap.ic_launcher)
                .setShowWhen(true).setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(text);
        // Builds with the extra setStyle step only above SDK 24 and for any maker except the one
        // checked by name; the same rule appears in every notification builder below.
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }

        Intent intent = new Intent(this, IntentStationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("click_for_main", true);
        intent.putExtra("city_id", city.getCityId());
        // Request code 0 with FLAG_UPDATE_CURRENT means each new reminder's extras replace those
        // of the previous one.
        notification.contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting under the fixed ID 18 also replaces any earlier reminder.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(NOTIFICATION_ID_ALARM, notification);
    }

    /**
     * Shows at most one alert: the first unexpired entry, e.g. [expired A, live B] gives B; with
     * none unexpired, or a null first entry and none live, it returns.
     */
    private void updateAlertNotification(WeatherData data) {
        List<WeatherAlertEntity> alerts = data.getWeatherAlerts();
        if (alerts == null || alerts.isEmpty()) return;
        WeatherAlertEntity alert = alerts.get(0);
        // prefer the first alert that has not expired
        for (WeatherAlertEntity a : alerts) {
            if (a != null && a.getEndTimeTimestamp() > System.currentTimeMillis()) {
                alert = a;
                break;
            }
        }
        if (alert == null || alert.getEndTimeTimestamp() <= System.currentTimeMillis()) return;
        // The alert's city id serves as channel id and notification id, so each city has one alert
        // slot and a new alert replaces the old.
        int alertId = alert.getCityId();
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(alertId), "Severe Weather Alerts", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
        }
        Notification notification = null;

        Intent intent = new Intent(this, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("city_id", alertId);
        intent.putExtra("click_for_alarm", true);

        // Strips the "{Source}" placeholder from the resource to leave just its label text.
        String source = getString(R.string.source).replace("{Source}", "").trim();
        // Request code is the alert id plus 2000, so alerts with different ids get distinct
        // PendingIntents.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(alertId))
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.mipmap.btn_home_top_alarm)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(alert.getClassText() + alert.getDescriptionTextLocalized())
                .setContentText(source + ":" + alert.getSourceText())
                .setContentIntent(PendingIntent.getActivity(this, alert.getWeatherAlertId() + 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }
        mNotificationManager.notify(alertId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new WeatherBinder();
    }

    @Override
    public void updateDataSuccess(int flags) {
        // onNotificationChange already calls updateSummaryNotification, so the later call usually
        // returns at the saved-text check.
        mAnythingListener.onNotificationChange();
        showWarningPushDialog();
        updateSummaryNotification();

        if (mWeatherData != null) {
            mWeatherData.unregister(this);
        }
        if (mWidgetWeatherData != null) {
            // Assumes the widget data's city is loaded, since its id is read without a null check.
            mWidgetWeatherData.unregister(this);
            DataUpdater.refreshWidget(mWidgetWeatherData.getCity().getCityId());
        }
    }

    @Override
    public void updateDataError(int flags) {
        // Errors only drop registrations; notifications keep whatever they showed before.
        if (mWeatherData != null) {
            mWeatherData.unregister(this);
        }
        if (mWidgetWeatherData != null) {
            mWidgetWeatherData.unregister(this);
        }
    }

    @Override
    public long getDelayExecutedMillis() {
        return 0L;
    }

    @Override
    public long getHeartBeatMillis() {
        return BEAT_MILLS;
    }

    @Override
    public void onHeartBeat() {
        // Loads the city lazily on the first beat; later preference changes reach cityId through
        // onNotificationChange.
        if (cityId == -1) {
            cityId = AppPreferences.getCityId();
        }
        if (AppPreferences.isNotificationOn()) {
            updateNotificationUI(cityId);
        }
    }

    @Override
    public void onStartService() {
        // Enters the foreground with the placeholder before any scheduling, then the second call
        // below cancels and reposts it.
        inspectNotificationManager();
        OverallObserver.addListener(mAnythingListener);
        WeatherServiceController.scheduleTemperatureCheck(this, WeatherService.class);
        WeatherServiceController.scheduleDailyPush(this, WeatherService.class);
        WeatherServiceController.scheduleWarningCheck(this, WeatherService.class);

        inspectNotificationManager();
        // When off, removeNotification leaves the foreground and then re-enters it with an empty
        // notification.
        if (AppPreferences.isNotificationOn()) {
            createNotification();
        } else {
            removeNotification();
        }

        updateSummaryNotification();
    }

    @Override
    public void onStopService() {
        if (mWeatherData != null) {
            mWeatherData.unregister(this);
        }
        if (mWidgetWeatherData != null) {
            mWidgetWeatherData.unregister(this);
        }
        OverallObserver.removeListener(mAnythingListener);
    }

    /**
     * Placeholder first, then onHeartBeat replaces it with the weather view when data is ready.
     */
    private void createNotification() {
        inspectNotificationManager();
        onHeartBeat();
    }

    /**
     * The first call only fetches the manager; later calls cancel ID 17 before startForeground
     * posts the "add location" placeholder under it again.
     */
    private void inspectNotificationManager() {
        if (null == mNotificationManager) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            mNotificationManager.cancel(NOTIFICATION_ID_MAIN);
        }
        startForeground(NOTIFICATION_ID_MAIN, makePermanentNotification());
    }

    /**
     * Same steps as inspectNotificationManager, but with the "updating" notification.
     */
    private void inspectNotificationUpdateData() {
        if (null == mNotificationManager) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            mNotificationManager.cancel(NOTIFICATION_ID_MAIN);
        }
        startForeground(NOTIFICATION_ID_MAIN, makeNotificationUpdateDataUI());
    }

    /**
     * stopForeground(true) removes the ongoing notification; createDefNotification then re-enters
     * the foreground with an empty one.
     */
    private void removeNotification() {
        if (null == mNotificationManager) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            mNotificationManager.cancel(NOTIFICATION_ID_MAIN);
        }
        stopForeground(true);
        createDefNotification();
    }

    /**
     * Creates channels 17 and 18 together, posts the notification and returns it so
     * startForeground can reuse the same object.
     */
    public Notification makeNotificationUpdateDataUI() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = String.valueOf(NOTIFICATION_ID_MAIN);
            String CHANNEL_ONE_NAME = "On-going Notification";
            String CHANNEL_TWO_ID = String.valueOf(NOTIFICATION_ID_ALARM);
            String CHANNEL_TWO_NAME = "Severe Weather Alerts";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationChannel notificationChannel2 = new NotificationChannel(CHANNEL_TWO_ID,
                    CHANNEL_TWO_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            List<NotificationChannel> list = new ArrayList<NotificationChannel>();
            list.add(notificationChannel);
            list.add(notificationChannel2);
            mNotificationManager.createNotificationChannels(list);
        }

        Intent intent = new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_MAIN))
                .setShowWhen(false)
                .setSmallIcon(AppPreferences.isProVersion() ? R.mipmap.ic_launcher_pro : R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.updating));
        final Notification notification = builder.build();
        // NO_CLEAR and ONGOING keep the user from swiping it away.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        notification.contentIntent = PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mNotificationManager.notify(NOTIFICATION_ID_MAIN, notification);
        return notification;
    }

    public Notification makePermanentNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = String.valueOf(NOTIFICATION_ID_MAIN);
            String CHANNEL_ONE_NAME = "On-going Notification";

            // Channel "17" is LOW here as in makeNotificationUpdateDataUI, so the ongoing
            // notification, posted again on every heartbeat, makes no sound.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            List<NotificationChannel> list = new ArrayList<NotificationChannel>();
            list.add(notificationChannel);
            mNotificationManager.createNotificationChannels(list);
        }

        Intent intent = new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_MAIN))
                .setShowWhen(false)
                .setSmallIcon(AppPreferences.isProVersion() ? R.mipmap.ic_launcher_pro : R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.add_location));
        final Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        notification.contentIntent = PendingIntent.getActivity(this, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posted here and again by the startForeground call that receives it; both use ID 17, so
        // one notification results.
        mNotificationManager.notify(NOTIFICATION_ID_MAIN, notification);
        return notification;
    }

    private void updateNotificationUI(int cityId) {
        // No city selected: nothing changes, and the current notification stays.
        if (cityId == -1) return;

        mWeatherData = WeatherData.getWeatherData(cityId);
        if (mWeatherData != null) {
            mWeatherData.register(this);
            // Registers before loading so a later success reruns onNotificationChange and redraws;
            // rendering below uses the data already held.
            int type = mWeatherData.getUpdateType(76);
            if (type != 0) {
                mWeatherData.update(type);
            } else {
                mWeatherData.unregister(this);
            }

            // Without a city or hourly data the "updating" notification is shown until a load
            // succeeds.
            if (mWeatherData.getCity() == null) {
                inspectNotificationUpdateData();
                return;
            }

            if (CollectionUtils.isEmpty(mWeatherData.getHourlyWeather())) {
                inspectNotificationUpdateData();
                return;
            }

            // Puts the placeholder up before the custom views are built.
            inspectNotificationManager();

            RemoteViews remoteViews, remoteViewsExpand;
            int style = AppPreferences.getNotificationStyle();

            // Styles 1 and 3 are hourly, 2 is daily white, and 0 or any unknown value falls back
            // to daily realistic; each builds both a collapsed and an expanded view.
            switch (style) {
                case 1:
                    remoteViews = HourlyRealisticBuilder.getRemoteViews(this, mWeatherData, false);
                    remoteViewsExpand = HourlyRealisticBuilder.getRemoteViews(this, mWeatherData, true);
                    break;
                case 2:
                    remoteViews = DailyWhiteBuilder.getRemoteViews(this, mWeatherData, false);
                    remoteViewsExpand = DailyWhiteBuilder.getRemoteViews(this, mWeatherData, true);
                    break;
                case 3:
                    remoteViews = HourlyWhiteBuilder.getRemoteViews(this, mWeatherData, false);
                    remoteViewsExpand = HourlyWhiteBuilder.getRemoteViews(this, mWeatherData, true);
                    break;
                case 0:
                default:
                    remoteViews = DailyRealisticBuilder.getRemoteViews(this, mWeatherData, false);
                    remoteViewsExpand = DailyRealisticBuilder.getRemoteViews(this, mWeatherData, true);
            }

            // The first hourly entry supplies the small icon, and for styles 0 and 1 the title
            // temperature and text.
            HourlyWeatherEntity entity = mWeatherData.getHourlyWeather().get(0);
            Notification notification = null;
            // White styles get a colorized, top-priority notification with a ticker; the others
            // carry title and text besides the custom views.
            if (style == 2 || style == 3) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_MAIN))
                        .setSmallIcon(WeatherUtils.getWeatherIcon(entity.getWeatherIcon()))
                        .setTicker(mWeatherData.getCity().getCityName())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setColor(Color.argb(200, 200, 200, 200))
                        .setColorized(true)
                        .setCustomContentView(remoteViews)
                        .setShowWhen(false)
                        .setOnlyAlertOnce(true)
                        .setCustomBigContentView(remoteViewsExpand);
                if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
                    notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
                } else {
                    notification = builder.build();
                }
            } else {
                String text = mWeatherData.getCity().getCityName() + "  " + CommonUtils.formatTemperature(entity.getTemperatureC());
                notification = new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_MAIN))
                        .setSmallIcon(WeatherUtils.getWeatherIcon(entity.getWeatherIcon()))
                        .setShowWhen(false)
                        .setContentTitle(text)
                        .setContentText(entity.getIconPhraseLocalized())
                        .setOnlyAlertOnce(true)
                        .setCustomContentView(remoteViews)
                        .setCustomBigContentView(remoteViewsExpand)
                        .build();
            }

            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            Intent notificationIntent = new Intent(this,
                    IntentStationActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // The tap target takes the city from preferences, not from the cityId argument.
            notificationIntent.putExtra("city_id", AppPreferences.getCityId());
            notificationIntent.putExtra("notification_come", true);
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this, NOTIFICATION_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notification.contentIntent = contentIntent;
            // Posting and then calling startForeground with the same ID keeps the service in the
            // foreground with this notification.
            if (mNotificationManager != null) {
                mNotificationManager.notify(NOTIFICATION_ID_MAIN, notification);
                startForeground(NOTIFICATION_ID_MAIN, notification);
            }
        } else {
            // Reached when no WeatherData exists for the city.
            inspectNotificationUpdateData();
        }
    }

    private void updateSummaryNotification() {
        // Overwrites mWeatherData, so later unregistering acts on this object.
        mWeatherData = WeatherData.getWeatherData(AppPreferences.getCityId());
        if (mWeatherData == null) return;
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        boolean isSummaryEnabled = AppPreferences.isSummaryEnabled();
        if (!isSummaryEnabled) {
            return;
        }

        List<DailyWeatherHeadLineEntity> headLines = mWeatherData.getDailyHeadLines();
        if (headLines == null || headLines.isEmpty()) return;
        DailyWeatherHeadLineEntity headLine = headLines.get(0);
        if (headLine == null) return;
        // the same summary is shown only once
        if (AppPreferences.getSummaryText().equals(headLine.getTextLocalized())) {
            return;
        }

        // The headline's city id names the channel and goes into the tap intent, while the
        // notification itself uses slot 19.
        int id = headLine.getCityId();
        String title = getString(R.string.co_summary);
        if (mWeatherData.getCity() != null) {
            title = mWeatherData.getCity().getCityName();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), "Severe Weather Forecast Summary", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
        }
        Notification notification = null;

        Intent intent = new Intent(this, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("notification_summary_text", headLine.getTextLocalized());
        intent.putExtra("city_id", id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(id))
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.mipmap.ic_home_tips)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(headLine.getTextLocalized())
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setContentIntent(PendingIntent.getActivity(this, 26248, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
        ;
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }

        mNotificationManager.notify(NOTIFICATION_ID_SUMMARY, notification);
        // Saved only after posting, so the same text is not posted again until the headline
        // changes.
        AppPreferences.setSummaryText(headLine.getTextLocalized());
    }

    /**
     * Keeps the service in the foreground with an empty notification.
     */
    private void createDefNotification() {
        // Uses channel "17", which makePermanentNotification or makeNotificationUpdateDataUI
        // create on newer Android versions.
        startForeground(NOTIFICATION_ID_MAIN, new NotificationCompat.Builder(this, String.valueOf(NOTIFICATION_ID_MAIN))
                .build());
    }

    /**
     * Cancels the main notification and leaves the foreground state.
     */
    public void removeDefNotification() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Cancels ID 17 before leaving the foreground, so no notification stays behind.
        mNotificationManager.cancel(NOTIFICATION_ID_MAIN);
        stopForeground(true);
    }

}
