/*
 * Settings screen that shows the stored app preferences and lets the user change them. initViews
 * binds the rows and registers this activity as the click listener for each tappable row, and
 * onResume calls recoverySetting, which reads every preference back through AppPreferences and
 * repaints the labels, switches and text sizes. onClick either flips a preference in place and
 * spreads the change through OverallObserver, or hands a type string and shared-view pairs to
 * SettingDialogActivity. For dialog-style alert pushes, the overlay permission is requested from
 * system settings and the result is applied in onActivityResult.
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
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AlertDialog;

import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;

import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weatherkit.core.base.app.utils.WeatherServiceController;

import feature.widget.api.update.DataUpdater;

import java.util.HashSet;

import promo.gift.app.core.AppInfoLauncher;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Because preferences can change in other screens, every label is rebuilt from AppPreferences on
 * each resume rather than cached here.
 */
public class ActivitySetting extends BaseActivity implements View.OnClickListener {
    public final static String TAG = "SettingFragment";
    public SwitchCompat mNotifySwitch, m24HourFormatSwitch, mSummaryPushSwitch;
    public TextView mNotifySwitchState, mTempRemindText, mDailyPushText,
            mTempUnitText, mWindSpeedUnitText, mPrecipitationUnitText, mVisibilityUnitText,
            mDateFormatText, mAlwaysReadyText, mNotifyStyleName, mFontSizeValueText,mAlertPushValueTv;
    /**
     * Ids of row titles that changeTextSize sets to 14sp; built lazily on the first
     * recoverySetting and reused afterwards.
     */
    private HashSet<Integer> mTitleTextViewIds;
    /**
     * Ids of row values that changeTextSize sets to 12sp; a view id found in both sets gets the
     * title size, since the title set is checked first.
     */
    private HashSet<Integer> mValueTextViewIds;
    /**
     * Time of the last accepted click in onClick; it starts at 0, so the first click always passes
     * the 500 ms check.
     */
    public long mLastClickItemTime;
    /**
     * Request codes for the overlay-permission screen; onActivityResult uses them to decide which
     * setting to apply once the user returns.
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 258;
    public static final int GRANT_OVERLAY_DAILY_TIME = 259;
    /**
     * Label arrays loaded once in initViews; recoverySetting indexes them directly with stored
     * preference indices, so an index outside an array's length throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] temp_remind_entries;
    public String[] temp_unit_entries;
    public String[] wind_speed_entries;
    public String[] precipitation_entries;
    public String[] visibility_entries;
    public AppCompatCheckBox mWarningNotifyCheck;
    public AppCompatCheckBox mWarningDialogCheck;
    /**
     * Starts the settings screen from any context by naming the class explicitly.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivitySetting.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        mTitleBar = findViewById(R.id.view_title);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.settings));
        // The label arrays are loaded here, before any resume, because recoverySetting indexes
        // into them on every onResume.
        temp_remind_entries = getResources().getStringArray(R.array.temp_remind_entries);
        temp_unit_entries = getResources().getStringArray(R.array.temp_entries);
        wind_speed_entries = getResources().getStringArray(R.array.wind_speed_entries);
        precipitation_entries = getResources().getStringArray(R.array.precipitation_entries);
        visibility_entries = getResources().getStringArray(R.array.visibility_entries);
        mNotifySwitchState = findViewById(R.id.setting_sub_title_1);
        mNotifyStyleName = findViewById(R.id.setting_sub_title_2);
        mTempRemindText = findViewById(R.id.setting_sub_title_3);
        mAlwaysReadyText = findViewById(R.id.setting_sub_title_4);
        mDailyPushText = findViewById(R.id.setting_sub_title_7);
        mTempUnitText = findViewById(R.id.setting_sub_title_8);
        mWindSpeedUnitText = findViewById(R.id.setting_sub_title_9);
        mPrecipitationUnitText = findViewById(R.id.setting_sub_title_10);
        mVisibilityUnitText = findViewById(R.id.setting_sub_title_11);
        mDateFormatText = findViewById(R.id.setting_sub_title_13);
        mFontSizeValueText = findViewById(R.id.setting_sub_title_18);
        mSummaryPushSwitch = findViewById(R.id.setting_sw_19);
        mAlertPushValueTv=findViewById(R.id.setting_sub_title_20);
        mNotifySwitch = findViewById((R.id.setting_sw_1));
        m24HourFormatSwitch = findViewById(R.id.setting_sw_15);
        mWarningNotifyCheck=findViewById(R.id.setting_cb_5);
        mWarningDialogCheck=findViewById(R.id.setting_cb_6);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        // The gift view is shown only after both of its views are looked up, and the banner
        // likewise after its container.
        showGiftAdView();
        mBannerAdLayout = (ViewGroup) findViewById(R.id.view_bottom_ad);
        showBannerAdView();
        mBackButton = findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(v->{
            onBackPressed();
        });
        // Every id listed here sends its clicks to onClick, so a new row only reacts to taps once
        // its id is added both here and to a branch there.
        int[] clickIds = new int[]{R.id.setting_view_19, R.id.top_title_1, R.id.top_title_2,
                R.id.top_title_3, R.id.top_title_4, R.id.setting_view_20, R.id.setting_view_1, R.id.setting_view_2,
                R.id.setting_view_3, R.id.setting_view_4, R.id.setting_view_5, R.id.setting_view_6,
                R.id.setting_view_7, R.id.setting_view_8, R.id.setting_view_9, R.id.setting_view_10,
                R.id.setting_view_11, R.id.setting_view_13, R.id.setting_view_15,
                R.id.setting_view_16, R.id.setting_view_17, R.id.setting_view_18
        };
        for (int cid : clickIds) {
            findViewById(cid).setOnClickListener(this);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading every setting on each resume picks up values changed in SettingDialogActivity
        // or ActivityNotification while this screen was in the background.
        recoverySetting();
    }

    @Override
    public void onLoadingData() {
        // The observer is tied to this activity's lifecycle; null events are skipped, and any
        // other event replaces the window background with the event's resource.
        LocationHelper.getBackgroundData().observe(this, event -> {
            if (event == null) return;
            getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
        });

    }

    /**
     * Forwards the row views and the type key, for example "WIND" or "DATE_FORMAT", to
     * SettingDialogActivity.
     */
    private void startSettingDialog(Pair<View, String>[] pairs, String type) {
        SettingDialogActivity.actionStart(this, type, pairs);
    }

    /**
     * Repaints every row from AppPreferences and then resizes text, so it is safe to call
     * repeatedly, as onResume and onActivityResult both do.
     */
    private void recoverySetting() {
        switchNotification();
        doNotifyStyleItem();
        doRealTimePushItem();
        doNotifySummaryItem();
        mTempRemindText.setText(temp_remind_entries[AppPreferences.getTempRemindIndex()]);
        boolean is24Hour = AppPreferences.is24HourFormat();
        // The daily push time is formatted with the current 12/24-hour choice, so this label must
        // be refreshed whenever that switch changes.
        mDailyPushText.setText(CommonUtils.formatDailyPushTime(this, is24Hour, AppPreferences.getDailyPushTime()));
        // The three-way case must be tested before the pairs and the pairs before the singles, or
        // a broader match would be hidden. For example, sunscreen and umbrella on with coat off
        // fails the first two tests and matches the third, giving co_sunscreens + "/" +
        // co_umbrella.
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
            mAlwaysReadyText.setText(getString(R.string.fenvaro_capital_off));
        }
        mTempUnitText.setText(temp_unit_entries[AppPreferences.getTempUnit()]);
        mWindSpeedUnitText.setText(wind_speed_entries[AppPreferences.getWindSpeedUnit()]);
        mPrecipitationUnitText.setText(precipitation_entries[AppPreferences.getPrecipitationUnit()]);
        mVisibilityUnitText.setText(visibility_entries[AppPreferences.getVisibilityUnit()]);
        String dateFormat = AppPreferences.getDateFormat();
        mDateFormatText.setText(dateFormat);
        float size = AppPreferences.getTextScale();
        // Floats are compared for exact equality with these literals: a stored 1.15f shows the
        // Large label, -1 means match the system, and any value not listed leaves the previous
        // text unchanged.
        if (size == -1) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_MatchSystem));
        } else if (size == 0.85f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Small));
        } else if (size == 1f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Normal));
        } else if (size == 1.15f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Large));
        } else if (size == 1.3f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_LargeVery));
        } else if (size == 1.45f) {
            mFontSizeValueText.setText(getString(R.string.co_text_scale_Largest));
        }
        // The id sets must exist before changeTextSize runs, since it calls contains on them
        // without a null check.
        if (mTitleTextViewIds == null) {
            mTitleTextViewIds = new HashSet<>();
            int[] titleViews = new int[]{
                    R.id.setting_title_1, R.id.setting_title_2, R.id.setting_title_3, R.id.setting_title_4,
                    R.id.setting_title_5, R.id.setting_title_6, R.id.setting_title_20, R.id.setting_title_7,
                    R.id.setting_title_8, R.id.setting_title_9, R.id.setting_title_10,
                    R.id.setting_title_11,
                    R.id.setting_title_13, R.id.setting_title_15, R.id.setting_title_16, R.id.setting_title_17, R.id.setting_title_18
            };
            for (int titleView : titleViews) {
                mTitleTextViewIds.add(titleView);
            }
        }
        if (mValueTextViewIds == null) {
            mValueTextViewIds = new HashSet<>();
            int[] valueViews = new int[]{
                    R.id.top_title_1, R.id.top_title_2, R.id.top_title_3, R.id.top_title_4,
                    R.id.setting_sub_title_20, R.id.setting_sub_title_1, R.id.setting_sub_title_2,
                    R.id.setting_sub_title_3, R.id.setting_sub_title_4, R.id.setting_sub_title_6, R.id.setting_sub_title_7,
                    R.id.setting_sub_title_8, R.id.setting_sub_title_9, R.id.setting_sub_title_10,
                    R.id.setting_sub_title_11, R.id.setting_sub_title_13, R.id.setting_sub_title_18
            };
            for (int valueView : valueViews) {
                mValueTextViewIds.add(valueView);
            }
        }
        // The page title is set to 16sp on its own and then left alone by changeTextSize, because
        // its id is in neither set.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Starting the walk at the activity root reaches every nested row.
        changeTextSize((ViewGroup) findViewById(R.id.activity_root));
        // The 24-hour switch is synced last, after the text sizes are applied.
        switchTimeFormatStyle();
    }

    /**
     * Walks the view tree depth first, recursing into each ViewGroup and sizing only plain
     * TextViews whose ids are in one of the two sets; a null or empty group simply returns.
     */
    private void changeTextSize(ViewGroup childrenMain) {
        if (childrenMain == null || childrenMain.getChildCount() == 0) return;
        for (int i = 0; i < childrenMain.getChildCount(); i++) {
            View childAt = childrenMain.getChildAt(i);
            // The ViewGroup test comes first, so a container is searched rather than sized; a
            // TextView id in neither set keeps its own size.
            if (childAt instanceof ViewGroup) {
                changeTextSize((ViewGroup) childAt);
            } else {
                if (childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                    int viewId = textView.getId();
                    if (mTitleTextViewIds.contains(viewId)) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    } else if (mValueTextViewIds.contains(viewId)) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
            }
        }
    }
    /**
     * The switch state and the track colour are both taken from the same preference: the switch_on
     * colour when enabled, grey otherwise, with a white thumb in both cases.
     */
    private void doNotifySummaryItem() {
        mSummaryPushSwitch.setChecked(AppPreferences.isSummaryPushEnabled());
        if (AppPreferences.isSummaryPushEnabled()) {
            mSummaryPushSwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            mSummaryPushSwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        mSummaryPushSwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }
    // alert push mode: 0 = off, 1 = notification, otherwise dialog
    private void  doRealTimePushItem() {
        // Any mode other than 0 or 1, such as the 2 stored by checkRealTimePushDialog, is shown as
        // the dialog push label.
        if (AppPreferences.getAlertPushMode()==0) {
            mAlertPushValueTv.setText(getString(R.string.fenvaro_capital_off));
        }else if(AppPreferences.getAlertPushMode()==1){
            mAlertPushValueTv.setText(getString(R.string.weather_notify_push));
        }else{
            mAlertPushValueTv.setText(getString(R.string.weather_dialog_push));
        }
    }
    /**
     * The subtitle and the track colour follow the stored notification flag, so the toggle in
     * onClick only has to write the preference and call this method.
     */
    private void switchNotification() {
        mNotifySwitch.setChecked(AppPreferences.isNotificationEnabled());
        if (AppPreferences.isNotificationEnabled()) {
            mNotifySwitchState.setText(getString(R.string.co_allow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(getResources().getColor(R.color.switch_on)));
        } else {
            mNotifySwitchState.setText(getString(R.string.co_disallow_notification_background));
            mNotifySwitch.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        mNotifySwitch.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * With notifications off the style label is emptied. Stored styles map to labels out of order
     * (0 to name 3, 1 to name 4, 2 to name 1, 3 to name 2), and any other value leaves the label
     * unchanged.
     */
    private void doNotifyStyleItem() {
        if (!AppPreferences.isNotificationEnabled()) {
            mNotifyStyleName.setText("");
            return;
        }
        int style = AppPreferences.getNotificationStyle();
        switch (style) {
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
     * Uses the same colour scheme as the other switches, read fresh from the preference each time.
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - mLastClickItemTime < 500) {
            return;
        }
        mLastClickItemTime = System.currentTimeMillis();
        int viewId = v.getId();
        // This row flips the stored flag, repaints the row, and only then tells observers, so
        // listeners read the new value.
        if (viewId == R.id.setting_view_1) {
            AppPreferences.setNotificationEnabled(!AppPreferences.isNotificationEnabled());
            switchNotification();
            OverallObserver.spreadNotificationChange();
        } else if (viewId == R.id.setting_view_2) {
            // When notifications are off, the style screen is reached only through a confirmation.
            // Its positive button enables notifications before opening ActivityNotification, and
            // cancelling changes nothing.
            if(!AppPreferences.isNotificationEnabled()){
                AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                        .setMessage(getString(R.string.co_allow_notification_background) + " ?")
                        .setCancelable(true)
                        .setNegativeButton(R.string.co_cancel, (dialog1, which) -> dialog1.dismiss())
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppPreferences.setNotificationEnabled(true);
                                switchNotification();
                                ActivityNotification.actionStart(ActivitySetting.this);
                                OverallObserver.spreadNotificationChange();
                            }
                        }).show();
                // The dialog's buttons can be looked up only after show() has built the dialog,
                // which is why the colours are set here rather than in the builder.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
            }else {
                ActivityNotification.actionStart(this);
            }
        } else if (viewId == R.id.setting_view_3) {
            View view1 =findViewById(R.id.setting_view_3);
            View view2 =findViewById(R.id.setting_title_3);
            // Each pair links a row view and its title to a shared transition name, for use by
            // SettingDialogActivity.
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TEMPE_PUSH");
        } else if (viewId == R.id.setting_view_4) {
        } else if (viewId == R.id.setting_view_5) {
            // A checked box returns without writing anything. Otherwise mode 1 is stored before
            // the service refresh, so the refresh sees the new mode.
            if (mWarningNotifyCheck.isChecked()) return;
            AppPreferences.setAlertPushMode(1);
            WeatherServiceController.refreshService(this, WeatherService.class);
            doRealTimePushItem();
        }
        else if (viewId == R.id.setting_view_6) {
            // checkRealTimePushDialog may only open the system permission screen; the service
            // refresh below runs right away either way, and the final mode is applied later in
            // onActivityResult.
            if (mWarningDialogCheck.isChecked()) return;
            checkRealTimePushDialog();
            WeatherServiceController.refreshService(this, WeatherService.class);
        }
        else if (viewId == R.id.setting_view_7) {
            View view1 =findViewById(R.id.setting_view_7);
            View view2 =findViewById(R.id.setting_title_7);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "DAILY_PUSH");
        } else if (viewId == R.id.setting_view_8) {
            View view1 =findViewById(R.id.setting_view_8);
            View view2 =findViewById(R.id.setting_title_8);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TAMP");
        } else if (viewId == R.id.setting_view_9) {
            View view1 =findViewById(R.id.setting_view_9);
            View view2 =findViewById(R.id.setting_title_9);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "WIND");
        } else if (viewId == R.id.setting_view_10) {
            View view1 =findViewById(R.id.setting_view_10);
            View view2 =findViewById(R.id.setting_title_10);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "RAIN");
        } else if (viewId == R.id.setting_view_11) {
            View view1 =findViewById(R.id.setting_view_11);
            View view2 =findViewById(R.id.setting_title_11);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "VISIBILITY");
        } else if (viewId == R.id.setting_view_13) {
            View view1 =findViewById(R.id.setting_view_13);
            View view2 =findViewById(R.id.setting_title_13);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "DATE_FORMAT");
        } else if (viewId == R.id.setting_view_15) {
            // The new value is read back after writing it, so the label, the switch and the
            // observers all use the stored state.
            AppPreferences.set24HourFormat(!AppPreferences.is24HourFormat());
            boolean is24Hour = AppPreferences.is24HourFormat();
            switchTimeFormatStyle();
            // The daily push label is rebuilt at once because its text depends on the hour format.
            mDailyPushText.setText(CommonUtils.formatDailyPushTime(this, is24Hour, AppPreferences.getDailyPushTime()));
            OverallObserver.spreadUnitChanged();
            OverallObserver.spreadNotificationChange();
            // Widgets are told to update after the observers, so they also show times in the new
            // format.
            DataUpdater.update();
        } else if (viewId == R.id.setting_view_16) {
            // Opens the privacy screen with no extra argument and false for the flag.
            PrivacyActivity.startActivity(this, null, false);
        } else if (viewId == R.id.setting_view_17) {
            AppInfoLauncher.launch(this);
        } else if (viewId == R.id.setting_view_18) {
            View view1 =findViewById(R.id.setting_view_18);
            View view2 =findViewById(R.id.setting_title_18);
            Pair<View, String>[] pairs= new Pair[2];
            pairs[0]=new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1]=new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "TEXT_SIZE");
        }else if (viewId==R.id.setting_view_19){
            // Unlike the other toggles, this flips the switch first and then saves the switch's
            // own checked state as the preference.
            mSummaryPushSwitch.setChecked(!mSummaryPushSwitch.isChecked());
            AppPreferences.setSummaryPushEnabled(mSummaryPushSwitch.isChecked());
            doNotifySummaryItem();
            OverallObserver.spreadNotificationChange();
        }else if(viewId == R.id.setting_view_20){
            View view1 = findViewById(R.id.setting_view_20);
            View view2 = findViewById(R.id.setting_title_20);
            Pair<View, String>[] pairs = new Pair[2];
            pairs[0] = new Pair<>(view1, getString(R.string.setting_transition_name_item));
            pairs[1] = new Pair<>(view2, getString(R.string.setting_transition_name_item_title));
            startSettingDialog(pairs, "ALERT_PUSH");
        }
    }
    /**
     * Chooses the alert push mode by platform level. On API 23 and up, dialog mode (2) is stored
     * only if the overlay permission is already held; otherwise the permission screen is opened
     * and the result arrives in onActivityResult. Below API 23, notification mode (1) is stored
     * and the service is started.
     */
    private void checkRealTimePushDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                AppPreferences.setAlertPushMode(2);
                doRealTimePushItem();
            } else {
                getOverlayPermission();
            }
        } else {
            AppPreferences.setAlertPushMode(1);
            WeatherServiceController.startService(this, WeatherService.class);
            doRealTimePushItem();
        }
    }
    /**
     * The package URI opens the overlay setting for this app alone. The request code
     * GRANT_OVERLAY_REAL_TIME tells onActivityResult to store dialog mode once the permission is
     * granted.
     */
    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, GRANT_OVERLAY_REAL_TIME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens below API 23. On API 23 and up, the overlay permission is checked again
        // because the user may have left the settings screen without granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Whatever the request code, a missing permission stores an empty daily push time,
            // shows the off label and cancels the daily push alarm, then returns before either
            // branch below.
            if (!Settings.canDrawOverlays(this)) {
                String time="";
                AppPreferences.setDailyPushTime(time);
                mDailyPushText.setText(getString(R.string.fenvaro_capital_off));
                WeatherServiceController.cancelAlarm(this, WeatherServiceController.ALARM_ACTION, WeatherServiceController.ACTION_DAILY_PUSH_ALARM_ID);
                return;
            }
            // When the permission was granted for real-time alerts, dialog mode is stored, the
            // service refreshed and the row repainted.
            if (requestCode == GRANT_OVERLAY_REAL_TIME) {
                AppPreferences.setAlertPushMode(2);
                WeatherServiceController.refreshService(this, WeatherService.class);
                doRealTimePushItem();
            }  else if (requestCode == GRANT_OVERLAY_DAILY_TIME) {
                WeatherServiceController.startService(this, WeatherService.class);
                recoverySetting();
                OverallObserver.spreadUnitChanged();
                DataUpdater.update();
                OverallObserver.spreadNotificationChange();
            }
        }
    }
}
