package b.e.a.o;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

/**
 * The level 0 to 5 of an air quality index (breaks at 50, 100, 150, 200 and 300), its name,
 * description, colour and icon.
 */
public class AqiIconMapper {

    public static final int[] LEVEL_NAMES = {R.string.co_excellent, R.string.co_good,
            R.string.co_light_pollution, R.string.co_moderate_pollution, R.string.co_heavy_pollution,
            R.string.co_serious_pollution};

    public static final int[] DESCRIPTIONS = {R.string.aqi_desc_0, R.string.aqi_desc_1,
            R.string.aqi_desc_2, R.string.aqi_desc_3, R.string.aqi_desc_4, R.string.aqi_desc_5};

    private static final int[] LEVEL_BACKGROUNDS = {R.drawable.bg_color_air_0, R.drawable.bg_color_air_1,
            R.drawable.bg_color_air_2, R.drawable.bg_color_air_3, R.drawable.bg_color_air_4,
            R.drawable.bg_color_air_5};

    /**
     * Upper concentration of levels 0 to 4 for PM2.5, PM10, SO2, NO2, O3 (µg/m³) and CO (mg/m³);
     * above the last one the level is 5.
     */
    private static final double[][] POLLUTANT_BREAKS = {
            {35, 75, 115, 150, 250},
            {50, 150, 250, 350, 420},
            {50, 150, 475, 800, 1600},
            {40, 80, 180, 280, 565},
            {160, 200, 300, 400, 800},
            {2, 4, 14, 24, 36}};

    /** String resource describing the health effect at this index. */
    public static int getDescription(int aqi) {
        return DESCRIPTIONS[WeatherUtils.getAirLevel(aqi)];
    }

    /** String resource naming the level; the scale is the one of {@link WeatherUtils#getAirLevel}. */
    public static int getLevelText(int aqi, int scale) {
        return LEVEL_NAMES[WeatherUtils.getAirLevel(aqi)];
    }

    public static int getAqiIcon(int aqi) {
        return WeatherUtils.getAirBackgroundIcon(aqi);
    }

    /** Level colour of the value of pollutant 0 to 5 (PM2.5, PM10, SO2, NO2, O3, CO). */
    public static int getBackgroundRes(int value, int pollutant) {
        return LEVEL_BACKGROUNDS[getPollutantLevel(value, pollutant)];
    }

    public static int getPollutantLevel(int value, int pollutant) {
        double[] breaks = POLLUTANT_BREAKS[pollutant];
        int level = 0;
        while (level < breaks.length && value > breaks[level]) level++;
        return level;
    }
}
