/*
 * Shows one pollutant reading in an alert dialog titled with the pollutant's name and value;
 * AqiIconMapper's level for that value picks the level name and the health text.
 */
package b.e.a.n;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import b.e.a.o.AqiIconMapper;

/**
 * A dialog with a pollutant's value, level and its health effect.
 */
public class AqiDetailLauncher {

    private static final String[] NAMES = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};

    public static void show(Context context, int pollutant, int value) {
        // Pollutant 0 (PM2.5) at 80 passes the breaks 35 and 75 but not 115, giving level 2.
        int level = AqiIconMapper.getPollutantLevel(value, pollutant);
        new AlertDialog.Builder(context)
                .setTitle(NAMES[pollutant] + "  " + value)
                .setMessage(context.getString(AqiIconMapper.LEVEL_NAMES[level]) + "\n"
                        + context.getString(AqiIconMapper.DESCRIPTIONS[level]))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
