/*
 * Settings screen that shows each stored preference from AppPreferences as a label, switch or
 * check box, and turns taps on setting rows into direct preference changes or launches of
 * SettingDialogActivity. setUpView binds the views once and registers this fragment as the click
 * listener for every row. recoverySetting re-reads all preferences on onResume and whenever the
 * fragment is shown again, so changes made in the dialog activity appear on return. Preference
 * changes are announced through OverallObserver and DataUpdater. The overlay-permission path runs
 * from checkRealTimePushDialog through getOverlayPermission into onActivityResult, which then sets
 * the real-time push mode or turns the daily push off.
 */
package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.SettingDialogActivity;

import weatherkit.core.base.app.utils.WeatherServiceController;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;

import feature.widget.api.update.DataUpdater;

import java.util.HashSet;

import promo.gift.app.core.AppInfoLauncher;

import net.fenvaro.android.xmlparser.PrivacyActivity;

/**
 * Fragment for the settings page. Every displayed value is derived from AppPreferences, so the
 * views hold no state of their own beyond what recoverySetting last wrote.
 */
public class SettingFragment extends BaseStatedFragment implements View.OnClickListener {
    public static final String TAG = "SettingFragment";
    /**
     * Request code for the overlay-permission screen opened by getOverlayPermission.
     * onActivityResult compares against it to store real-time push mode 2 and restart the weather
     * service.
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 258;
    /**
     * Request code that onActivityResult compares against to start the service, refresh every
     * label and broadcast unit, widget and notification changes.
     */
    public static final int GRANT_OVERLAY_DAILY_TIME = 259;

    /**
     * Value labels under each setting title. recoverySetting and its helpers overwrite them from
     * preferences on each refresh.
     */
    public TextView mNotifySwitchState;
    public TextView mNotifyStyleName;
    public TextView mTempRemindText;
    public TextView mDailyPushText;
    public TextView mAlwaysReadyText;
    public TextView mAlertPushValueTv;
    public TextView mTempUnitText;
    public TextView mWindSpeedUnitText;
    public TextView mPrecipitationUnitText;
    public TextView mVisibilityUnitText;
    public TextView mDateFormatText;
    public TextView mFontSizeValueText;

    /**
     * Toggle controls. Their checked state and track tint are set from preferences by
     * switchNotification, doNotifySummaryItem and switchTimeFormatStyle.
     */
    public SwitchCompat mSummaryPushSwitch;
    public SwitchCompat mNotifySwitch;
    public SwitchCompat m24HourFormatSwitch;
    /**
     * Read only in onClick, where a checked box makes its row tap a no-op.
     */
    public AppCompatCheckBox mWarningNotifyCheck;
    public AppCompatCheckBox mWarningDialogCheck;

    /**
     * Display strings indexed directly by the stored preference index. An index outside an array's
     * range throws ArrayIndexOutOfBoundsException during recoverySetting.
     */
    public String[] temp_remind_entries;
    public String[] temp_unit_entries;
    public String[] wind_speed_entries;
    public String[] precipitation_entries;
    public String[] visibility_entries;

    /**
     * Time in milliseconds of the last click that onClick accepted. It is used for a 500 ms
     * debounce.
     */
    public long mLastClickItemTime;

    @Override
    public int getLayoutResourceID() {
        // Layout inflated by the base class. Every id looked up below must exist in it.
        return R.layout.fragment_setting;
    }

    @Override
    public void setUpView() {
        // mTitleBar, mTitleView and the other view fields assigned here without a declaration are
        // not declared in this class, so they come from BaseStatedFragment or its parents.
        mTitleBar = getContentView().findViewById(R.id.view_title);
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.settings));

        // recoverySetting indexes these arrays with stored preference values, so they must be
        // loaded before the first refresh.
        temp_remind_entries = getResources().getStringArray(R.array.temp_remind_entries);
        temp_unit_entries = getResources().getStringArray(R.array.temp_entries);
        wind_speed_entries = getResources().getStringArray(R.array.wind_speed_entries);
        precipitation_entries = getResources().getStringArray(R.array.precipitation_entries);
        visibility_entries = getResources().getStringArray(R.array.visibility_entries);

        // Status views
        mNotifySwitchState = getContentView().findViewById(R.id.setting_sub_title_1);
        mNotifyStyleName = getContentView().findViewById(R.id.setting_sub_title_2);
        mTempRemindText = getContentView().findViewById(R.id.setting_sub_title_3);
        mAlwaysReadyText = getContentView().findViewById(R.id.setting_sub_title_4);
        // The numeric suffixes of the ids do not follow field order; sub_title_7 is the daily push
        // time label and sub_title_13 is the date format label.
        mDailyPushText = getContentView().findViewById(R.id.setting_sub_title_7);
        mTempUnitText = getContentView().findViewById(R.id.setting_sub_title_8);
        mWindSpeedUnitText = getContentView().findViewById(R.id.setting_sub_title_9);
        mPrecipitationUnitText = getContentView().findViewById(R.id.setting_sub_title_10);
        mVisibilityUnitText = getContentView().findViewById(R.id.setting_sub_title_11);
        mDateFormatText = getContentView().findViewById(R.id.setting_sub_title_13);
        mFontSizeValueText = getContentView().findViewById(R.id.setting_sub_title_18);

        mSummaryPushSwitch = getContentView().findViewById(R.id.setting_sw_19);
        mAlertPushValueTv = getContentView().findViewById(R.id.setting_sub_title_20);

        mNotifySwitch = getContentView().findViewById(R.id.setting_sw_1);
        m24HourFormatSwitch = getContentView().findViewById(R.id.setting_sw_15);
        mWarningNotifyCheck = getContentView().findViewById(R.id.setting_cb_5);
        mWarningDialogCheck = getContentView().findViewById(R.id.setting_cb_6);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        // Binds the gift view fields first, because showGiftAdView works on them.
        showGiftAdView();

        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        // Same order rule for the bottom banner container and showBannerAdView.
        showBannerAdView();

        mBackButton = getContentView().findViewById(R.id.btn_back);
        // Back navigation is handed to the host activity. getActivity() is null once the fragment
        // is detached, and the click is then ignored.
        mBackButton.setOnClickListener((view) -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        });

        // Click single Item info
        int[] vId = new int[]{
                R.id.setting_view_19,
                R.id.top_title_1,
                R.id.top_title_2,
                R.id.top_title_3,
                R.id.top_title_4,
                R.id.setting_view_20,
                R.id.setting_view_1,
                R.id.setting_view_2,
                R.id.setting_view_3,
                R.id.setting_view_4,
                R.id.setting_view_5,
                R.id.setting_view_6,
                R.id.setting_view_7,
                R.id.setting_view_8,
                R.id.setting_view_9,
                R.id.setting_view_10,
                R.id.setting_view_11,
                R.id.setting_view_13,
                R.id.setting_view_15,
                R.id.setting_view_16,
                R.id.setting_view_17,
                R.id.setting_view_18,
        };
        // Each id must exist in the layout. Otherwise findViewById returns null and
        // setOnClickListener throws a NullPointerException. onClick has no branch for the
        // top_title ids, so a tap on them only records the click time.
        for (int id : vId) {
            View view = getContentView().findViewById(id);
            view.setOnClickListener(this);
        }
    }

    /**
     * Ids of title and value TextViews that changeTextSize resizes. recoverySetting builds them
     * lazily before its first changeTextSize call, which needs both sets to be non-null.
     */
    private HashSet<Integer> mTitleTextViewIds;
    private HashSet<Integer> mValueTextViewIds;

    /**
     * Walks the view tree depth-first, recursing into every ViewGroup. A TextView whose id is in
     * the title set gets 14sp and one in the value set gets 12sp. Other TextViews and non-text
     * views keep their size. For example, setting_title_8 becomes 14sp, setting_sub_title_8
     * becomes 12sp, and an unlisted TextView is skipped.
     */
    private void changeTextSize(ViewGroup viewGroup) {
        // A null root or one with no children leaves nothing to resize.
        if (viewGroup == null || viewGroup.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                changeTextSize((ViewGroup) view);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (mTitleTextViewIds.contains(textView.getId())) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.00f);
                } else if (mValueTextViewIds.contains(textView.getId())) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.00f);
                }
            }
        }
    }

    /**
     * No separate data load is done; all displayed values are read from AppPreferences in
     * recoverySetting.
     */
    @Override
    public void setUpData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        recoverySetting();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            recoverySetting();
        }
    }

    /**
     * Mirrors the background-notification preference into the switch, its state text and its track
     * colour. The track uses switch_on when enabled and grey when disabled; the thumb is always
     * white.
     */
    private void switchNotification() {
        boolean notify = AppPreferences.isNotificationEnabled();
        mNotifySwitch.setChecked(notify);
        if (notify) {
            mNotifySwitchState.setText(getString(R.string.co_allow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            mNotifySwitchState.setText(getString(R.string.co_disallow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        mNotifySwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Maps the stored unit index to its display entry. For example, a stored index 1 shows
     * temp_unit_entries[1].
     */
    private void restoreTemperatureUnit() {
        mTempUnitText.setText(temp_unit_entries[AppPreferences.getTempUnit()]);
    }


    private void restoreWindSpeedUnit() {
        mWindSpeedUnitText.setText(wind_speed_entries[AppPreferences.getWindSpeedUnit()]);
    }

    private void restorePrecipitationUnit() {
        mPrecipitationUnitText.setText(precipitation_entries[AppPreferences.getPrecipitationUnit()]);
    }

    private void restoreVisibilityUnit() {
        mVisibilityUnitText.setText(visibility_entries[AppPreferences.getVisibilityUnit()]);
    }

    /**
     * Shows the chosen notification style only while notifications are enabled, and blanks the
     * label otherwise. Style numbers do not map to names in order: 0 shows name_3, 1 shows name_4,
     * 2 shows name_1 and 3 shows name_2. Any other value leaves the previous text in place.
     */
    private void doNotifyStyleItem() {


        if (!AppPreferences.isNotificationEnabled()) {
            mNotifyStyleName.setText("");
            return;
        }
        int type = AppPreferences.getNotificationStyle();
        switch (type) {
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

    /**
     * Mirrors the summary-push preference into its switch with the same colour scheme that
     * switchNotification uses.
     */
    private void doNotifySummaryItem() {
        boolean onOff = AppPreferences.isSummaryPushEnabled();
        mSummaryPushSwitch.setChecked(onOff);
        if (onOff) {
            mSummaryPushSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            mSummaryPushSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        mSummaryPushSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * checkRealTimePushDialog stores mode 2 when overlay permission is present, and that value
     * lands in the dialog branch below.
     */
    private void doRealTimePushItem() {
        // 0 = off, 1 = notification, otherwise dialog
        int type = AppPreferences.getRealTimePushMode();
        if (type == 0) {
            mAlertPushValueTv.setText(getString(R.string.fenvaro_capital_off));
        } else if (type == 1) {
            mAlertPushValueTv.setText(getString(R.string.weather_notify_push));
        } else {
            mAlertPushValueTv.setText(getString(R.string.weather_dialog_push));
        }

    }

    /**
     * The stored pattern string itself is shown as the label, without formatting a sample date.
     */
    private void restoreDateFormat() {
        String format = AppPreferences.getDateFormat();
        mDateFormatText.setText(format);
    }

    /**
     * Matches the stored scale by exact float equality against the same literal constants, with
     * -1.0f meaning "match system". For example, 1.15f shows Large. A value not in this list
     * leaves the label unchanged.
     */
    private void restoreFontSize() {
        float scale = AppPreferences.getTextScale();
        if (scale == -1.0f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_MatchSystem));
        } else if (scale == 0.85f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Small));
        } else if (scale == 1f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Normal));
        } else if (scale == 1.15f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Large));
        } else if (scale == 1.3f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_LargeVery));
        } else if (scale == 1.45f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Largest));
        }
    }

    /**
     * Syncs the 24-hour switch and its track tint from the preference; the thumb stays white.
     */
    private void switchTimeFormatStyle() {
        m24HourFormatSwitch.setChecked(AppPreferences.is24HourFormat());
        if (AppPreferences.is24HourFormat()) {
            m24HourFormatSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            m24HourFormatSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        m24HourFormatSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Refreshes every label and control from preferences, then applies fixed text sizes. It runs
     * from onResume, from onHiddenChanged and after an overlay-permission result.
     */
    private void recoverySetting() {
        switchNotification();
        doNotifyStyleItem();
        doRealTimePushItem();
        doNotifySummaryItem();

        // The stored index selects the reminder entry directly, so it must lie within
        // temp_remind_entries.
        int tempRemindModel = AppPreferences.getTempRemindIndex();
        mTempRemindText.setText(temp_remind_entries[tempRemindModel]);

        boolean small24Hour = AppPreferences.is24HourFormat();
        // Formats the stored daily push time in 12- or 24-hour style according to the current
        // time-format preference.
        mDailyPushText.setText(CommonUtils.formatDailyPushTime(getContext(), small24Hour, AppPreferences.getDailyPushTime()));
        // The branches cover all eight on/off combinations of the three reminders: all three, each
        // pair, each single, then none. For example, sunscreen off with coat and umbrella on falls
        // through to the coat/umbrella branch and shows "coat/umbrella".
        if (AppPreferences.isSunscreenReminderEnabled() && AppPreferences.isCoatReminderEnabled() && AppPreferences.isUmbrellaReminderEnabled()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat) + "/" + getString(R.string.co_umbrella);
            mAlwaysReadyText.setText(text);
        } else if (AppPreferences.isSunscreenReminderEnabled() && AppPreferences.isCoatReminderEnabled()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat);
            mAlwaysReadyText.setText(text);
        } else if (AppPreferences.isSunscreenReminderEnabled() && AppPreferences.isUmbrellaReminderEnabled()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_umbrella);
            mAlwaysReadyText.setText(text);
        } else if (AppPreferences.isCoatReminderEnabled() && AppPreferences.isUmbrellaReminderEnabled()) {
            String text = getString(R.string.co_coat) + "/" + getString(R.string.co_umbrella);
            mAlwaysReadyText.setText(text);
        } else if (AppPreferences.isSunscreenReminderEnabled()) {
            mAlwaysReadyText.setText(getString(R.string.co_sunscreens));
        } else if (AppPreferences.isCoatReminderEnabled()) {
            mAlwaysReadyText.setText(getString(R.string.co_coat));
        } else if (AppPreferences.isUmbrellaReminderEnabled()) {
            mAlwaysReadyText.setText(getString(R.string.co_umbrella));
        } else {
            mAlwaysReadyText.setText(getString(R.string.fenvaro_capital_off)); // off
        }

        restoreTemperatureUnit();
        restoreWindSpeedUnit();
        restorePrecipitationUnit();
        restoreVisibilityUnit();
        restoreDateFormat();
        restoreFontSize();

        // Built only on the first refresh and reused afterwards. It must exist before
        // changeTextSize runs below.
        if (mTitleTextViewIds == null) {
            mTitleTextViewIds = new HashSet<>();
            int[] textViewIds = new int[]{
                    R.id.setting_title_1,
                    R.id.setting_title_2,
                    R.id.setting_title_3,
                    R.id.setting_title_4,
                    R.id.setting_title_5,
                    R.id.setting_title_6,
                    R.id.setting_title_20,
                    R.id.setting_title_7,
                    R.id.setting_title_8,
                    R.id.setting_title_9,
                    R.id.setting_title_10,
                    R.id.setting_title_11,
                    R.id.setting_title_13,
                    R.id.setting_title_15,
                    R.id.setting_title_16,
                    R.id.setting_title_17,
                    R.id.setting_title_18
            };
            for (int id : textViewIds) {
                mTitleTextViewIds.add(id);
            }
        }

        // Value-label ids, built once like the title set and needed by changeTextSize in the same
        // way.
        if (mValueTextViewIds == null) {
            mValueTextViewIds = new HashSet<>();
            int[] valueViewIds = new int[]{
                    R.id.top_title_1,
                    R.id.top_title_2,
                    R.id.top_title_3,
                    R.id.top_title_4,
                    R.id.setting_sub_title_20,
                    R.id.setting_sub_title_1,
                    R.id.setting_sub_title_2,
                    R.id.setting_sub_title_3,
                    R.id.setting_sub_title_4,
                    R.id.setting_sub_title_6,
                    R.id.setting_sub_title_7,
                    R.id.setting_sub_title_8,
                    R.id.setting_sub_title_9,
                    R.id.setting_sub_title_10,
                    R.id.setting_sub_title_11,
                    R.id.setting_sub_title_13,
                    R.id.setting_sub_title_18

            };
            for (int viewId : valueViewIds) {
                mValueTextViewIds.add(viewId);
            }
        }
        // The page title gets its own 16sp size, separate from the 14sp and 12sp sizes applied to
        // rows.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.00f);
        // Resizes starting from the layout root, so every listed TextView is reached wherever it
        // is nested.
        changeTextSize((ViewGroup) getContentView().findViewById(R.id.activity_root));

        // Runs last, after the labels and sizes are set.
        switchTimeFormatStyle();
    }


    /**
     * Opens the shared settings dialog activity. The type string selects which setting it edits,
     * and the pairs link each row and its title to transition names for the shared-element
     * animation.
     */
    private void startSettingDialog(Pair<View, String>[] pairs, String type) {
        SettingDialogActivity.actionStart(getActivity(), type, pairs);
    }

    /**
     * On API 23 and up, Settings.canDrawOverlays decides the path. With permission it stores mode
     * 2 and refreshes the label; without it, the system permission screen is opened and the result
     * is handled in onActivityResult. Below API 23 it stores mode 1 and starts the weather
     * service.
     */
    private void checkRealTimePushDialog() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean granted = Settings.canDrawOverlays(getContext());
            if (granted) {
                AppPreferences.setRealTimePushMode(2);
                doRealTimePushItem();
            } else {
                getOverlayPermission();
            }
        } else {
            AppPreferences.setRealTimePushMode(1);
            WeatherServiceController.startService(getContext(), WeatherService.class);
            doRealTimePushItem();
        }
    }

    /**
     * The package: URI opens the overlay-permission page for this app only. The result returns to
     * onActivityResult under GRANT_OVERLAY_REAL_TIME.
     */
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivityForResult(intent, GRANT_OVERLAY_REAL_TIME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Without overlay permission the daily push is switched off for any request code. The
        // stored time is cleared, the label shows off, and the daily push alarm is cancelled by
        // its id.
        boolean ret = Settings.canDrawOverlays(getContext());
        if (!ret) {
            AppPreferences.setDailyPushTime("");
            mDailyPushText.setText(getString(R.string.fenvaro_capital_off));
            WeatherServiceController.cancelAlarm(getContext(), " weather.clock", WeatherServiceController.ACTION_DAILY_PUSH_ALARM_ID);
            return;
        }
        // With the permission granted, the real-time push becomes mode 2 and the service is
        // restarted so it picks up the new mode.
        if (requestCode == GRANT_OVERLAY_REAL_TIME) {
            AppPreferences.setRealTimePushMode(2);
            WeatherServiceController.restartService(getContext(), WeatherService.class);
            doRealTimePushItem();

        } else if (requestCode == GRANT_OVERLAY_DAILY_TIME) {
            // Daily-time result: starts the service, refreshes the whole screen, then broadcasts
            // unit, widget and notification updates so other screens redraw.
            WeatherServiceController.startService(getContext(), WeatherService.class);
            recoverySetting();
            OverallObserver.spreadUnitChanged();
            DataUpdater.update();
            OverallObserver.spreadNotificationChange();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Debounce: a click within 500 ms of the last accepted click is dropped. For example,
        // clicks at 1000 and 1300 ms let only the first through, and one at 1600 ms passes (600 ≥
        // 500). A dropped click does not move the timestamp.
        long curTime = System.currentTimeMillis();
        if (curTime - mLastClickItemTime < 500) {
            return;
        }
        mLastClickItemTime = curTime;

        int id = view.getId();
        if (id == R.id.setting_view_1) {
            // Notification background
            AppPreferences.setNotificationEnabled(!AppPreferences.isNotificationEnabled());
            // Redraws the switch from the new stored value, then notifies listeners so the
            // notification is shown or removed.
            switchNotification();
            OverallObserver.spreadNotificationChange();

        } else if (id == R.id.setting_view_2) {
            // Notification style.
            if (AppPreferences.isNotificationEnabled()) {
                // The parent is cast to StationFragment, so this row only works when it is hosted
                // by one. Any other parent type throws ClassCastException.
                if (getParentFragment() != null) {
                    ((StationFragment) getParentFragment()).onShowFragment("NotificationFragment");
                }
            } else {
                // With notifications off, a style cannot be chosen. The dialog asks to enable them
                // first, and on confirmation it enables, redraws, opens the style page and
                // broadcasts the change.
                AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_AlertDialog)
                        .setMessage(getString(R.string.co_allow_notification_background) + " ?")
                        .setCancelable(true)
                        .setNegativeButton(R.string.co_cancel, (dialog1, which) -> dialog1.dismiss())
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppPreferences.setNotificationEnabled(true);
                                switchNotification();
                                if (getParentFragment() != null) {
                                    ((StationFragment) getParentFragment()).onShowFragment("NotificationFragment");
                                }
                                OverallObserver.spreadNotificationChange();
                            }
                        })
                        .show();
                // AlertDialog.getButton returns the buttons only after show(), so the colours are
                // set after the dialog is displayed.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
            }

        } else if (id == R.id.setting_view_3) {
            // Temperature reminder threshold
            View view1 = getContentView().findViewById(R.id.setting_view_3);
            // The row and its title are paired with fixed transition names so the dialog activity
            // can animate from them. The same pattern repeats for each dialog-backed row below.
            View view2 = getContentView().findViewById(R.id.setting_title_3);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TEMPE_PUSH");

        } else if (id == R.id.setting_view_4) {
            // Always Ready: no action

        } else if (id == R.id.setting_view_5) {
            // Does nothing while this box is checked. Otherwise it switches alert push to the
            // notification mode, restarts the service and refreshes the push label.
            if (mWarningNotifyCheck.isChecked()) return;
            AppPreferences.setAlertPushMode(1);
            WeatherServiceController.restartService(getContext(), WeatherService.class);
            doRealTimePushItem();
        } else if (id == R.id.setting_view_6) {
            // A tap on an already checked box does nothing. Otherwise the overlay check may store
            // mode 2 or open the permission screen, and the service is restarted right away in
            // both cases.
            if (mWarningDialogCheck.isChecked()) return;
            checkRealTimePushDialog();
            WeatherServiceController.restartService(getContext(), WeatherService.class);

        } else if (id == R.id.setting_view_7) {
            //Daily push time
            View view1 = getContentView().findViewById(R.id.setting_view_7);
            // Row and title views for the daily-push transition; the dialog type is "DAILY_PUSH".
            View view2 = getContentView().findViewById(R.id.setting_title_7);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "DAILY_PUSH");

        } else if (id == R.id.setting_view_8) {
            // TEMPERATURE
            View view1 = getContentView().findViewById(R.id.setting_view_8);
            // Temperature unit row; its dialog type string is "TAMP".
            View view2 = getContentView().findViewById(R.id.setting_title_8);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TAMP");

        } else if (id == R.id.setting_view_9) {
            // WIND SPEED
            View view1 = getContentView().findViewById(R.id.setting_view_9);
            // Wind speed unit row opened with type "WIND".
            View view2 = getContentView().findViewById(R.id.setting_title_9);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "WIND");

        } else if (id == R.id.setting_view_10) {
            // PRECIPITATION UNIT
            View view1 = getContentView().findViewById(R.id.setting_view_10);
            // Precipitation unit row opened with type "RAIN".
            View view2 = getContentView().findViewById(R.id.setting_title_10);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "RAIN");

        } else if (id == R.id.setting_view_11) {
            // VISIBILITY UNIT
            View view1 = getContentView().findViewById(R.id.setting_view_11);
            // Visibility unit row opened with type "VISIBILITY".
            View view2 = getContentView().findViewById(R.id.setting_title_11);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "VISIBILITY");

        } else if (id == R.id.setting_view_13) {
            // DATE FORMAT
            View view1 = getContentView().findViewById(R.id.setting_view_13);
            // Date format row opened with type "DATE_FORMAT".
            View view2 = getContentView().findViewById(R.id.setting_title_13);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "DATE_FORMAT");
        } else if (id == R.id.setting_view_15) {
            // TIME FORMAT
            AppPreferences.set24HourFormat(!AppPreferences.is24HourFormat());
            // The value is read back after the toggle, so the daily push label below is formatted
            // in the newly chosen 12/24-hour style.
            boolean small24Hour = AppPreferences.is24HourFormat();
            switchTimeFormatStyle();
            mDailyPushText.setText(CommonUtils.formatDailyPushTime(getContext(), small24Hour, AppPreferences.getDailyPushTime()));
            // Time format affects units, notifications and widgets, so all three are told to
            // refresh.
            OverallObserver.spreadUnitChanged();
            OverallObserver.spreadNotificationChange();
            DataUpdater.update();

        } else if (id == R.id.setting_view_16) {
            // privacy
            if (getContext() != null) {
                // Skipped when the fragment is detached, because getContext() is then null.
                PrivacyActivity.startActivity(getContext(), null, false);
            }

        } else if (id == R.id.setting_view_17) {
            // about
            AppInfoLauncher.launch(getActivity());
        } else if (id == R.id.setting_view_18) {
            // TEXT SIZE
            View view1 = getContentView().findViewById(R.id.setting_view_18);
            // Text size row opened with type "TEXT_SIZE". restoreFontSize shows the chosen value
            // on return.
            View view2 = getContentView().findViewById(R.id.setting_title_18);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TEXT_SIZE");

        } else if (id == R.id.setting_view_19) {
            // Notification Summary
            mSummaryPushSwitch.setChecked(!mSummaryPushSwitch.isChecked());
            // The switch is flipped first and the preference is then saved from its new state, so
            // the stored value always matches what the user sees.
            AppPreferences.setSummaryPushEnabled(mSummaryPushSwitch.isChecked());
            doNotifySummaryItem();
            OverallObserver.spreadNotificationChange();

        } else if (id == R.id.setting_view_20) {
            // Alert Push
            View view1 = getContentView().findViewById(R.id.setting_view_20);
            // Alert push row opened with type "ALERT_PUSH". doRealTimePushItem shows the result on
            // return.
            View view2 = getContentView().findViewById(R.id.setting_title_20);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "ALERT_PUSH");
        }
    }


}
