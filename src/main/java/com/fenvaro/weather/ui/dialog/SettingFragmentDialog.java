/*
 * Shows one weather setting at a time as a dialog, chosen by the "tag" string in its arguments,
 * and saves the user's pick straight into AppPrefs. initViews pre-checks every option group from
 * the stored values, then shows and listens to only the group that matches the tag. For the daily
 * push tag it shows hour, minute and optional AM/PM wheels with OK and don't-remind buttons
 * instead. Each change is compared with the stored value first, so the listener learns whether
 * anything really changed. setOnSettingDialogListener has to be called before the user acts,
 * because every callback calls the listener directly.
 */
package com.fenvaro.weather.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.app.base.widget.view.WheelView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.service.WeatherService;

import weather.common.base.app.util.AppPrefs;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;
import weatherkit.core.base.app.utils.WeatherServiceController;
import weather.core.base.app.ui.view.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The dialog is its own listener for radio groups, buttons and wheels, so the handlers tell
 * sources apart by view id.
 */
public class SettingFragmentDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, WheelView.OnWheelViewListener {
	private View rootView;
	private TextView mTitleView;
	private RadioGroup mTampRadioGroup;
	private RadioGroup mWindRadioGroup;
	private RadioGroup mRainRadioGroup;
	private RadioGroup mVisibilityRadioGroup;
	private RadioGroup mPressureRadioGroup;
	private RadioGroup mDateFormatRadioGroup;
	private RadioGroup mTempePushRadioGroup;
	private RadioGroup mAlertRadioGroup;
	private TextView mDontRemindBtn;
	private TextView mOkBtn;
	private WheelView mHourWheelView;
	private WheelView mMinuWheelView;
	private WheelView mAMPMWheelView;
	private View mDailyPushPicker;
	/**
	 * Holds the "tag" argument. initViews matches it against the tag constants below to pick the
	 * visible group.
	 */
	private String mSettingTag = "";
	/**
	 * Working hour and minute text. onSelected updates it as the wheels move, and the OK button
	 * overwrites it with the wheels' current items.
	 */
	private String mHourString;
	private String mMinuString;
	private int mHourIndex;
	private int mMinIndex;
	private int mAmPmIndex;
	private onSettingDialogListener listener;
	/**
	 * Set by each handler just before saving. It is true only when the new value differs from the
	 * one already stored.
	 */
	private boolean isChange = false;
	/**
	 * Static, so it is shared by every instance. Only the debug helper at the end sets it.
	 */
	public static boolean isTextWarning;

	/**
	 * The values a caller puts under the "tag" argument key.
	 */
	public static final String DAILY_PUSH_TAG = "DAILY_PUSH";
	public static final String TEMP_TAG = "TAMP";
	public static final String TEMPE_PUSH_TAG = "TEMPE_PUSH";
	public static final String WIND_TAG = "WIND";
	public static final String RAIN_TAG = "RAIN";
	public static final String VISIBILITY_TAG = "VISIBILITY";
	public static final String PRESSURE_TAG = "PRESSURE";
	public static final String THEME_TAG = "THEME";
	public static final String DATE_FORMAT_TAG = "DATE_FORMAT";

	public static final String ALERT_PUSH_TAG = "ALERT_PUSH";


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		// The style has to be set in onCreate, before the dialog itself is built.
		setStyle(STYLE_NORMAL, R.style.Setting_Dialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Window window = getDialog().getWindow();
		// On API 21 and above, content is laid out behind a transparent status bar.
		if (Build.VERSION.SDK_INT >= 21 && window != null) {
			// StatusBar
			View decorView = window.getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}

		final Display mDisplay = window.getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams params = window.getAttributes();
		// The dialog is 85% of the display width, e.g. 1080 px becomes 918 px.
		params.width = (int) (mDisplay.getWidth() * 0.85);
		window.setAttributes(params);

		return LayoutInflater.from(getActivity()).inflate(R.layout.layout_setting_item, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		initViews();
	}

	private void initViews() {
		Bundle bundle = getArguments();
		// Callers must pass arguments that contain a "tag" string. It decides which group and
		// title the dialog shows.
		mSettingTag = bundle.getString("tag");
		mTitleView = rootView.findViewById(R.id.tv_title);
		mTampRadioGroup = rootView.findViewById(R.id.radio_tamp_view);
		mWindRadioGroup = rootView.findViewById(R.id.radio_wind_view);
		mRainRadioGroup = rootView.findViewById(R.id.radio_rain_view);
		mVisibilityRadioGroup = rootView.findViewById(R.id.radio_visibility_view);
		mPressureRadioGroup = rootView.findViewById(R.id.radio_pressure_view);
		mDateFormatRadioGroup = rootView.findViewById(R.id.radio_date_view);
		mTempePushRadioGroup = rootView.findViewById(R.id.radio_tamp_push);
		mAlertRadioGroup = rootView.findViewById(R.id.radio_alert_push);
		mDontRemindBtn = rootView.findViewById(R.id.btn_dont_remind);
		mOkBtn = rootView.findViewById(R.id.btn_ok);
		mHourWheelView = rootView.findViewById(R.id.hour_wheel_view);
		mMinuWheelView = rootView.findViewById(R.id.minu_wheel_view);
		mAMPMWheelView = rootView.findViewById(R.id.am_pm_wheel_view);
		mDailyPushPicker = rootView.findViewById(R.id.view_timer_picker);

		RadioButton rb_date_1 = rootView.findViewById(R.id.rb_date_1);
		RadioButton rb_date_2 = rootView.findViewById(R.id.rb_date_2);
		RadioButton rb_date_3 = rootView.findViewById(R.id.rb_date_3);

		// Posted so the width change runs after the picker is attached and its layout params
		// exist.
		mDailyPushPicker.post(() -> adjustWheelWidths());

		RadioButton rb_alert_off = rootView.findViewById(R.id.rb_alert_off);
		RadioButton rb_alert_notify = rootView.findViewById(R.id.rb_alert_notify);
		RadioButton rb_alert_dialog = rootView.findViewById(R.id.rb_alert_dialog);

		// Two preferences give three states. If push is off, "off" is checked whatever the mode;
		// otherwise the notify flag picks between notify and dialog.
		if (!AppPrefs.isAlertPushOn()) {
			rb_alert_off.setChecked(true);
		} else {
			if (AppPrefs.isAlertNotifyMode()) {
				rb_alert_notify.setChecked(true);
			} else {
				rb_alert_dialog.setChecked(true);
			}
		}

		((RadioButton) mTampRadioGroup.getChildAt(AppPrefs.getTemperatureUnit())).setChecked(true);
		((RadioButton) mWindRadioGroup.getChildAt(AppPrefs.getWindUnit())).setChecked(true);
		((RadioButton) mRainRadioGroup.getChildAt(AppPrefs.getRainUnit())).setChecked(true);
		((RadioButton) mVisibilityRadioGroup.getChildAt(AppPrefs.getVisibilityUnit())).setChecked(true);
		((RadioButton) mPressureRadioGroup.getChildAt(AppPrefs.getPressureUnit())).setChecked(true);
		// If the stored pattern is none of these three, no date button starts out checked.
		if ("yyyy/MM/dd".equals(AppPrefs.getDateFormat())) {
			((RadioButton) mDateFormatRadioGroup.getChildAt(0)).setChecked(true);
		} else if ("dd/MM/yyyy".equals(AppPrefs.getDateFormat())) {
			((RadioButton) mDateFormatRadioGroup.getChildAt(1)).setChecked(true);
		} else if ("MM/dd/yyyy".equals(AppPrefs.getDateFormat())) {
			((RadioButton) mDateFormatRadioGroup.getChildAt(2)).setChecked(true);
		}
		// Like the unit groups above, the stored number is used directly as a child index. The
		// button order in each group must therefore match the numbers onCheckedChanged writes:
		// wind 0 km/h, 1 miles/h, 2 m/s; visibility 0 miles, 1 km; here 0 is "don't remind" and
		// 1–6 are rb_tamp_5 to rb_tamp_10.
		int checkedTempePushIndex = AppPrefs.getTempChangePush();

		((RadioButton) mTempePushRadioGroup.getChildAt(checkedTempePushIndex)).setChecked(true);
		// The listener is attached only after the pre-checks above. Otherwise setting the initial
		// button would fire onCheckedChanged and close the dialog at once.
		if (WIND_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_wind_speed_unit));
			mWindRadioGroup.setVisibility(View.VISIBLE);
			mWindRadioGroup.setOnCheckedChangeListener(this);

		} else if (TEMP_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_temp_unit));
			mTampRadioGroup.setVisibility(View.VISIBLE);
			mTampRadioGroup.setOnCheckedChangeListener(this);
		} else if (RAIN_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_precipitation_unit));
			mRainRadioGroup.setVisibility(View.VISIBLE);
			mRainRadioGroup.setOnCheckedChangeListener(this);
		} else if (VISIBILITY_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_visibility_unit));
			mVisibilityRadioGroup.setVisibility(View.VISIBLE);
			mVisibilityRadioGroup.setOnCheckedChangeListener(this);

		} else if (PRESSURE_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_pressure_unit));
			mPressureRadioGroup.setVisibility(View.VISIBLE);
			mPressureRadioGroup.setOnCheckedChangeListener(this);
		} else if (DATE_FORMAT_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.co_date_format));
			mDateFormatRadioGroup.setVisibility(View.VISIBLE);
			// Each label is DateFormatUtil's output for that pattern, so the user sees an example
			// rather than the raw pattern.
			rb_date_1.setText(DateFormatUtil.formatDate("yyyy/MM/dd"));
			rb_date_2.setText(DateFormatUtil.formatDate("dd/MM/yyyy"));
			rb_date_3.setText(DateFormatUtil.formatDate("MM/dd/yyyy"));
			mDateFormatRadioGroup.setOnCheckedChangeListener(this);
		} else if (DAILY_PUSH_TAG.equals(mSettingTag)) {
			// The daily push case sets its own title and makes the wheels and the OK and
			// don't-remind buttons visible.
			initWheelView();
		} else if (TEMPE_PUSH_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.temperture_change_notification));
			mTempePushRadioGroup.setVisibility(View.VISIBLE);
			mTempePushRadioGroup.setOnCheckedChangeListener(this);
		} else if (ALERT_PUSH_TAG.equals(mSettingTag)) {
			mTitleView.setText(getString(R.string.weather_alert_push));
			mAlertRadioGroup.setVisibility(View.VISIBLE);
			mAlertRadioGroup.setOnCheckedChangeListener(this);
		}

		// Button listeners are set for every tag, but OK and don't-remind are only made visible in
		// the daily push case.
		mOkBtn.setOnClickListener(this);
		mDontRemindBtn.setOnClickListener(this);
		rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	private void initWheelView() {
		mTitleView.setText(getString(R.string.daily_push));
		int hourIndex = 0;
		int minutIndex = 0;
		int ampmIndex = 0;
		boolean format24 = AppPrefs.is24HourFormat();
		// The stored time is 24-hour "H:mm". For "20:30" the hour is 20, the minute 30 and AM/PM
		// is PM. In 12-hour mode the hour index becomes 8.
		if (!TextUtils.isEmpty(AppPrefs.getDailyPushTime())) {
			String[] times = AppPrefs.getDailyPushTime().split(":");
			mHourString = times[0];
			mMinuString = times[1];
			hourIndex = Integer.parseInt(mHourString);
			minutIndex = Integer.parseInt(mMinuString);
			// The hour is passed straight to setSelection, so it serves as a position in the
			// getHourList list.
			if (hourIndex >= 12) {
				ampmIndex = 1;
				if (!format24) {
					hourIndex -= 12;
				}

			}
		} else {
			// With no stored time, the default is 20:00, or 8 PM in 12-hour mode.
			if (format24) {
				mHourString = "20";
				hourIndex = 20;
			} else {
				mHourString = "8";
				hourIndex = 8;
			}
			mMinuString = "00";
			ampmIndex = 1;
		}
		List<String> hours = HourlyWeatherUtils.getHourList(format24);
		mHourWheelView.setOffset(1);
		mHourWheelView.setItems(hours);
		mHourWheelView.setSelection(hourIndex);
		mHourWheelView.setOnWheelViewListener(this);
		List<String> minus = new ArrayList<>();
		// Minutes run "00" to "59", so each position equals its minute value, and the parsed
		// minute can be used as the index.
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				minus.add("0" + i);
			} else {
				minus.add("" + i);
			}
		}
		mMinuWheelView.setOffset(1);
		mMinuWheelView.setItems(minus);
		mMinuWheelView.setSelection(minutIndex);
		mMinuWheelView.setOnWheelViewListener(this);
		// The AM/PM wheel is set up only for 12-hour format. In 24-hour mode ampmIndex goes
		// unused.
		if (!AppPrefs.is24HourFormat()) {
			mAMPMWheelView.setVisibility(View.VISIBLE);
			List<String> ampm = new ArrayList<>();
			ampm.add("AM");
			ampm.add("PM");
			mAMPMWheelView.setOffset(1);
			mAMPMWheelView.setItems(ampm);
			mAMPMWheelView.setSelection(ampmIndex);
			mAMPMWheelView.setOnWheelViewListener(this);
		}

		mOkBtn.setVisibility(View.VISIBLE);
		mDontRemindBtn.setVisibility(View.VISIBLE);
		mDailyPushPicker.setVisibility(View.VISIBLE);
	}

	private void adjustWheelWidths() {
		// The picker gets four fifths of the screen width, and each of the three wheels gets a
		// third of what is left after 30 dp. On a 1080 px screen that is 864 px; if dp2px(30) is
		// 90, each wheel is 258 px.
		final int totalWidth = ScreenUtils.getScreenWidth(mDailyPushPicker.getContext()) * 4 / 5;
		mDailyPushPicker.getLayoutParams().width = totalWidth;
		final int itemWidth = (int) ((totalWidth - ScreenUtils.dp2px(30)) / 3f);
		mHourWheelView.getLayoutParams().width = itemWidth;
		mMinuWheelView.getLayoutParams().width = itemWidth;
		mAMPMWheelView.getLayoutParams().width = itemWidth;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case reads the old value before writing the new one. Picking the option that is
		// already stored therefore leaves isChange false.
		if (group.getId() == mWindRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_kmh:
					isChange = AppPrefs.getWindUnit() != 0;
					AppPrefs.setWindUnit(0);
					break;
				case R.id.rb_ms:
					isChange = AppPrefs.getWindUnit() != 2;
					AppPrefs.setWindUnit(2);
					break;
				case R.id.rb_milesh:
					isChange = AppPrefs.getWindUnit() != 1;
					AppPrefs.setWindUnit(1);
					break;

			}
		} else if (group.getId() == mTampRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_c:
					isChange = AppPrefs.getTemperatureUnit() != 0;
					AppPrefs.setTemperatureUnit(0);
					break;
				case R.id.rb_f:
					isChange = AppPrefs.getTemperatureUnit() != 1;
					AppPrefs.setTemperatureUnit(1);
					break;
			}
		} else if (group.getId() == mRainRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_mm:
					isChange = AppPrefs.getRainUnit() != 0;
					AppPrefs.setRainUnit(0);
					break;
				case R.id.rb_cm:
					isChange = AppPrefs.getRainUnit() != 1;
					AppPrefs.setRainUnit(1);
					break;
				case R.id.rb_in:
					isChange = AppPrefs.getRainUnit() != 2;
					AppPrefs.setRainUnit(2);
					break;
			}
		} else if (group.getId() == mVisibilityRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_km:
					isChange = AppPrefs.getVisibilityUnit() != 1;
					AppPrefs.setVisibilityUnit(1);
					break;
				case R.id.rb_miles:
					isChange = AppPrefs.getVisibilityUnit() != 0;
					AppPrefs.setVisibilityUnit(0);
					break;
			}
		} else if (group.getId() == mPressureRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_mb:
					isChange = AppPrefs.getPressureUnit() != 0;
					AppPrefs.setPressureUnit(0);
					break;
				case R.id.rb_inHg:
					isChange = AppPrefs.getPressureUnit() != 1;
					AppPrefs.setPressureUnit(1);
					break;
				case R.id.rb_mmHg:
					isChange = AppPrefs.getPressureUnit() != 2;
					AppPrefs.setPressureUnit(2);
					break;
				case R.id.rb_Pa:
					isChange = AppPrefs.getPressureUnit() != 3;
					AppPrefs.setPressureUnit(3);
					break;
			}
		} else if (group.getId() == mDateFormatRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_date_1:
					isChange = !("yyyy/MM/dd".equals(AppPrefs.getDateFormat()));
					AppPrefs.setDateFormat("yyyy/MM/dd");
					break;
				case R.id.rb_date_2:
					isChange = !("dd/MM/yyyy".equals(AppPrefs.getDateFormat()));
					AppPrefs.setDateFormat("dd/MM/yyyy");
					break;
				case R.id.rb_date_3:
					isChange = !("MM/dd/yyyy".equals(AppPrefs.getDateFormat()));
					AppPrefs.setDateFormat("MM/dd/yyyy");
					break;
			}
		} else if (group.getId() == mTempePushRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_tamp_5:
					isChange = AppPrefs.getTempChangePush() != 1;
					AppPrefs.setTempChangePush(1);
					// Every non-zero threshold choice restarts WeatherService after the new value
					// is saved.
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_6:
					isChange = AppPrefs.getTempChangePush() != 2;
					AppPrefs.setTempChangePush(2);
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_7:
					isChange = AppPrefs.getTempChangePush() != 3;
					AppPrefs.setTempChangePush(3);
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_8:
					isChange = AppPrefs.getTempChangePush() != 4;
					AppPrefs.setTempChangePush(4);
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_9:
					isChange = AppPrefs.getTempChangePush() != 5;
					AppPrefs.setTempChangePush(5);
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_10:
					isChange = AppPrefs.getTempChangePush() != 6;
					AppPrefs.setTempChangePush(6);
					WeatherServiceController.restartService(getContext(), WeatherService.class);
					break;
				case R.id.rb_tamp_dont_remind:
					isChange = AppPrefs.getTempChangePush() != 0;
					AppPrefs.setTempChangePush(0);

					// Turning the reminder off stores 0 and calls setAlarm with its own request
					// value instead of restarting the service.
					WeatherServiceController.setAlarm(getContext(), WeatherServiceController.ALARM_ACTION, 0x00000200);
					break;
			}
		} else if (group.getId() == mAlertRadioGroup.getId()) {
			switch (checkedId) {
				case R.id.rb_alert_off:
					// This counts as a change only if push was on before.
					isChange = AppPrefs.isAlertPushOn();

					AppPrefs.setAlertPushOn(false);
					break;
				case R.id.rb_alert_notify:
					// This counts as a change if push was off or the mode was dialog.
					isChange = !AppPrefs.isAlertNotifyMode() || !AppPrefs.isAlertPushOn();


					AppPrefs.setAlertPushOn(true);
					AppPrefs.setAlertNotifyMode(true);
					break;

				case R.id.rb_alert_dialog:
					// Overlay mode is applied by the listener, prefs are not written here
					isChange = AppPrefs.isAlertNotifyMode() || !AppPrefs.isAlertPushOn();

					// The listener gets the change flag here and then gets onDismiss below as
					// well.
					listener.onOverlayAlertPush(isChange);
					break;

			}
		}
		// Any pick in any group closes the dialog, so each dialog handles one choice. The listener
		// is told after the dismiss.
		dismiss();
		listener.onDismiss(isChange);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_dont_remind:
				// Clearing the time counts as a change only if one was stored. An empty time makes
				// initWheelView show the 20:00 default next time.
				isChange = !"".equals(AppPrefs.getDailyPushTime());
				AppPrefs.setDailyPushTime("");

				WeatherServiceController.setAlarm(getContext(), WeatherServiceController.ALARM_ACTION, 0x00000100);
				dismiss();
				listener.onDismiss(isChange);
				break;
			case R.id.btn_ok:
				// The selection is read directly from the wheels, so it does not depend on
				// onSelected having fired.
				mHourString = mHourWheelView.getSelectedItem();
				mMinuString = mMinuWheelView.getSelectedItem();
				String time = mHourString + ":" + mMinuString;
				boolean format24 = AppPrefs.is24HourFormat();

				// In 12-hour mode, PM adds 12 to hours below 12. For example, "8", "05" and PM are
				// saved as "20:05", while AM stays "8:05".
				if (!format24) {
					int hour = Integer.parseInt(mHourString);
					if (mAMPMWheelView.getSelectedItem().equals("PM") && hour < 12) {
						time = (hour + 12) + ":" + mMinuString;
					}
				}
				// The OK path reports through onOverlayDailyPush, not onDismiss, and it calls the
				// listener before dismissing.
				isChange = !time.equals(AppPrefs.getDailyPushTime());
				AppPrefs.setDailyPushTime(time);
				listener.onOverlayDailyPush(isChange);
				dismiss();
				break;
			// Cancel closes the dialog without saving anything or calling the listener.
			case R.id.btn_cancel:
				dismiss();
				break;
		}
	}

	public void setOnSettingDialogListener(onSettingDialogListener listener) {
		this.listener = listener;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// An instance that is already added is dismissed before it is shown again. Any exception
		// from showing is printed and swallowed, so the dialog just doesn't appear.
		try {
			if (isAdded()) {
				dismiss();
			}
			super.show(manager, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSelected(int id, int selectedIndex, String item) {
		if (mHourWheelView.getId() == id) {
			Log.d("WheelView", "selectedIndex mHourString: " + selectedIndex + ", item: " + item);
			mHourString = item;
		} else if (mMinuWheelView.getId() == id) {
			Log.d("WheelView", "selectedIndex mMinuString: " + selectedIndex + ", item: " + item);
			mMinuString = item;
		} else if (mAMPMWheelView.getId() == id) {
			Log.d("WheelView", "selectedIndex ampm: " + selectedIndex + ", item: " + item);
		}
	}

	/**
	 * onDismiss reports radio picks and don't-remind, onOverlayAlertPush reports the dialog alert
	 * mode, and onOverlayDailyPush reports the OK button. Each gets the change flag.
	 */
	public interface onSettingDialogListener {
		void onDismiss(boolean isChange);

		void onOverlayAlertPush(boolean overlayAlertPush);

		void onOverlayDailyPush(boolean overlayDailyPush);
	}

	// Debug helper that triggers a test weather warning
	private boolean onWarningLongClick(View v) {
		// Sets the shared flag, shows a toast with the current hour and the next minute, and
		// starts WeatherService. It returns false, so the long click is not consumed.
		isTextWarning = true;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int miniu = calendar.get(Calendar.MINUTE) + 1;
		Toast.makeText(getContext(), hour + ":" + miniu + " Show Warning Info ", Toast.LENGTH_SHORT).show();
		WeatherServiceController.startService(getContext(), WeatherService.class);
		return false;
	}
}
