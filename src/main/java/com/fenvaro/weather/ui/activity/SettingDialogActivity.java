/*
 * Shows a dialog-style screen that edits one user setting, chosen by the "setting_tag" string
 * extra that actionStart puts into the launch intent. initViews checks the stored value in every
 * radio group, then shows and listens to only the group, or the daily-push time picker, that
 * matches the tag. A radio change in onCheckedChanged writes the preference, sends change events
 * through OverallObserver and schedules the animated close in onBackPressed, unless isAskOverlay
 * says an overlay-permission request is under way. The system overlay settings screen is opened
 * with one of two request codes, and onActivityResult uses that code to either start the service
 * for the daily push or finish switching alerts to dialog mode.
 */
package com.fenvaro.weather.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.WheelView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;

import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weatherkit.core.base.app.utils.WeatherServiceController;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import feature.widget.api.update.DataUpdater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own listener for the radio groups, the buttons and the wheel pickers, so
 * every handler reads and writes the same fields below.
 */
public class SettingDialogActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, WheelView.OnWheelViewListener {

    /**
     * Request codes that getOverlayPermission passes to startActivityForResult. onActivityResult
     * branches on them: REAL_TIME comes from choosing the alert-dialog option, and DAILY_TIME
     * comes from the OK button of the daily push picker.
     */
    public static final int GRANT_OVERLAY_REAL_TIME = 0x102;
    public static final int GRANT_OVERLAY_DAILY_TIME = 0x103;

    private ViewGroup mContentLayout;
    private TextView mOkBtn, mDontRemindBtn, mCancelBtn;
    private TextView mTitleView;
    private RadioGroup mTampRadioGroup;
    private RadioGroup mWindRadioGroup;
    private RadioGroup mRainRadioGroup;
    private RadioGroup mVisibilityRadioGroup;
    private RadioGroup mPressureRadioGroup;
    private RadioGroup mTempePushRadioGroup;
    private View mDailyPushPicker;
    /**
     * Hour, minute and AM/PM pickers. They are filled only by initWheelView, so they stay empty
     * for every other tag.
     */
    private WheelView mHourWheelView, mMinuWheelView, mAMPMWheelView;
    private RadioGroup mDateFormatRadioGroup;
    private RadioGroup mTextSizeRadioGroup;
    private RadioGroup mAlertRadioGroup;

    /**
     * Current hour and minute text. initWheelView seeds these and onSelected updates them, but
     * onClick reads the wheels again before it saves.
     */
    private String mHourString, mMinuString;

    /**
     * Alert-type buttons, matching the stored alert type: 0 is off, 1 is notify and 2 is dialog.
     */
    public RadioButton mAlertOffRb, mAlertNotifyRb, mAlertDialogRb;

    /**
     * Set from the intent in initViews. getStringExtra returns null when the extra is absent; then
     * none of the equals checks match, and no editor is shown or listened to.
     */
    private String mSettingTag = "";
    /**
     * True while choosing the dialog alert type or while an overlay-permission request is pending.
     * It stops onCheckedChanged and onClick from closing the dialog, so that onActivityResult or
     * checkRealTimePushDialog can close it instead.
     */
    private boolean isAskOverlay = false;

    /**
     * Values accepted for the "setting_tag" extra. Each one selects a single editor in initViews
     * and, for DAILY_PUSH_TAG, the OK-button behaviour in onClick.
     */
    public static final String TEMP_TAG = "TAMP";
    public static final String WIND_TAG = "WIND";
    public static final String RAIN_TAG = "RAIN";
    public static final String VISIBILITY_TAG = "VISIBILITY";
    public static final String PRESSURE_TAG = "PRESSURE";
    public static final String DATE_FORMAT_TAG = "DATE_FORMAT";
    public static final String DAILY_PUSH_TAG = "DAILY_PUSH";
    public static final String TEMPE_PUSH_TAG = "TEMPE_PUSH";
    public static final String ALERT_PUSH_TAG = "ALERT_PUSH";
    public static final String TEXT_SIZE_TAG = "TEXT_SIZE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_setting;
    }

    @Override
    public void initViews() {
        // Runs before any AppPreferences getter below, so the initial selections read whatever
        // defaults this call supplies.
        AppPreferences.setDefaultValues(CollectionUtils.getDefaultValues());
        mContentLayout = findViewById(R.id.content_card_view);
        // An empty listener makes the card clickable, so it consumes taps inside itself. Taps that
        // reach view_outside instead close the dialog through initEvent.
        mContentLayout.setOnClickListener(v -> {
        });
        mTitleView = findViewById(R.id.tv_title);
        mTampRadioGroup = findViewById(R.id.radio_tamp_view);
        mWindRadioGroup = findViewById(R.id.radio_wind_view);
        mRainRadioGroup = findViewById(R.id.radio_rain_view);
        mVisibilityRadioGroup = findViewById(R.id.radio_visibility_view);
        mPressureRadioGroup = findViewById(R.id.radio_pressure_view);
        mDateFormatRadioGroup = findViewById(R.id.radio_date_view);
        mTempePushRadioGroup = findViewById(R.id.radio_tamp_push);
        mTextSizeRadioGroup = findViewById(R.id.radio_text_size_view);
        mAlertRadioGroup = findViewById(R.id.radio_alert_push);
        mDontRemindBtn = findViewById(R.id.btn_dont_remind);
        mCancelBtn = findViewById(R.id.btn_cancel);
        mOkBtn = findViewById(R.id.btn_ok);
        mHourWheelView = findViewById(R.id.hour_wheel_view);
        mMinuWheelView = findViewById(R.id.minu_wheel_view);
        mAMPMWheelView = findViewById(R.id.am_pm_wheel_view);
        mDailyPushPicker = findViewById(R.id.view_timer_picker);
        RadioButton dataRb1 = findViewById(R.id.rb_date_1);
        RadioButton dataRb2 = findViewById(R.id.rb_date_2);
        RadioButton dataRb3 = findViewById(R.id.rb_date_3);
        // Posted so that it runs after the views are attached. The card takes 4/5 of the screen
        // width, and each wheel gets a third of that minus 30dp. For example, a 1080px screen at
        // density 3 gives a card of 864px and wheels of (864 - 90) / 3 = 258px.
        mContentLayout.post(() -> {
            int width = DensityUtils.getScreenWidth(SettingDialogActivity.this) * 4 / 5;
            mContentLayout.getLayoutParams().width = width;
            int itemWidth = (int) ((width - DensityUtils.dpToPx(30)) / 3f);
            mHourWheelView.getLayoutParams().width = itemWidth;
            mMinuWheelView.getLayoutParams().width = itemWidth;
            mAMPMWheelView.getLayoutParams().width = itemWidth;
        });

        ((RadioButton) mTampRadioGroup.getChildAt(AppPreferences.getTempUnitIndex())).setChecked(true);
        ((RadioButton) mWindRadioGroup.getChildAt(AppPreferences.getWindUnitIndex())).setChecked(true);
        ((RadioButton) mRainRadioGroup.getChildAt(AppPreferences.getRainUnitIndex())).setChecked(true);
        ((RadioButton) mVisibilityRadioGroup.getChildAt(AppPreferences.getVisibilityUnitIndex())).setChecked(true);
        ((RadioButton) mPressureRadioGroup.getChildAt(AppPreferences.getPressureUnitIndex())).setChecked(true);
        // The stored format string must match one of the three patterns exactly. Any other value
        // leaves this group without a button checked here.
        if ("yyyy/MM/dd".equals(AppPreferences.getDateFormat())) {
            ((RadioButton) mDateFormatRadioGroup.getChildAt(0)).setChecked(true);
        } else if ("dd/MM/yyyy".equals(AppPreferences.getDateFormat())) {
            ((RadioButton) mDateFormatRadioGroup.getChildAt(1)).setChecked(true);
        } else if ("MM/dd/yyyy".equals(AppPreferences.getDateFormat())) {
            ((RadioButton) mDateFormatRadioGroup.getChildAt(2)).setChecked(true);
        }

        // The exact float comparisons work because onCheckedChanged stores these same literals.
        // The value -1 marks the first option, and 0.85 to 1.45 map to children 1 to 5.
        float textSizeScale = AppPreferences.getTextSizeScale();
        if (textSizeScale == -1f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(0)).setChecked(true);
        } else if (textSizeScale == 0.85f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(1)).setChecked(true);
        } else if (textSizeScale == 1f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(2)).setChecked(true);
        } else if (textSizeScale == 1.15f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(3)).setChecked(true);
        } else if (textSizeScale == 1.3f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(4)).setChecked(true);
        } else if (textSizeScale == 1.45f) {
            ((RadioButton) mTextSizeRadioGroup.getChildAt(5)).setChecked(true);
        }

        // The stored index, 0 to 6 as written by onCheckedChanged, is used directly as the child
        // position.
        int tempePushIndex = AppPreferences.getTempePushIndex();
        ((RadioButton) mTempePushRadioGroup.getChildAt(tempePushIndex)).setChecked(true);

        // Any stored type other than 0 or 1 selects the dialog button.
        mAlertOffRb = findViewById(R.id.rb_alert_off);
        mAlertNotifyRb = findViewById(R.id.rb_alert_notify);
        mAlertDialogRb = findViewById(R.id.rb_alert_dialog);
        if (AppPreferences.getAlertType() == 0) {
            mAlertOffRb.setChecked(true);
        } else if (AppPreferences.getAlertType() == 1) {
            mAlertNotifyRb.setChecked(true);
        } else {
            mAlertDialogRb.setChecked(true);
        }

        mSettingTag = getIntent().getStringExtra("setting_tag");

        // Listeners are attached only after the initial setChecked calls above, so those calls do
        // not fire onCheckedChanged and close the dialog at once. Only the visible group gets a
        // listener.
        if (WIND_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.wind_speed_unit));
            mWindRadioGroup.setVisibility(View.VISIBLE);
            mWindRadioGroup.setOnCheckedChangeListener(this);
        } else if (TEMP_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.temp_unit));
            mTampRadioGroup.setVisibility(View.VISIBLE);
            mTampRadioGroup.setOnCheckedChangeListener(this);
        } else if (RAIN_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.precipitation_unit));
            mRainRadioGroup.setVisibility(View.VISIBLE);
            mRainRadioGroup.setOnCheckedChangeListener(this);
        } else if (VISIBILITY_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.visibility_unit));
            mVisibilityRadioGroup.setVisibility(View.VISIBLE);
            mVisibilityRadioGroup.setOnCheckedChangeListener(this);
        } else if (PRESSURE_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.co_pressure_unit));
            mPressureRadioGroup.setVisibility(View.VISIBLE);
            mPressureRadioGroup.setOnCheckedChangeListener(this);
        } else if (DATE_FORMAT_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.date_format));
            mDateFormatRadioGroup.setVisibility(View.VISIBLE);
            // Each date option shows the pattern applied as a sample, instead of the raw pattern
            // text.
            dataRb1.setText(DateFormatUtils.formatSample("yyyy/MM/dd"));
            dataRb2.setText(DateFormatUtils.formatSample("dd/MM/yyyy"));
            dataRb3.setText(DateFormatUtils.formatSample("MM/dd/yyyy"));
            mDateFormatRadioGroup.setOnCheckedChangeListener(this);
        } else if (DAILY_PUSH_TAG.equals(mSettingTag)) {
            //每日推送设置
            initWheelView();
        } else if (TEMPE_PUSH_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.temperture_change_notification));
            mTempePushRadioGroup.setVisibility(View.VISIBLE);
            mTempePushRadioGroup.setOnCheckedChangeListener(this);
        } else if (TEXT_SIZE_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.co_text_FontSize));
            mTextSizeRadioGroup.setVisibility(View.VISIBLE);
            mTextSizeRadioGroup.setOnCheckedChangeListener(this);
        } else if (ALERT_PUSH_TAG.equals(mSettingTag)) {
            mTitleView.setText(getString(R.string.weather_alert_push));
            mAlertRadioGroup.setVisibility(View.VISIBLE);
            mAlertRadioGroup.setOnCheckedChangeListener(this);
        }

        // The first text-size option is drawn at 13dp times the clock text scale; a scale of 1.15,
        // for example, gives 14.95dp.
        TextView textView = (TextView) findViewById(R.id.rb_text_size_1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * AppPreferences.getClockTextScale());
        mOkBtn.setOnClickListener(this);
        mDontRemindBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        // The title appears 200ms after setup, at the same point whatever the editor.
        mTitleView.postDelayed(() -> mTitleView.setVisibility(View.VISIBLE), 200);
        
    }

    /**
     * resultCode is ignored. For both codes, the real permission state is read again with
     * canDrawOverlays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Daily push case: on API 23 and later the service starts only if the permission is now
        // granted; below that, the daily push alarm is set. In both cases the pending flag is
        // cleared and the dialog closes, whatever the user chose.
        if (requestCode == GRANT_OVERLAY_DAILY_TIME) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(SettingDialogActivity.this)) {
                    WeatherServiceController.startService(SettingDialogActivity.this, WeatherService.class);
                }
            } else {
                WeatherServiceController.setAlarm(this, " weather.clock", WeatherServiceController.ACTION_DAILY_PUSH_ALARM_ID);
            }
            isAskOverlay = false;
            onBackPressed();
        } else if (requestCode == GRANT_OVERLAY_REAL_TIME) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(SettingDialogActivity.this)) {
                    mAlertDialogRb.setChecked(true);
                    AppPreferences.setAlertType(2);
                    WeatherServiceController.refreshService(this, WeatherService.class);
                    if (isAskOverlay) {
                        if (mTitleView != null) {
                            mTitleView.postDelayed(this::onBackPressed, 500);
                        } else {
                            onBackPressed();
                        }
                    }
                } else {
                    if (AppPreferences.getAlertType() == 1) {
                        mAlertNotifyRb.setChecked(true);
                    } else {
                        mAlertOffRb.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Opens the system overlay-permission screen for this package. The given request code comes
     * back to onActivityResult when the user returns.
     */
    private void getOverlayPermission(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void initEvent() {
        // A tap on the area around the card closes the dialog with the same animation as Back.
        findViewById(R.id.view_outside).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Starts this activity with the tag as the "setting_tag" extra. The given view/name pairs
     * drive a shared-element scene transition into the dialog.
     */
    @SafeVarargs
    public static void actionStart(Activity activity, String data, Pair<View, String>... sharedElements) {
        Intent intent = new Intent(activity, SettingDialogActivity.class);
        intent.putExtra("setting_tag", data);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Shows a toast built from the hour of day and the minute plus one, with no zero padding, then
     * stops the service and returns false.
     */
    private boolean showWarningInfo(View view) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        Toast.makeText(this, instance.get(Calendar.HOUR_OF_DAY) + ":" + (instance.get(Calendar.MINUTE) + 1) + " Show Warning Info ", Toast.LENGTH_SHORT).show();
        WeatherServiceController.stopService(this, WeatherService.class);
        return false;
    }

    /**
     * Fills the daily-push pickers from the stored "H:mm" time. The hour number is used directly
     * as the wheel position; in 12-hour mode, hours of 12 or more drop by 12 and PM is selected.
     * For example, "20:30" gives hour 8, minute 30 and PM. With no stored time, the wheels default
     * to 20:00, or to 8 PM in 12-hour mode.
     */
    private void initWheelView() {
        mTitleView.setText(getString(R.string.daily_push));
        boolean is24HourFormat = AppPreferences.is24HourFormat();
        // Only amPmDefaultPosition is initialised here; the hour and minute positions are assigned
        // in both branches below.
        int hourDefaultPosition, minuDefaultPosition, amPmDefaultPosition = 0;
        if (!TextUtils.isEmpty(AppPreferences.getDailyPushTime())) {
            String[] split = AppPreferences.getDailyPushTime().split(":");
            mHourString = split[0];
            mMinuString = split[1];
            hourDefaultPosition = Integer.parseInt(mHourString);
            minuDefaultPosition = Integer.parseInt(mMinuString);

            if (!is24HourFormat && hourDefaultPosition >= 12) {
                amPmDefaultPosition = 1;
                hourDefaultPosition -= 12;
            }
        } else {
            hourDefaultPosition = is24HourFormat ? 20 : 8;
            minuDefaultPosition = 0;
            mHourString = is24HourFormat ? "20" : "8";
            mMinuString = "00";
            amPmDefaultPosition = 1;
        }

        List<String> hourList = CommonUtils.getHourList(is24HourFormat);
        mHourWheelView.setOffset(1);
        mHourWheelView.setItems(hourList);
        mHourWheelView.setSelection(hourDefaultPosition);
        mHourWheelView.setOnWheelViewListener(this);

        // Builds the minutes "00" to "59" with zero padding, so a list index equals the minute and
        // the selected item can be joined straight into the saved time string in onClick.
        List<String> minuList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuList.add("0" + i);
            } else {
                minuList.add(i + "");
            }
        }
        mMinuWheelView.setOffset(1);
        mMinuWheelView.setItems(minuList);
        mMinuWheelView.setSelection(minuDefaultPosition);
        mMinuWheelView.setOnWheelViewListener(this);

        // The AM/PM wheel is filled and shown only in 12-hour mode. In 24-hour mode onClick never
        // reads it.
        if (!AppPreferences.is24HourFormat()) {
            mAMPMWheelView.setVisibility(View.VISIBLE);
            List<String> amPmList = new ArrayList<>();
            amPmList.add("AM");
            amPmList.add("PM");
            mAMPMWheelView.setOffset(1);
            mAMPMWheelView.setItems(amPmList);
            mAMPMWheelView.setSelection(amPmDefaultPosition);
            mAMPMWheelView.setOnWheelViewListener(this);
        }
        // Only the daily push editor needs explicit buttons; every radio editor closes itself
        // after a selection.
        mCancelBtn.setVisibility(View.VISIBLE);
        mDontRemindBtn.setVisibility(View.VISIBLE);
        mDailyPushPicker.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the scale has not changed. Otherwise it resets the title to 14sp and
     * broadcasts the font change, so choosing the current size again sends no event.
     */
    private void updateFontSize(float oldSizeScale, float newSizeScale) {
        if (oldSizeScale != newSizeScale) {
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            OverallObserver.spreadFontScaleChange();
        }
    }

    /**
     * Resets the title to 14sp and the default typeface, then animates its colour from black to
     * white over 300ms. Six values give five 60ms steps: black holds for 120ms, changes during the
     * third step, then white holds for 120ms. ArgbEvaluator is required because plain int
     * interpolation would blend the packed colour values into wrong colours.
     */
    @Override
    public void onBackPressed() {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleView.setTypeface(Typeface.DEFAULT);
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(mTitleView, "textColor", Color.BLACK, Color.BLACK, Color.BLACK,
                        Color.WHITE, Color.WHITE, Color.WHITE)
                .setDuration(300);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();

        // Fades the card background alpha from 255 to 0 over 500ms; at fraction 0.5 the alpha is
        // (int)(255 * 0.5) = 127. The animations are started before super.onBackPressed finishes
        // the activity.
        Drawable background = mContentLayout.getBackground();
        if (background != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animation -> {
                float value = animation.getAnimatedFraction();
                background.setAlpha((int) (0xFF * (1 - value)));
            });
            valueAnimator.start();
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadingData() {

    }

    /**
     * Maps the checked button of the sending group to an int code or string and stores it.
     * Temperature and date-format changes also call DataUpdater.updateData. After any group, both
     * change events are sent and the dialog closes after 400ms, unless an overlay request is
     * pending.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == mWindRadioGroup.getId()) { // 风速
            if (checkedId == R.id.rb_kmh) {
                AppPreferences.setWindUnit(0);
            } else if (checkedId == R.id.rb_milesh) {
                AppPreferences.setWindUnit(1);
            } else if (checkedId == R.id.rb_ms) {
                AppPreferences.setWindUnit(2);
            }
        } else if (group.getId() == mTampRadioGroup.getId()) { // 温度
            if (checkedId == R.id.rb_c) {
                AppPreferences.setTempUnit(0);
            } else if (checkedId == R.id.rb_f) {
                AppPreferences.setTempUnit(1);
            }
            DataUpdater.updateData();
        } else if (group.getId() == mRainRadioGroup.getId()) { // 降雨量
            if (checkedId == R.id.rb_mm) {
                AppPreferences.setRainUnit(0);
            } else if (checkedId == R.id.rb_cm) {
                AppPreferences.setRainUnit(1);
            } else if (checkedId == R.id.rb_in) {
                AppPreferences.setRainUnit(2);
            }

        } else if (group.getId() == mVisibilityRadioGroup.getId()) { // 可视
            if (checkedId == R.id.rb_miles) {
                AppPreferences.setVisibilityUnit(0);
            } else if (checkedId == R.id.rb_km) {
                AppPreferences.setVisibilityUnit(1);
            }
        } else if (group.getId() == mPressureRadioGroup.getId()) { // 气压
            if (checkedId == R.id.rb_mb) {
                AppPreferences.setPressureUnit(0);
            } else if (checkedId == R.id.rb_inHg) {
                AppPreferences.setPressureUnit(1);
            } else if (checkedId == R.id.rb_mmHg) {
                AppPreferences.setPressureUnit(2);
            } else if (checkedId == R.id.rb_Pa) {
                AppPreferences.setPressureUnit(3);
            }
        } else if (group.getId() == mDateFormatRadioGroup.getId()) { // 日期格式
            if (checkedId == R.id.rb_date_1) {
                AppPreferences.setDateFormat("yyyy/MM/dd");
                DataUpdater.updateData();
            } else if (checkedId == R.id.rb_date_2) {
                AppPreferences.setDateFormat("dd/MM/yyyy");
                DataUpdater.updateData();
            } else if (checkedId == R.id.rb_date_3) {
                AppPreferences.setDateFormat("MM/dd/yyyy");
                DataUpdater.updateData();
            }
        } else if (group.getId() == mTempePushRadioGroup.getId()) { // 温度推送
            // Index 0 sets the temperature push alarm, and indexes 1 to 6 update the service. The
            // same index is the child position that initViews checks.
            if (checkedId == R.id.rb_tamp_dont_remind) {
                AppPreferences.setTempePushIndex(0);
                WeatherServiceController.setAlarm(this, " weather.clock", WeatherServiceController.ACTION_TAMP_DESK_PUSH_ALARM_ID);
            } else if (checkedId == R.id.rb_tamp_5) {
                AppPreferences.setTempePushIndex(1);
                WeatherServiceController.updateService(this, WeatherService.class);
            } else if (checkedId == R.id.rb_tamp_6) {
                AppPreferences.setTempePushIndex(2);
                WeatherServiceController.updateService(this, WeatherService.class);
            } else if (checkedId == R.id.rb_tamp_7) {
                AppPreferences.setTempePushIndex(3);
                WeatherServiceController.updateService(this, WeatherService.class);
            } else if (checkedId == R.id.rb_tamp_8) {
                AppPreferences.setTempePushIndex(4);
                WeatherServiceController.updateService(this, WeatherService.class);
            } else if (checkedId == R.id.rb_tamp_9) {
                AppPreferences.setTempePushIndex(5);
                WeatherServiceController.updateService(this, WeatherService.class);
            } else if (checkedId == R.id.rb_tamp_10) {
                AppPreferences.setTempePushIndex(6);
                WeatherServiceController.updateService(this, WeatherService.class);
            }
        } else if (group.getId() == mTextSizeRadioGroup.getId()) { // 字体大小
            // The old scale is read before it is overwritten, so updateFontSize can tell whether
            // it really changed.
            float oldSizeScale = AppPreferences.getTextSizeScale();
            if (checkedId == R.id.rb_text_size_1) {
                AppPreferences.setTextSizeScale(-1);
                updateFontSize(oldSizeScale, -1);
            } else if (checkedId == R.id.rb_text_size_2) {
                AppPreferences.setTextSizeScale(0.85f);
                updateFontSize(oldSizeScale, 0.85f);
            } else if (checkedId == R.id.rb_text_size_3) {
                AppPreferences.setTextSizeScale(1.0f);
                updateFontSize(oldSizeScale, 1.0f);
            } else if (checkedId == R.id.rb_text_size_4) {
                AppPreferences.setTextSizeScale(1.15f);
                updateFontSize(oldSizeScale, 1.15f);
            } else if (checkedId == R.id.rb_text_size_5) {
                AppPreferences.setTextSizeScale(1.3f);
                updateFontSize(oldSizeScale, 1.3f);
            } else if (checkedId == R.id.rb_text_size_6) {
                AppPreferences.setTextSizeScale(1.45f);
                updateFontSize(oldSizeScale, 1.45f);
            }
        } else if (group.getId() == mAlertRadioGroup.getId()) {
            // The off and notify choices are stored at once. The dialog choice defers storing to
            // checkRealTimePushDialog, because it may first need the overlay permission.
            if (checkedId == R.id.rb_alert_off) {
                isAskOverlay = false;
                AppPreferences.setAlertType(0);
            } else if (checkedId == R.id.rb_alert_notify) {
                isAskOverlay = false;
                AppPreferences.setAlertType(1);
            } else if (checkedId == R.id.rb_alert_dialog) {
                isAskOverlay = true;
                checkRealTimePushDialog();
            }
        }
        // Both events are sent for every group, including groups whose choice does not touch units
        // or notifications.
        OverallObserver.spreadUnitChanged();
        OverallObserver.spreadNotificationChange();
        // The 400ms delay lets the checked state show before the close animation; the title can
        // only be null if initViews did not find it.
        if (!isAskOverlay) {
            if (mTitleView != null) {
                mTitleView.postDelayed(this::onBackPressed, 400);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * On OK for the daily push, the wheels are read directly. In 12-hour mode PM adds 12 to hours
     * below 12, so "7", "05" and PM are saved as "19:05", while "12" with PM stays "12:05". Any
     * exception while building or saving the time closes the dialog.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_ok) {
            try {
                if (DAILY_PUSH_TAG.equals(mSettingTag)) {
                    mHourString = mHourWheelView.getSelectedItem();
                    mMinuString = mMinuWheelView.getSelectedItem();
                    String time = mHourString + ":" + mMinuString;
                    if (!AppPreferences.is24HourFormat()) {
                        int pushHour = Integer.parseInt(mHourString);
                        if (mAMPMWheelView.getSelectedItem().equals("PM") && pushHour < 12) {
                            pushHour = pushHour + 12;
                            time = pushHour + ":" + mMinuString;
                        }
                    }
                    AppPreferences.setDailyPushTime(time);
                    // The service is started whether or not the overlay permission is granted yet.
                    // If it is granted later, onActivityResult for GRANT_OVERLAY_DAILY_TIME starts
                    // it again. The dialog stays open until that result arrives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(this)) {
                            isAskOverlay = true;
                            getOverlayPermission();
                        }
                    }
                    WeatherServiceController.startService(this, WeatherService.class);
                }

            } catch (Exception e) {
                e.printStackTrace();
                onBackPressed();
            }
            // Stays open while the overlay request is pending; onActivityResult closes the dialog
            // when the user returns.
            if (!isAskOverlay) {
                onBackPressed();
            }
        } else if (i == R.id.btn_dont_remind) {
            // An empty time is what initWheelView treats as no time and replaces with its
            // defaults. The daily push alarm is then set and the dialog closes.
            AppPreferences.setDailyPushTime("");
            WeatherServiceController.setAlarm(this, " weather.clock", WeatherServiceController.ACTION_DAILY_PUSH_ALARM_ID);
            onBackPressed();
        } else if (i == R.id.btn_cancel) {
            onBackPressed();
        }
    }

    /**
     * Keeps the hour and minute strings in step with the wheels. The AM/PM choice is only logged,
     * because onClick reads that wheel itself.
     */
    @Override
    public void onSelected(int id, int selectedIndex, String item) {
        if (mHourWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex hour: " + selectedIndex + ", item: " + item);
            mHourString = item;
        } else if (mMinuWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex minu: " + selectedIndex + ", item: " + item);
            mMinuString = item;
        } else if (mAMPMWheelView.getId() == id) {
            Log.d("WheelView", "selectedIndex ampm: " + selectedIndex + ", item: " + item);
        }
    }

    /**
     * On API 23 and later with the permission granted, type 2 is stored and the dialog closes at
     * once; without the permission, the settings screen opens and onActivityResult finishes the
     * work. Below API 23, type 1 is stored, the service starts, and the close is delayed 400ms
     * because the caller has set isAskOverlay.
     */
    private void checkRealTimePushDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                AppPreferences.setAlertType(2);
                onBackPressed();
            } else {
                getOverlayPermission(GRANT_OVERLAY_REAL_TIME);
            }
        } else {
            AppPreferences.setAlertType(1);
            WeatherServiceController.startService(this, WeatherService.class);
            if (isAskOverlay) {
                if (mTitleView != null) {
                    mTitleView.postDelayed(this::onBackPressed, 400);
                } else {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Shortcut used by the daily push OK button, so its result comes back under
     * GRANT_OVERLAY_DAILY_TIME.
     */
    private void getOverlayPermission() {
        getOverlayPermission(GRANT_OVERLAY_DAILY_TIME);
    }
}
