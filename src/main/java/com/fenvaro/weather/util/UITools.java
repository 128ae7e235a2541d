/*
 * Lookup tables that turn a numeric weather condition code into a background color resource, an
 * animation asset file name or a static icon, and a life-index id into a drawable. Each method is
 * a single switch with no shared state, so the tables can be changed independently. The three
 * weather tables group the same codes differently: code 37, for example, gets the hazy background,
 * the moon-light animation and the mostly-cloudy icon. Codes that are not listed fall back to the
 * sunny look in the weather tables and to -1 in the index table.
 */
package com.fenvaro.weather.util;

import com.fenvaro.weather.R;

public class UITools {

    /**
     * Returns a color resource id chosen by code group, with separate day and night colors for
     * every group except hazy. Example: code 14 with isDay false lands in the rain group and
     * returns bg_rain_night, while code 33 at night has no case and falls to the default
     * bg_sunny_night.
     */
    public static int getGradientBackground(int weatherCode, boolean isDay) {
        switch (weatherCode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // All of 0 to 5 use the sunny colors, so 4 and 5 get them here even though both
                // icon tables treat 4 and 5 as cloudy.
                return isDay ? R.color.bg_sunny_light : R.color.bg_sunny_night;
            case 6:
            case 7:
                return isDay ? R.color.bg_cloudy_light : R.color.bg_cloudy_night;
            case 8:
                return isDay ? R.color.bg_overcast_light : R.color.bg_overcast_night;
            // Case labels may appear in any order, and Java rejects a code listed twice in one
            // switch, so each code belongs to exactly one group.
            case 29:
            case 43:
            case 44:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return isDay ? R.color.bg_snow_light : R.color.bg_snow_night;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 25:
            case 26:
                return isDay ? R.color.bg_rain_light : R.color.bg_rain_night;
            // The hazy group ignores isDay and returns one color for both day and night.
            case 11:
            case 37:
                return R.color.bg_hazy;
            // 35, 36 and 38 share the cloudy colors with 6 and 7, while 37, which sits between
            // them numerically, is hazy.
            case 35:
            case 36:
            case 38:
                return isDay ? R.color.bg_cloudy_light : R.color.bg_cloudy_night;
            // 39 to 42 join the rain colors with 12 to 18, 25 and 26.
            case 39:
            case 40:
            case 41:
            case 42:
                return isDay ? R.color.bg_rain_light : R.color.bg_rain_night;
            // Codes with no case, such as 9, 10, 27, 28, 30 to 34, 45 and 46, get the sunny
            // colors.
            default:
                return isDay ? R.color.bg_sunny_light : R.color.bg_sunny_night;
        }
    }

    /**
     * Returns a file name, not a resource id. Only codes 0 to 3, 13, 14, 23, 43, 44 and the
     * default check isDay; every other listed code gives the same file by day or night. Example:
     * code 40 during the day still returns ic_weather05_night_shower.json, while code 13 in
     * daytime returns the day shower file.
     */
    public static String getWeatherJsonIcon(int weatherCode, boolean isDay) {
        switch (weatherCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return isDay ? "ic_weather01_sunny.json" : "ic_weather18_clear.json";
            // 33 and 34 always give the clear file, the same one that 0 to 3 use at night.
            case 33:
            case 34:
                return "ic_weather18_clear.json";
            // 45 and 46 each map to their own file, with no day or night variant.
            case 45:
                return "ic_weather46_sunset.json";
            case 46:
                return "ic_weather45_sunrise.json";
            case 4:
            case 5:
            case 6:
                return "ic_weather02_cloudy.json";
            case 7:
            case 8:
                return "ic_weather03_overcast.json";
            case 11://雾
                return "ic_weather04_fog.json";
            case 12:
            case 18:
            case 26:
                return "ic_weather06_rain.json";
            case 39:
            case 40:
                return "ic_weather05_night_shower.json";
            // 13 and 14 are the only rain codes whose file depends on isDay.
            case 13:
            case 14:
                return isDay ? "ic_weather05_day_shower.json" : "ic_weather05_night_shower.json";
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:
                return "ic_weather07_rain_storm.json";
            case 19:
            case 22:
                return "ic_weather08_light_snow.json";
            case 20:
            case 21:
                return "ic_weather11_snow_shower.json";
            case 23:
            case 43:
            case 44:
                return isDay ? "ic_weather12_day_snow.json" : "ic_weather12_night_snow.json";
            case 24:
            case 25:
            case 29:
                return "ic_weather14_sleet.json";
            // 30, 31 and 32 each have a single dedicated file.
            case 30:
                return "ic_weather15_hot.json";
            case 31:
                return "ic_weather16_cold.json";
            case 32:
                return "ic_weather32_windy.json";
            case 35:
            case 36:
            case 37:
            case 38:
                return "ic_weather19_moon_light.json";
            // Codes with no case, such as 9, 10, 27 and 28, fall back to the same day and night
            // pair as 0 to 3.
            default:
                return isDay ? "ic_weather01_sunny.json" : "ic_weather18_clear.json";
        }
    }

    /**
     * Takes no day or night flag, so each code maps to one mipmap resource whatever the time.
     * Example: getWeatherIcon(33) returns ic_weather33_clear, and getWeatherIcon(27), which has no
     * case, returns ic_weather01_sunny.
     */
    public static int getWeatherIcon(int weatherCode) {
        switch (weatherCode) {
            case 0:
            case 1:
            case 2:
            case 3:
            // 45 and 46 share the sunny icon here, unlike the animation table, which gives each
            // its own file.
            case 45:
            case 46:
                return R.mipmap.ic_weather01_sunny;
            case 4:
            case 5:
            case 6:
                return R.mipmap.ic_weather06_mostly_cloudy;
            case 7:
            case 8:
                return R.mipmap.ic_weather07_cloudy;
            case 11:
                return R.mipmap.ic_weather11_fog;
            case 12:
            case 18:
            case 26:
                return R.mipmap.ic_weather12_showers;
            case 13:
            case 14:
                return R.mipmap.ic_weather13_mostly_cloudy_showers;
            case 15:
                return R.mipmap.ic_weather15_storms;
            case 16:
            case 17:
                return R.mipmap.ic_weather16_mostly_cloudy_storms;
            // 25 and 29 share the rain-and-snow icon, while 24 gets the ice icon.
            case 29:
            case 25:
                return R.mipmap.ic_weather29_rain_and_snow;
            case 41:
            case 42:
                return R.mipmap.ic_weather41_partly_cloudy_storms;
            case 39:
            case 40:
                return R.mipmap.ic_weather39_partly_cloudy_showers;
            case 19:
            case 20:
            case 21:
            case 22:
                return R.mipmap.ic_weather22_snow;
            case 23:
                return R.mipmap.ic_weather23_mostly_cloudy_snow;
            case 24:
                return R.mipmap.ic_weather24_ice;
            case 30:
                return R.mipmap.ic_weather30_hot;
            case 31:
                return R.mipmap.ic_weather31_cold;
            case 32:
                return R.mipmap.ic_weather32_windy;
            case 33:
            case 34:
                return R.mipmap.ic_weather33_clear;
            case 35:
            case 36:
            case 37:
            case 38:
                return R.mipmap.ic_weather38_mostly_cloudy;
            case 43:
            case 44:
                return R.mipmap.ic_weather44_mostly_cloudy_snow;
            // The default repeats the result for 0 to 3, so an unknown code looks like a sunny
            // one.
            default:
                return R.mipmap.ic_weather01_sunny;
        }
    }

    /**
     * Maps a life-index id to a drawable. The ids are sparse and include negatives, and any id
     * that is not listed returns -1.
     */
    public static int getActivityWeatherIcon(int index) {
        switch (index) {
            // The negative ids -3 and -10 to -12 are handled like any other int key.
            case -3:
                return R.drawable.ic_life_index1_flight;
            case -12:
                return R.drawable.ic_life_index62_mold;
            case -11:
                return R.drawable.ic_life_index52_grass_pollen;
            case -10:
                return R.drawable.ic_life_index24_air_quality;
            case 1:
                return R.drawable.ic_life_index2_running;
            case 3:
                return R.drawable.ic_life_index57_hiking_forecast;
            case 4:
                return R.drawable.ic_life_index3_bicycling;
            case 5:
                return R.drawable.ic_life_index50_golf;
            case 6:
                return R.drawable.ic_life_index73_tennis;
            case 8:
                return R.drawable.ic_life_index38_outdoor_concert;
            case 9:
                return R.drawable.ic_life_index60_kite_flying;
            case 10:
                return R.drawable.ic_life_index4_pool;
            case 12:
                return R.drawable.ic_life_index69_stargazing;
            case 13:
                return R.drawable.ic_life_index6_fishing;
            case 14:
                return R.drawable.ic_life_index39_construction;
            case 15:
                return R.drawable.ic_life_index7_ski_weather;
            case 16:
                return R.drawable.ic_life_index8_heart;
            case 17:
                return R.drawable.ic_life_index9_mosquito;
            case 18:
                return R.drawable.ic_life_index10_dander;
            case 20:
                return R.drawable.ic_life_index58_hunting_forecast;
            case 21:
                return R.drawable.ic_life_index13_arthritis;
            case 23:
                return R.drawable.ic_life_index27_asthma;
            case 24:
                return R.drawable.ic_life_index30_outdoor_barbecue;
            case 25:
                return R.drawable.ic_life_index14_common;
            case 26:
                return R.drawable.ic_life_index47_flu_forecast;
            case 27:
                return R.drawable.ic_life_index15_headache;
            case 29:
                return R.drawable.ic_life_index66_outdoor;
            case 32:
                return R.drawable.ic_life_index46_field_readiness;
            case 33:
                return R.drawable.ic_life_index51_grass_growing;
            // 107 sits among the 30s here, but the order of cases has no effect on the lookup.
            case 107:
                return R.drawable.ic_life_index34_clothes_drying;
            case 36:
                return R.drawable.ic_life_index44_home_energy_efficiency;
            case 37:
                return R.drawable.ic_life_index16_fuel;
            case 38:
                return R.drawable.ic_life_index37_composting;
            case 39:
                return R.drawable.ic_life_index17_shopping;
            case 40:
                return R.drawable.ic_life_index18_thirst;
            // 40 and 41 map to two different thirst drawables.
            case 41:
                return R.drawable.ic_life_index19_thirst;
            case 42:
                return R.drawable.ic_life_index53_hair_frizz;
            case 43:
                return R.drawable.ic_life_index20_dog;
            case 44:
                return R.drawable.ic_life_index40_copd_forecast;
            case 100:
                return R.drawable.ic_life_index64_morning_exercise;
            case 101:
                return R.drawable.ic_life_index35_clothing_index;
            case 103:
                return R.drawable.ic_life_index36_comfort_index;
            case 104:
                return R.drawable.ic_life_index33_car_washing;
            case 105:
                return R.drawable.ic_life_index56_heat_stroke;
            case 108:
                return R.drawable.ic_life_index23_air_pollution;
            case 109:
                return R.drawable.ic_life_index74_tourism;
            case 110:
                return R.drawable.ic_life_index22_conditioning;
            case 112:
                return R.drawable.ic_life_index71_sun_protection;
            case 114:
                return R.drawable.ic_life_index68_rowing;
            case 115:
                return R.drawable.ic_life_index75_traffic;
            case 116:
                return R.drawable.ic_life_index67_road_conditions;
            case 117:
                return R.drawable.ic_life_index76_umbrella;
            case 118:
                return R.drawable.ic_life_index54_hairdressing;
            case 119:
                return R.drawable.ic_life_index65_nightlife;
            case 120:
                return R.drawable.ic_life_index32_beer_index;
            case 122:
                return R.drawable.ic_life_index61_makeup;
            case 123:
                return R.drawable.ic_life_index78_wind_chill;
            case 124:
                return R.drawable.ic_life_index63_mood;
            case 125:
                return R.drawable.ic_life_index45_exercise_index;
            case 126:
                return R.drawable.ic_life_index41_dating_index;
            case 127:
                return R.drawable.ic_life_index25_allergy_index;
            case 128:
                return R.drawable.ic_life_index31_beach_index;
            case 129:
                return R.drawable.ic_life_index72_sunglasses;
            case 132:
                return R.drawable.ic_life_index59_hypertension;
            case 133:
                return R.drawable.ic_life_index43_dryness_index;
            case 134:
                return R.drawable.ic_life_index26_apparent_temperature;
            case 136:
                return R.drawable.ic_life_index48_food_poisoning;
            case 138:
                return R.drawable.ic_life_index55_heat;
            case 139:
                return R.drawable.ic_life_index42_discomfort_index;
            case 140:
                return R.drawable.ic_life_index77_uv_index;
            case 141:
                return R.drawable.ic_life_index49_pipe_freeze;
            case 142:
                return R.drawable.ic_life_index29_atmospheric_dispersion;
            case 150:
                return R.drawable.ic_life_index28_lung_disorder;
            case 151:
                return R.drawable.ic_life_index70_stroke;
            // -1 is not a usable resource id, so callers need to check for it before loading the
            // drawable; for example, an index of 2, 7 or 11 returns -1.
            default:
                return -1;
        }
    }
}
