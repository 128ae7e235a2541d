package lib.weather.aqi.utils;

import android.content.Context;
import android.content.res.Resources;

import com.fenvaro.weather.R;
import com.fenvaro.weather.dialog.AirDescPopupWindow;
import com.fenvaro.weather.utils.WeatherUtils;

import b.e.a.o.AqiIconMapper;

import java.lang.ref.WeakReference;

/**
 * Levels, texts and colours of air readings. Positions 0 to 5 are the pollutants (PM2.5, PM10,
 * SO2, NO2, O3, CO), rated as AqiIconMapper rates them; 6 to 10 are grass, tree, mold and ragweed
 * pollen and the UV index, rated on AccuWeather's scales for them.
 */
public class AqiUtils {

    public static final int GRASS = 6;
    public static final int TREE = 7;
    public static final int MOLD = 8;
    public static final int RAGWEED = 9;
    public static final int UV = 10;

    private static final String[] NAMES = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO",
            "Grass", "Tree", "Mold", "Ragweed", "UV"};

    /** The lower bounds of the levels 1 to 4 (moderate, high, very high, extreme) of each kind. */
    private static final double[][] LEVELS = {
            {5, 20, 200, 500},          // grass pollen
            {15, 90, 1500, 3000},       // tree pollen
            {6500, 13000, 50000, 65000}, // mold spores
            {10, 50, 290, 650},         // ragweed pollen
            {3, 6, 8, 11}};             // UV index

    private static final int[] BACKGROUNDS = {R.drawable.bg_color_air_0, R.drawable.bg_color_air_1,
            R.drawable.bg_color_air_2, R.drawable.bg_color_air_3, R.drawable.bg_color_air_4,
            R.drawable.bg_color_air_5};

    public static String getName(int position) {
        return NAMES[position];
    }

    /** The level, 0 (best) to 5, of a reading of the position. */
    public static int getLevel(int value, int position) {
        if (position < GRASS) return AqiIconMapper.getPollutantLevel(value, position);
        int level = 0;
        for (double bound : LEVELS[position - GRASS]) {
            if (value >= bound) level++;
        }
        return level;
    }

    /** The name of the air quality level of an index value. */
    public static int getAqiLevelRes(int aqi, int position) {
        return AqiIconMapper.getLevelText(aqi, position);
    }

    /** What an index value means for health. */
    public static int getAqiDescRes(int aqi) {
        return AqiIconMapper.getDescription(aqi);
    }

    /** The background of a reading of the position, coloured by its level. */
    public static int getAqiColorRes(int value, int position) {
        return BACKGROUNDS[getLevel(value, position)];
    }

    /** The background of an index value. */
    public static int getBackground(int aqi) {
        return WeatherUtils.getAirBackgroundDrawable(aqi);
    }

    /** Shows the reading with its level in a popup at the top of the screen. */
    public static void showPollutantInfo(WeakReference<Context> contextRef, int position, int value) {
        Context context = contextRef.get();
        if (context == null) return;
        Resources res = context.getResources();
        String level = position < GRASS ? res.getString(AqiIconMapper.LEVEL_NAMES[getLevel(value, position)])
                : res.getStringArray(R.array.aqi_pollen_levels)[getLevel(value, position)];
        int x = res.getDisplayMetrics().widthPixels / 2;
        int y = res.getDisplayMetrics().heightPixels / 3;
        new AirDescPopupWindow(context).setData(x, y, getName(position) + " " + value + ": " + level);
    }
}
