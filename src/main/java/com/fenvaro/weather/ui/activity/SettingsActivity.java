/*
 * Settings screen that shows the preferences stored in AppPrefs and lets the user change them.
 * initViews loads the label arrays, binds the views and calls recoverySetting, which fills every
 * summary row from AppPrefs; initEvent wires the row clicks to onClick. A click either toggles a
 * preference and redraws its row, or opens a SettingFragmentDialog whose callbacks (onDismiss,
 * onOverlayAlertPush, onOverlayDailyPush) return here. On API 23+, dialog-style alert push and
 * daily push need overlay permission: without it the user is sent to the system overlay page, and
 * onActivityResult either completes the choice or reverts it. Changes are spread through
 * OverallObserver, the weather service and a widget refresh.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.dialog.SettingFragmentDialog;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.AppPrefs;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;
import weatherkit.core.base.app.utils.WeatherServiceController;

import promotion.sdk.ads.core.AdHelper;

import net.fenvaro.android.xmlparser.PrivacyActivity;

public class SettingsActivity extends BaseActivity implements View.OnClickListener,
        SettingFragmentDialog.onSettingDialogListener {

    /**
     * Request codes for the overlay permission page, so onActivityResult can tell whether the
     * grant was asked for dialog-style alert push or for daily push.
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 258;
    public static final int GRANT_OVERLAY_DAILY_TIME = 259;
    private TextView mNotifySwitchState;
    private TextView mNotifyStyleName;
    private TextView mTempRemindText;
    private TextView mAlwaysReadyText;
    private TextView mDailyPushText;
    private AppCompatRadioButton mWarningNotifyCheck, mWarningDialogCheck;
    private TextView mRealTimePushText;
    private TextView mTempUnitText;
    private TextView mWindSpeedUnitText;
    private TextView mPrecipitationUnitText;
    private TextView mVisibilityUnitText;
    private TextView mPressureUnitText;
    private TextView mDateFormatText;
    private SwitchCompat mNotifySwitch;
    private SwitchCompat m24HourFormatSwitch;
    private TextView mAlertPushValueTv;
    /**
     * Label arrays loaded in initViews. recoverySetting indexes them with indices stored in
     * AppPrefs, so each stored index must be below the matching array's length.
     */
    private String[] temp_remind_entries, temp_unit_entries, wind_speed_entries, precipitation_entries,
            visibility_entries, pressure_entries;
    /**
     * Clickable rows, each given this activity as its listener in initEvent. Ids with no case in
     * onClick, such as the top_title rows and setting_view_4, fall to the default branch and do
     * nothing.
     */
    private final int[] itemIds = {R.id.top_title_1, R.id.top_title_2, R.id.top_title_3, R.id.top_title_4, R.id.setting_view_20,
            R.id.setting_view_1, R.id.setting_view_2, R.id.setting_view_3, R.id.setting_view_4, R.id.setting_view_5,
            R.id.setting_view_6, R.id.setting_view_7, R.id.setting_view_8, R.id.setting_view_9, R.id.setting_view_10,
            R.id.setting_view_11, R.id.setting_view_12, R.id.setting_view_13, R.id.setting_view_15, R.id.setting_view_16, R.id.setting_view_17
    };
    /**
     * Arrow views that initEvent turns by 180 degrees in right-to-left layouts so they point in
     * the reading direction.
     */
    private final int[] moreIds = {R.id.setting_more_2, R.id.setting_more_2, R.id.setting_more_3, R.id.setting_more_4,
            R.id.setting_more_7, R.id.setting_more_8, R.id.setting_more_9, R.id.setting_more_10,
            R.id.setting_more_11, R.id.setting_more_12, R.id.setting_more_13, R.id.setting_more_16
    };


    /**
     * Starts the screen with no extras, so all shown state is rebuilt from AppPrefs.
     */
    public static void actionStart(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    /**
     * On API 23+ without overlay permission this only opens the permission page and returns; the
     * switch to dialog mode then happens in onActivityResult under GRANT_OVERLAY_REAL_TIME.
     * Otherwise it records the current grant state before changing the mode.
     */
    private void checkRealTimePushDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            getOverlayPermission(GRANT_OVERLAY_REAL_TIME);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppPrefs.setOverlayGranted(Settings.canDrawOverlays(this));
        }
        // This sets dialog push mode. The service is started after the change so it reads the
        // new mode.
        AppPrefs.setNotifyPushMode(false);
        WeatherServiceController.startService(this, WeatherService.class);
        doRealTimePushItem();
    }

    /**
     * Shows the chosen notification style, or blank text while notifications are off. Stored style
     * 0 shows notification_3, 1 shows notification_4, 2 shows notification_1 and 3 shows
     * notification_2; any other value leaves the previous text in place.
     */
    private void doNotifyStyleItem() {
        if (!AppPrefs.isNotificationEnabled()) {
            mNotifyStyleName.setText("");
        } else {
            switch (AppPrefs.getNotifyStyle()) {
                case 0:
                    mNotifyStyleName.setText(getString(R.string.co_name_notification_3));
                    break;
                case 1:
                    mNotifyStyleName.setText(getString(R.string.co_name_notification_4));
                    break;
                case 2:
                    mNotifyStyleName.setText(getString(R.string.co_name_notification_1));
                    break;
                case 3:
                    mNotifyStyleName.setText(getString(R.string.co_name_notification_2));
                    break;
            }
        }
    }

    /**
     * Sets the switch from the stored flag. The track uses tract_color when on and gray when off,
     * and the thumb stays white either way.
     */
    private void doNotifySwitchItem() {
        mNotifySwitch.setChecked(AppPrefs.isNotificationEnabled());
        if (AppPrefs.isNotificationEnabled()) {
            mNotifySwitchState.setText(getString(R.string.co_allow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.tract_color)));
            mNotifySwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            mNotifySwitchState.setText(getString(R.string.co_disallow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
            mNotifySwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    /**
     * Alert push summary: "off" while real-time push is disabled; otherwise isNotifyPushMode picks
     * the label, true meaning notification push and false meaning dialog push.
     */
    private void doRealTimePushItem() {
        if (AppPrefs.isRealTimePushEnabled()) {
            if (AppPrefs.isNotifyPushMode()) {
                mAlertPushValueTv.setText(getString(R.string.weather_notify_push));
            } else {
                mAlertPushValueTv.setText(getString(R.string.weather_dialog_push));
            }
        } else {
            mAlertPushValueTv.setText(getString(R.string.fenvaro_capital_off));
        }
    }

    /**
     * Same on/off colouring as the notification switch, applied to the 24-hour switch.
     */
    private void doTimeFormat24Item() {
        m24HourFormatSwitch.setChecked(AppPrefs.is24HourFormat());
        if (AppPrefs.is24HourFormat()) {
            m24HourFormatSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.tract_color)));
            m24HourFormatSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            m24HourFormatSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
            m24HourFormatSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    /**
     * Opens the system overlay permission page for this package through a "package:" URI; the
     * result comes back to onActivityResult with requestCode.
     */
    private void getOverlayPermission(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Callback for background changes; a null event leaves the current window background
     * unchanged.
     */
    private void applyWindowBackground(final BackgroundChangedEvent event) {
        if (event == null) {
            return;
        }
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
    }

    /**
     * Redraws every summary row from AppPrefs. It runs once at setup and again whenever a dialog
     * reports a change through onDismiss(true).
     */
    private void recoverySetting() {
        doNotifySwitchItem();

        doNotifyStyleItem();

        doRealTimePushItem();

        mTempRemindText.setText(temp_remind_entries[AppPrefs.getTempRemindIndex()]);

        boolean is24Hour = AppPrefs.is24HourFormat();
        mDailyPushText.setText(HourlyWeatherUtils.formatPushTime(
                SettingsActivity.this, is24Hour, AppPrefs.getDailyPushTime()));
        // Daily push depends on overlay permission. If that permission is missing on API 23+, the
        // stored time is cleared and "off" replaces the formatted time set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            AppPrefs.setDailyPushTime("");
            mDailyPushText.setText(getString(R.string.fenvaro_capital_off));
        }

        // Joins the enabled items with "/" in the order sunscreen, coat, umbrella. For example,
        // sunscreen and umbrella on with coat off gives the sunscreen and umbrella strings joined
        // by "/". All seven combinations are covered, and none enabled shows "off".
        if (AppPrefs.needsSunscreen() && AppPrefs.needsCoat() && AppPrefs.needsUmbrella()) {
            mAlwaysReadyText.setText(getString(R.string.co_sunscreens)
                    + "/" + getString(R.string.co_coat)
                    + "/" + getString(R.string.co_umbrella));
        } else if (AppPrefs.needsSunscreen() && AppPrefs.needsCoat()) {
            mAlwaysReadyText.setText(getString(R.string.co_sunscreens)
                    + "/" + getString(R.string.co_coat));
        } else if (AppPrefs.needsSunscreen() && AppPrefs.needsUmbrella()) {
            mAlwaysReadyText.setText(getString(R.string.co_sunscreens)
                    + "/" + getString(R.string.co_umbrella));
        } else if (AppPrefs.needsCoat() && AppPrefs.needsUmbrella()) {
            mAlwaysReadyText.setText(getString(R.string.co_coat)
                    + "/" + getString(R.string.co_umbrella));
        } else if (AppPrefs.needsSunscreen()) {
            mAlwaysReadyText.setText(getString(R.string.co_sunscreens));
        } else if (AppPrefs.needsCoat()) {
            mAlwaysReadyText.setText(getString(R.string.co_coat));
        } else if (AppPrefs.needsUmbrella()) {
            mAlwaysReadyText.setText(getString(R.string.co_umbrella));
        } else {
            mAlwaysReadyText.setText(getString(R.string.fenvaro_capital_off));
        }

        mTempUnitText.setText(temp_unit_entries[AppPrefs.getTempUnitIndex()]);
        mWindSpeedUnitText.setText(wind_speed_entries[AppPrefs.getWindSpeedIndex()]);
        mPrecipitationUnitText.setText(precipitation_entries[AppPrefs.getPrecipitationIndex()]);
        mVisibilityUnitText.setText(visibility_entries[AppPrefs.getVisibilityIndex()]);
        mPressureUnitText.setText(pressure_entries[AppPrefs.getPressureIndex()]);
        // The date format row shows the pattern from DateFormatUtil rather than an entry from a
        // label array.
        mDateFormatText.setText(DateFormatUtil.getDateFormatPattern());

        // Also refreshes the 24-hour switch, which does not appear among the summary texts above.
        doTimeFormat24Item();
    }

    /**
     * The tag goes into the arguments under "tag" and is also used as the fragment tag; it decides
     * which setting the dialog edits. The dialog reports back through the onSettingDialogListener
     * methods below.
     */
    private void showDialog(String tag) {
        SettingFragmentDialog newFragment = new SettingFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        newFragment.setArguments(bundle);
        newFragment.show(getSupportFragmentManager(), tag);
        newFragment.setOnSettingDialogListener(this);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        for (int i : itemIds) {
            findViewById(i).setOnClickListener(this);
        }
        // isRtl comes from the base class; only the arrow views are mirrored.
        if (isRtl) {
            for (int i : moreIds) {
                findViewById(i).setRotation(180);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onLoadingData() {

    }

    @Override
    public void initViews() {
        // The background observer is registered with this activity as its owner.
        CitySelector.getBackgroundChanges().observe(this, event -> applyWindowBackground(event));
        (mTitleView = findViewById(R.id.tv_title)).setText(getString(R.string.settings));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        AdHelper.initGiftAd(this, mGiftSwitchView);
        showBannerAdView();

        // These arrays must be loaded before recoverySetting indexes them at the end of this
        // method.
        temp_remind_entries = getResources().getStringArray(R.array.temp_remind_entries);
        temp_unit_entries = getResources().getStringArray(R.array.temp_entries);
        wind_speed_entries = getResources().getStringArray(R.array.wind_speed_entries);
        precipitation_entries = getResources().getStringArray(R.array.precipitation_entries);
        visibility_entries = getResources().getStringArray(R.array.visibility_entries);
        pressure_entries = getResources().getStringArray(R.array.pressure_entries);

        mNotifySwitchState = findViewById(R.id.setting_sub_title_1);
        mNotifyStyleName = findViewById(R.id.setting_sub_title_2);
        mTempRemindText = findViewById(R.id.setting_sub_title_3);
        mAlwaysReadyText = findViewById(R.id.setting_sub_title_4);
        mRealTimePushText = findViewById(R.id.setting_sub_title_6);
        mDailyPushText = findViewById(R.id.setting_sub_title_7);
        mTempUnitText = findViewById(R.id.setting_sub_title_8);
        mWindSpeedUnitText = findViewById(R.id.setting_sub_title_9);
        mPrecipitationUnitText = findViewById(R.id.setting_sub_title_10);
        mVisibilityUnitText = findViewById(R.id.setting_sub_title_11);
        mPressureUnitText = findViewById(R.id.setting_sub_title_12);
        mDateFormatText = findViewById(R.id.setting_sub_title_13);
        mAlertPushValueTv = findViewById(R.id.setting_sub_title_20);

        mNotifySwitch = findViewById(R.id.setting_sw_1);
        m24HourFormatSwitch = findViewById(R.id.setting_sw_15);

        mWarningNotifyCheck = findViewById(R.id.setting_cb_5);
        mWarningDialogCheck = findViewById(R.id.setting_cb_6);

        // Runs last because it needs every view and label array bound above.
        recoverySetting();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // Overlay permission denied: turn daily push off and cancel its alarm
                AppPrefs.setDailyPushTime("");
                mDailyPushText.setText(getString(R.string.fenvaro_capital_off));
                if (AppPrefs.isRealTimePushEnabled()) {
                    AppPrefs.setNotifyPushMode(true);
                    doRealTimePushItem();
                }
                WeatherServiceController.cancelAlarm(this, WeatherServiceController.ALARM_ACTION, WeatherServiceController.ACTION_DAILY_PUSH_ALARM_ID);
            } else {
                // Grant for alert push: store the grant, select dialog mode, then restart the
                // service so it reads the new mode before the label is redrawn.
                if (requestCode == GRANT_OVERLAY_REAL_TIME) {
                    AppPrefs.setOverlayGranted(true);
                    AppPrefs.setNotifyPushMode(false);
                    WeatherServiceController.restartService(this, WeatherService.class);
                    doRealTimePushItem();
                } else if (requestCode == GRANT_OVERLAY_DAILY_TIME) {
                    WeatherServiceController.startService(this, WeatherService.class);
                    onDismiss(true);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_view_1:
                // The toggle is saved first, so the redraw and the broadcast both see the new
                // value.
                AppPrefs.setNotificationEnabled(!AppPrefs.isNotificationEnabled());
                doNotifySwitchItem();
                OverallObserver.spreadNotificationChange();
                break;
            case R.id.setting_view_10:
                showDialog("RAIN");
                break;
            case R.id.setting_view_11:
                showDialog("VISIBILITY");
                break;
            case R.id.setting_view_12:
                showDialog("PRESSURE");
                break;
            case R.id.setting_view_13:
                showDialog("DATE_FORMAT");
                break;
            case R.id.setting_view_15:
                // After toggling, the daily push time is formatted again because its label depends
                // on 12- versus 24-hour format; a unit change is then broadcast so other screens
                // redraw.
                AppPrefs.setIs24HourFormat(!AppPrefs.is24HourFormat());
                doTimeFormat24Item();
                boolean is24Hour = AppPrefs.is24HourFormat();
                mDailyPushText.setText(HourlyWeatherUtils.formatPushTime(
                        SettingsActivity.this, is24Hour, AppPrefs.getDailyPushTime()));
                OverallObserver.spreadUnitChanged();
                break;
            case R.id.setting_view_16:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.setting_view_17:
                AdHelper.showMoreApps(this);
                break;
            case R.id.setting_view_2:
                // Choosing a notification style needs notifications on. If they are off, the user
                // is asked first; only "yes" turns them on, redraws the switch and opens the style
                // screen, while "cancel" just closes the dialog.
                if (!AppPrefs.isNotificationEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
                    builder.setMessage(getString(R.string.co_allow_notification_background) + " ?");
                    builder.setCancelable(true);
                    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppPrefs.setNotificationEnabled(true);
                            doNotifySwitchItem();
                            NotificationActivity.actionStart(SettingsActivity.this);
                        }
                    });
                    builder.show();
                } else {
                    NotificationActivity.actionStart(this);
                }
                break;
            case R.id.setting_view_20:
                showDialog("ALERT_PUSH");
                break;
            case R.id.setting_view_3:
                showDialog("TEMPE_PUSH");
                break;
            case R.id.setting_view_5:
                // Clicking the option that is already selected returns early, so the service is
                // not restarted for no change.
                if (mWarningNotifyCheck.isChecked()) {
                    return;
                }
                // Notification mode needs no overlay permission, so it is applied and the service
                // restarted at once.
                AppPrefs.setNotifyPushMode(true);
                WeatherServiceController.restartService(this, WeatherService.class);
                doRealTimePushItem();
                break;
            case R.id.setting_view_6:
                if (mWarningDialogCheck.isChecked()) {
                    return;
                }
                // checkRealTimePushDialog may only open the permission page. The restart below
                // still runs straight away in that case, while the stored mode is still the old
                // one.
                checkRealTimePushDialog();
                WeatherServiceController.restartService(this, WeatherService.class);
                break;
            case R.id.setting_view_7:
                showDialog("DAILY_PUSH");
                break;
            case R.id.setting_view_8:
                showDialog("TAMP");
                break;
            case R.id.setting_view_9:
                showDialog("WIND");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(boolean refresh) {
        if (refresh) {
            recoverySetting();
            OverallObserver.spreadUnitChanged();
            CowWeatherAppWidgetLib.notifyAllWidget();
            OverallObserver.spreadNotificationChange();
        }
    }

    @Override
    public void onOverlayAlertPush(boolean refresh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            getOverlayPermission(GRANT_OVERLAY_REAL_TIME);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppPrefs.setOverlayGranted(Settings.canDrawOverlays(this));
            }
            AppPrefs.setNotifyPushMode(false);
            WeatherServiceController.startService(this, WeatherService.class);
            doRealTimePushItem();
        }
    }

    @Override
    public void onOverlayDailyPush(boolean refresh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            getOverlayPermission(GRANT_OVERLAY_DAILY_TIME);
        } else {
            WeatherServiceController.startService(this, WeatherService.class);
            onDismiss(refresh);
        }
    }
}
