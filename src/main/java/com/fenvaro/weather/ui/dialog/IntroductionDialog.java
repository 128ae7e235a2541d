/*
 * Shows a full-screen dialog where four switches choose temperature unit, wind speed unit, clock
 * format and whether a notification is shown. The switches only change local flags through
 * onCheckedChanged; nothing is written until the confirm button stores all four in AppPreferences
 * and calls DataUpdater.refresh. Confirm, the back key and an onDestroy with no saved state all
 * end in dismiss, which notifies the OnDismissListener and then clears it. show dismisses an
 * instance that is already added before showing it again, and any exception from showing is only
 * logged.
 */
package com.fenvaro.weather.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.R;

import weather.core.base.app.utils.AppPreferences;

import feature.widget.api.update.DataUpdater;

public class IntroductionDialog extends DialogFragment implements DialogInterface.OnKeyListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = IntroductionDialog.class.getSimpleName();

    /**
     * Cleared after each dismiss, so it fires at most once for each time it is set.
     */
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onConfirmDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The confirm button stores these values whether or not a switch was touched, so these are the
     * settings saved if the user changes nothing.
     */
    private boolean isTempC = true;
    private boolean isKmph = true;
    private boolean isUse24DateFormat = true;
    private boolean isShowNotification = true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Sends key events to onKey, so back closes through dismiss and notifies the listener.
            getDialog().setOnKeyListener(this);
            // Status bar colour and the system-bar flags need API 21; on older versions the window
            // keeps its default look.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    getDialog().getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                    // Lets the layout draw behind the status bar, which is made transparent next.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }

            return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_introduction_dialog, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwitchCompat tempSwitch = view.findViewById(R.id.switch_temp);
        SwitchCompat windSpeedSwitch = view.findViewById(R.id.switch_wind_speed);
        SwitchCompat timeFormatSwitch = view.findViewById(R.id.switch_time_format);
        SwitchCompat notificationSwitch = view.findViewById(R.id.switch_notification);
        TextView confirmButton = view.findViewById(R.id.confirmButton);

        // All four switches share one listener, which tells them apart by view id.
        tempSwitch.setOnCheckedChangeListener(this);
        windSpeedSwitch.setOnCheckedChangeListener(this);
        timeFormatSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        confirmButton.setOnClickListener(view1 -> {
            // Unit codes are 0 for Celsius or km/h and 1 otherwise; for example, isKmph false
            // stores wind unit 1.
            AppPreferences.setTemperatureUnit(isTempC?0:1);
            AppPreferences.setWindSpeedUnit(isKmph?0:1);
            AppPreferences.setUse24HourFormat(isUse24DateFormat);
            AppPreferences.setShowNotification(isShowNotification);
            DataUpdater.refresh();
            // dismiss notifies the listener.
            dismiss();
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing after state is saved would throw on commit, so a dialog destroyed while its
        // host is stopping or being recreated is not dismissed and its listener is not called.
        if (!isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes back, so the dialog closes through dismiss instead of the
        // default cancel. The key's down and up events may each call dismiss, but the listener is
        // cleared after the first call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Every dismissal notifies the listener, whether it comes from confirm, the back key or
     * onDestroy; a dialog destroyed after its state was saved (its screen closing or turning) is
     * not dismissed. Clearing the listener afterwards makes any later dismiss call silent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onConfirmDismiss();
        }
        onDismissListener = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Dismissing an attached instance also notifies and clears its listener, so a listener
            // set before show is lost in this case.
            if (isAdded()) {
                dismiss();
            }
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int compoundButtonId = compoundButton.getId();
        if (compoundButtonId == R.id.switch_temp) {
            isTempC = b;
        }
        if (compoundButtonId == R.id.switch_wind_speed){
            // This switch is inverted: checked means not km/h, so confirm stores wind unit 1.
            isKmph = !b;

        }
        if (compoundButtonId == R.id.switch_time_format){
            isUse24DateFormat = b;

        }
        if (compoundButtonId == R.id.switch_notification){
            isShowNotification = b;

        }
    }
}
