/*
 * Builds an alert dialog listing each wind level with the speed from which it starts. The speeds
 * come from CommonUtils.WIND_LEVEL_LIMITS and are shown in the chosen unit through WeatherUtils.
 */
package lib.weather.base.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.utils.CommonUtils;

/**
 * The tips behind a wind row: the wind force levels and the speed, in the chosen unit, from which
 * each level starts.
 */
public class TipsDialog extends DialogFragment {
    public static final String TAG = "TipsDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        double[] limits = CommonUtils.WIND_LEVEL_LIMITS;
        // Runs one step past the last limit, because n limits bound n+1 levels: three limits list
        // levels 0 to 3.
        for (int level = 0; level <= limits.length; level++) {
            if (level > 0) text.append('\n');
            text.append(CommonUtils.getWindLevelText(requireContext(), level)).append("  ");
            // Level 0 reads as below the first limit; level k reads as at or above limit k-1, so
            // level 2 shows "≥ limits[1]".
            text.append(level == 0 ? "< " + WeatherUtils.getWindSpeedWithUnit(limits[0])
                    : "≥ " + WeatherUtils.getWindSpeedWithUnit(limits[level - 1]));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.co_wind_speed)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
