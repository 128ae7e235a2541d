/*
 * A full-screen first-run dialog where the user picks the temperature unit, wind unit, 24-hour
 * clock and notification. Flipping a switch changes only a local flag, and nothing is saved until
 * confirm. Confirm writes all four settings, spreads the dismiss-first-setting and
 * notification-change signals, refreshes every widget, and dismisses. Both the back key and
 * confirm go through dismiss, which tells the listener before closing.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.utils.NavBarUtil;
import com.fenvaro.weather.utils.SettingConfigure;

public class IntroductionFragment extends DialogFragment implements DialogInterface.OnKeyListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = IntroductionFragment.class.getSimpleName();
    /**
     * These flags change only in onCheckedChanged, which does not fire for a switch's initial
     * state. An untouched switch therefore saves this default, whatever its layout shows.
     */
    public boolean isTempC = true;
    public boolean isKmph = true;
    public boolean isUse24DateFormat = true;
    public boolean isShowNotification = true;
    /**
     * Optional; dismiss checks it for null.
     */
    public OnDismissListener onDismissListener;

    public ConstraintLayout constraintLayout;
    public SwitchCompat tempSwitch;
    public SwitchCompat windSpeedSwitch;
    public SwitchCompat dateFormatSwitch;
    public SwitchCompat notificationSwitch;
    public TextView confirmButton;
    public IntroductionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Routes the back key through onKey instead of the dialog's default cancel.
        getDialog().setOnKeyListener(this);
        if (null != window) {
            getDialog().getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
            // Lets the content draw behind a transparent status bar. The statusbar view below is
            // then sized to the bar's height so the content starts beneath it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_introduction, container, false);
        View statusbar = view.findViewById(R.id.statusbar);
        statusbar.getLayoutParams().height = NavBarUtil.getStatusBarHeight(getActivity());
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the key, so closing always passes through the overridden dismiss
        // and its listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        constraintLayout = view.findViewById(R.id.cl_content);
        tempSwitch = view.findViewById(R.id.switch_temp);
        windSpeedSwitch = view.findViewById(R.id.switch_wind_speed);
        dateFormatSwitch = view.findViewById(R.id.switch_time_format);
        notificationSwitch = view.findViewById(R.id.switch_notification);
        confirmButton = view.findViewById(R.id.confirmButton);
        tempSwitch.setOnCheckedChangeListener(this);
        windSpeedSwitch.setOnCheckedChangeListener(this);
        dateFormatSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        confirmButton.setOnClickListener(v->{
            // The mapping is inverted to a number: Celsius gives 0 and Fahrenheit gives 1.
            // Likewise km/h gives wind unit 0, otherwise 1.
            SettingConfigure.setTemperatureUnit(!isTempC ? 1 : 0);
            SettingConfigure.setWindUnit(!isKmph ? 1 : 0);
            SettingConfigure.setTimeFormat(isUse24DateFormat);
            SettingConfigure.switchNotify(isShowNotification);
            // The settings are written before the signals and the widget refresh, so listeners
            // read the new values.
            OverallObserver.spreadDismissFirstSetting();
            OverallObserver.spreadNotificationChange();
            CowWeatherAppWidgetLib.notifyAllWidget();
            dismiss();
        });

    }

    @Override
    public void dismiss() {
        // Runs for both the back key and confirm, and fires before the dialog is actually
        // dismissed.
        if (onDismissListener != null) {
            onDismissListener.onIntroductionDismiss();
        }
        super.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // IDs not listed here are ignored.
        switch (compoundButton.getId()) {
            case R.id.switch_temp:
                isTempC = checked;
                break;
            case R.id.switch_wind_speed:
                // Inverted: a checked wind switch means not km/h, which saves wind unit 1.
                isKmph = !checked;
                break;
            case R.id.switch_time_format:
                isUse24DateFormat = checked;
                break;
            case R.id.switch_notification:
                isShowNotification = checked;
                break;
        }
    }

    /**
     * Called from dismiss, before the dialog closes.
     */
    public interface OnDismissListener {
        void onIntroductionDismiss();
    }
}
