/*
 * Converts weather-service response beans into the app's own models. Location search results
 * become LocationInfo items, and a forecast response becomes per-day DailyEntry and per-hour
 * HourlyEntry lists, packed in a ParsedWeather. parseWeatherUpdate walks each day and reads its
 * date, astronomy times and Fahrenheit extremes. It builds one HourlyEntry per usable hour, with
 * detail rows made by createItem, then picks a daytime and a night-time hour to describe the day.
 * toCompassDirection reads strings through the static AppContextHolder.context, so that context
 * must be set before forecasts are parsed. Bad fields are logged and replaced by defaults, while a
 * bad date, hour time or location item drops only that record.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weather.forecast.alerts.widget.R;

/**
 * Declared abstract and holding only static methods, it is used without an instance.
 */
public abstract class WorldWeatherOnlineParser {

    /**
     * Builds one detail row whose title and unit resources come from WeatherCodes for the given
     * type. The info text is kept exactly as received, so no unit conversion happens here.
     */
    public static ForecastEntry createItem(int type, String info) {
        return new ForecastEntry(type, WeatherCodes.getTitleRes(type), WeatherCodes.getUnitRes(type), info);
    }

    /**
     * Maps an angle in degrees to one of sixteen localized compass names. A NaN angle fails every
     * comparison and returns the last, north-north-west string.
     */
    public static String toCompassDirection(double azimuth) {
        double azi = azimuth % 360;
        // The remainder keeps the sign, so any negative input stays negative and falls in the
        // north bin. The cast then truncates, e.g. 405.7 becomes 45.7 and then 45, which is not
        // below 45 and lands in the north-east bin.
        azi = (int) azi;
        // The names are resource strings, so the result follows the app's current language.
        Resources res = AppContextHolder.context.getResources();
        // Everything from 337.5 round to just under 22.5 counts as north. The remaining names each
        // cover a 22.5-degree step from 22.5 up to 337.5.
        return (azi >= 337.5 || azi < 22.5) ? res.getString(R.string.Yahoo_weather_north)
                : (azi < 45) ? res.getString(R.string.Yahoo_weather_north_north_east)
                : (azi < 67.5) ? res.getString(R.string.Yahoo_weather_north_east)
                : (azi < 90) ? res.getString(R.string.Yahoo_weather_east_north_east)
                : (azi < 112.5) ? res.getString(R.string.Yahoo_weather_east)
                : (azi < 135) ? res.getString(R.string.Yahoo_weather_east_south_east)
                : (azi < 157.5) ? res.getString(R.string.Yahoo_weather_south_east)
                : (azi < 180) ? res.getString(R.string.Yahoo_weather_south_south_east)
                : (azi < 202.5) ? res.getString(R.string.Yahoo_weather_south)
                : (azi < 225) ? res.getString(R.string.Yahoo_weather_south_south_west)
                : (azi < 247.5) ? res.getString(R.string.Yahoo_weather_south_west)
                : (azi < 270) ? res.getString(R.string.Yahoo_weather_west_south_west)
                : (azi < 292.5) ? res.getString(R.string.Yahoo_weather_west)
                : (azi < 315) ? res.getString(R.string.Yahoo_weather_west_north_west)
                : (azi < 337.5) ? res.getString(R.string.Yahoo_weather_north_west)
                : res.getString(R.string.Yahoo_weather_north_north_west);
    }

    /**
     * Returns null when the response or its result list is missing. Otherwise it returns one
     * LocationInfo per result that converts without error, and an empty result array gives an
     * empty list, not null.
     */
    public static ArrayList<LocationInfo> parseLocationSearch(_ApiResult_LocationSearch searchResult) {
        //
        // 如果无效，则返回 null
        //
        if (searchResult == null || searchResult.search_api == null || searchResult.search_api.result == null) {
            return null;
        }

        //
        // 逐项添加到新列表中
        //
        ArrayList<LocationInfo> result = new ArrayList<>();

        for (_ApiResult_LocationSearch._Result item : searchResult.search_api.result) {

            // Any exception in this block, such as an empty areaName list, a null item or a
            // non-numeric offset, discards just this result and moves on to the next.
            try {

                LocationInfo location = new LocationInfo();
                {
                    // The id joins the raw latitude and longitude strings as received, e.g.
                    // "48.85" and "2.35" give "Wwo-48.85,2.35". The same coordinates spelled
                    // differently therefore give different ids.
                    location.id = "Wwo-" + item.latitude + "," + item.longitude;
                    location.name = item.areaName.get(0).value;
                    if (location.name != null) {
                        // searchName is the lower-cased name with every whitespace character
                        // removed, e.g. "New York" becomes "newyork". toLowerCase uses the default
                        // locale.
                        location.searchName = location.name.toLowerCase().replaceAll("\\s", "");
                    }
                    location.region = item.region.get(0).value;
                    // The same country text fills both country and countryName, and countryCode is
                    // set to an empty string rather than left null.
                    location.countryName = location.country = item.country.get(0).value;
                    location.countryCode = "";
                    location.timeZoneId = item.timezone.zone;
                    // The offset and coordinates are parsed from strings. A malformed value throws
                    // and drops the whole item, including the fields already set above.
                    location.timeZoneOffset = Double.parseDouble(item.timezone.offset);
                    location.latitude = Double.parseDouble(item.latitude);
                    location.longitude = Double.parseDouble(item.longitude);
                }

                result.add(location);

            } catch (Exception ignore) {

            }
        }

        return result;
    }

    /**
     * Returns ParsedWeather(null, null) for a missing response or day list; otherwise it returns
     * lists of days and hours, possibly empty. searchEngineId and dateOfStartDay are copied
     * unchanged into every entry, and tz decides how every date and time string is read.
     */
    public static ParsedWeather parseWeatherUpdate(_ApiResult_WeatherUpdate updateResult,
                                                   int searchEngineId,
                                                   long dateOfStartDay,
                                                   TimeZone tz) {
        if (updateResult == null || updateResult.data == null || updateResult.data.weather == null) {
            return new ParsedWeather(null, null);
        }

        ArrayList<HourlyEntry> hourly = new ArrayList<>();
        ArrayList<DailyEntry> daily = new ArrayList<>();

        // Each day is handled on its own and contributes only if its date parses and at least one
        // hour survives. Its hours are appended after those of earlier days.
        for (_ApiResult_WeatherUpdate._Weather daily_day : updateResult.data.weather) {

            final ParsedWeather parsed;


            if (null == daily_day || null == daily_day.date) {
                /* invalid '_Weather'. */
                continue;
            }

            // Both formatters use tz, so "2020-01-01" means local midnight at the forecast
            // location, not on the device. The second formatter reads 12-hour strings with an
            // AM/PM marker.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US); // eg. "2020-01-01"
            sdf1.setTimeZone(tz);

            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US); // eg. "2020-01-01 07:05 AM"
            sdf2.setTimeZone(tz);

            // Astronomy values default to 0, so a missing astronomy block or a failed parse leaves
            // 0 both for the daylight test and for the DailyEntry.
            long dayStart;
            long sunrise = 0L;
            long sunset = 0L;
            double sunHour = 0d;
            long moonrise = 0L;
            long moonset = 0L;

            // An unparseable date skips the whole day, since every hour time is measured from
            // dayStart.
            try {
                dayStart = sdf1.parse(daily_day.date).getTime();
            } catch (Throwable tr) {
                Log.w("ni4", "parseDailyData.aily.date: ", tr);
                continue;
            }

            //region

            if (null != daily_day.astronomy && !daily_day.astronomy.isEmpty() && null != daily_day.astronomy.get(0)) {
                _ApiResult_WeatherUpdate._Astronomy astronomy = daily_day.astronomy.get(0);

                // Each astronomy time is joined to the day's date before parsing. A failed parse
                // is logged and leaves that value at 0.
                try {
                    sunrise = sdf2.parse(daily_day.date + " " + astronomy.sunrise).getTime();    // eg. "07:05 AM"
                } catch (Throwable tr) {
                    Log.w("ni4", "parseDailyData.astronomy.sunrise: ", tr);
                }

                try {
                    sunset = sdf2.parse(daily_day.date + " " + astronomy.sunset).getTime();  // eg. "06:00 PM"
                } catch (Throwable tr) {
                    Log.w("ni4", "parseDailyData.astronomy.sunset: ", tr);
                }

                // sunHour is read only inside this astronomy block, so a day without astronomy
                // keeps sunHour at 0 even if the field is present.
                try {
                    sunHour = Double.parseDouble(daily_day.sunHour);
                } catch (Throwable tr) {
                    Log.w("ni4", "parseDailyData.daily.sunHour: ", tr);
                }

                try {
                    moonrise = sdf2.parse(daily_day.date + " " + astronomy.moonrise).getTime();   // eg. "10:41 PM"
                } catch (Throwable tr) {
                    Log.w("ni4", "parseDailyData.astronomy.moonrise: ", tr);
                }

                try {
                    moonset = sdf2.parse(daily_day.date + " " + astronomy.moonset).getTime();   // eg. "09:17 AM"
                } catch (Throwable tr) {
                    Log.w("ni4", "parseDailyData.astronomy.moonset: ", tr);
                }
            }
            //endregion

            double maxTempC = 0.0;
            double minTempC = 0.0;

            // Extremes arrive as Fahrenheit strings and are converted to Celsius, e.g. "50" gives
            // (50 - 32) / 1.8 = 10. A failure leaves 0.0.
            try {
                maxTempC = (Double.parseDouble(daily_day.maxtempF) - 32) / 1.8;
            } catch (Throwable tr) {
                Log.w("ni4", "parseDailyData.daily.maxtempF: ", tr);
            }
            try {
                minTempC = (Double.parseDouble(daily_day.mintempF) - 32) / 1.8;
            } catch (Throwable tr) {
                Log.w("ni4", "parseDailyData.daily.mintempF: ", tr);
            }


            ArrayList<HourlyEntry> hourEntries = new ArrayList<>();
            List<_ApiResult_WeatherUpdate._Hourly> hourly_hour = daily_day.hourly;

            // A null hour list yields no hours, and the day is then dropped during packing.
            if (hourly_hour != null) {
                for (int j = 0, max = hourly_hour.size(); j < max; j++) {

                    HourlyEntry entry = null;

                    _ApiResult_WeatherUpdate._Hourly hourly_hours = hourly_hour.get(j);
                    // entry stays null when the hour object or its time is missing, so such hours
                    // are simply not added.
                    if (hourly_hours != null) {

                        if (hourly_hours.time != null) {


                            SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd", Locale.US); // eg. "2020-01-01"
                            sdf11.setTimeZone(tz);

                            SimpleDateFormat sdf12 = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US); // eg. "2020-01-01 07:05 AM"
                            sdf12.setTimeZone(tz);

                            long time;
                            int time_hour = 0;
                            boolean is_daylight;
                            // An unparseable time skips only this hour, because the continue
                            // applies to the inner hour loop.
                            try {
                                time = Long.parseLong(hourly_hours.time);           // eg. "700", "100", "2300"
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.time: ", tr);
                                continue;
                            }

                            // Each unit of time adds 36000 ms. So "700" gives 25,200,000 ms, seven
                            // hours after dayStart, and "2300" gives 82,800,000 ms, twenty-three
                            // hours.
                            long timeMS = time * 36000 + dayStart;   // eg. 700 * 36000 = 25200000

                            //region// is_daylight
                            {
                                Calendar calendar = Calendar.getInstance(tz);

                                calendar.setTimeInMillis(timeMS);
                                time_hour = calendar.get(Calendar.HOUR_OF_DAY);

                                String dateStr = sdf12.format(new Date(timeMS));

                                // With a parsed sunset, the hour must lie between sunrise and
                                // sunset inclusive; a failed sunset stays 0, which is not after
                                // any dayStart from 1970 on. If only sunrise parsed, the hour must
                                // be at or after sunrise. With neither, every hour of the day is
                                // daylight when sunHour is positive and night otherwise. A failed
                                // sunrise next to a parsed sunset counts every hour up to sunset
                                // as daylight.
                                if (sunset > dayStart) {
                                    is_daylight = timeMS >= sunrise && timeMS <= sunset;
                                } else if (sunrise > dayStart) {
                                    is_daylight = timeMS >= sunrise;
                                } else {
                                    is_daylight = sunHour > 0;
                                }
                            }
                            //endregion

                            //region// icon, description

                            double tempByDegreeC;
                            double feelsTemp;
                            final int code;
                            final boolean day;
                            int weatherCode;
                            final int icon;
                            String description;
                            final String normalized_description;  // 规范化描述

                            try {
                                // The hour temperature is converted from Fahrenheit like the daily
                                // extremes, while feelsTemp below is taken from the Celsius field
                                // as is. Either failure gives 0.0.
                                tempByDegreeC = (Double.parseDouble(hourly_hours.tempF) - 32) / 1.8;
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.tempF: ", tr);
                                tempByDegreeC = 0.0;
                            }

                            try {
                                feelsTemp = Double.parseDouble(hourly_hours.FeelsLikeC);
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.FeelsLikeC: ", tr);
                                feelsTemp = 0.0;
                            }

                            //region    1. code
                            {

                                try {
                                    // A missing or malformed weather code becomes 0.
                                    // WeatherCodes.toIconCode combines it with the daylight flag
                                    // into the app's own code, and the icon resource follows from
                                    // that code.
                                    weatherCode = Integer.parseInt(hourly_hours.weatherCode);
                                } catch (Throwable tr) {
                                    Log.w("ni4", "parseHourlyData.hourly.weatherCode: ", tr);
                                    weatherCode = 0;
                                }
                                day = is_daylight;
                                code = WeatherCodes.toIconCode(weatherCode, day, DayNightIconProvider.class);

                                icon = WeatherCodes.getIconRes(code);

                                WeatherCodes.getTextRes(code);

                            }
                            //endregion

                            //region    2. description

                            try {
                                // The first weatherDesc value is the fallback text; a missing list
                                // or entry makes it null.
                                description = hourly_hours.weatherDesc.get(0).value;   // "Partly cloudy"
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.weatherDesc: ", tr);
                                description = null;
                            }

                            String localeDescriptionString = hourly_hours.getWeatherDescLocalized();

                            // A non-empty localized description wins over the plain one, and
                            // whichever is chosen goes through TextNormalizer.normalize.
                            if (!TextUtils.isEmpty(localeDescriptionString)) {
                                normalized_description = TextNormalizer.normalize(localeDescriptionString);
                            } else {
                                normalized_description = TextNormalizer.normalize(description);
                            }
                            //endregion

                            final ArrayList<ForecastEntry> pop0 = new ArrayList<>();

                            //    1.  /*"Wind Speed"*/ ;
                            try {
                                // Detail rows are appended in this fixed order and keep the raw
                                // response strings. Each add has its own try, so one failing row
                                // is left out without affecting the others.
                                pop0.add(createItem(13, hourly_hours.windspeedKmph));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.windspeedKmph: ", tr);
                            }

                            //    2.  /*"Wind Degree"*/ ;
                            try {
                                pop0.add(createItem(14, hourly_hours.winddirDegree));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.winddirDegree: ", tr);
                            }

                            //    3.  /*"Wind Direction @ 360 Degree"*/ ;
                            try {
                                // This row builds its own direction text from the degree string,
                                // so a non-numeric degree drops only this row while the raw
                                // 16-point text below is still added.
                                pop0.add(createItem(15, toCompassDirection(Double.parseDouble(hourly_hours.winddirDegree))));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.winddir16Point: ", tr);
                            }


                            //    4.  /*"Wind Direction @ 16"*/ ;
                            try {
                                pop0.add(createItem(16, hourly_hours.winddir16Point));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.winddir16Point: ", tr);
                            }


                            //    5.  /*"Rainfall"*/ ;
                            try {
                                pop0.add(createItem(25, hourly_hours.precipMM));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.precipMM: ", tr);
                            }


                            //    6.  /*"Relative Humidity"*/ ;
                            try {
                                pop0.add(createItem(21, hourly_hours.humidity));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.humidity: ", tr);
                            }


                            //    7.  /*"Visibility"*/ ;
                            try {
                                pop0.add(createItem(22, hourly_hours.visibility));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.visibility: ", tr);
                            }


                            //    8.  /*"Pressure"*/ ;
                            try {
                                pop0.add(createItem(72, hourly_hours.pressure));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.pressure: ", tr);
                            }


                            //    9.  /*"Cloudcover"*/ ;
                            try {
                                pop0.add(createItem(24, hourly_hours.cloudcover));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.cloudcover: ", tr);
                            }


                            //    10. /*"HeatIndexC"*/ ;
                            try {
                                pop0.add(createItem(39, hourly_hours.HeatIndexC));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.HeatIndexC: ", tr);
                            }


                            //    11. /*"DewPointC"*/ ;
                            try {
                                pop0.add(createItem(12, hourly_hours.DewPointC));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.DewPointC: ", tr);
                            }


                            //    12. /*"WindChillC"*/ ;
                            try {
                                pop0.add(createItem(40, hourly_hours.WindChillC));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.WindChillC: ", tr);
                            }


                            //    13. /*"WindGustKmph"*/ ;
                            try {
                                pop0.add(createItem(17, hourly_hours.WindGustKmph));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.WindGustKmph: ", tr);
                            }


                            //    14. /*"FeelsLikeC"*/ ;
                            try {
                                pop0.add(createItem(10, hourly_hours.FeelsLikeC));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.FeelsLikeC: ", tr);
                            }


                            //    15. /*"Chance of Rain"*/ ;
                            try {
                                pop0.add(createItem(26, hourly_hours.chanceofrain));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofrain: ", tr);
                            }


                            //    16. /*"ChanceOfWindy"*/ ;
                            try {
                                pop0.add(createItem(35, hourly_hours.chanceofwindy));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofwindy: ", tr);
                            }


                            //    17. /*"ChanceOfOvercast"*/ ;
                            try {
                                pop0.add(createItem(36, hourly_hours.chanceofovercast));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofovercast: ", tr);
                            }


                            //    18. /*"ChanceOfSunshine"*/ ;
                            try {
                                pop0.add(createItem(37, hourly_hours.chanceofsunshine));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofsunshine: ", tr);
                            }


                            //    19. /*"ChanceOfFrost"*/ ;
                            try {
                                pop0.add(createItem(30, hourly_hours.chanceoffrost));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceoffrost: ", tr);
                            }


                            //    20. /*"ChanceOfHightemp"*/ ;
                            try {
                                pop0.add(createItem(38, hourly_hours.chanceofhightemp));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofhightemp: ", tr);
                            }


                            //    21. /*"ChanceOfFog"*/ ;
                            try {
                                pop0.add(createItem(34, hourly_hours.chanceoffog));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceoffog: ", tr);
                            }


                            //    22. /*"ChanceOfSnow"*/ ;
                            try {
                                pop0.add(createItem(28, hourly_hours.chanceofsnow));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofsnow: ", tr);
                            }


                            //    23. /*"ChanceOfThunder"*/ ;
                            try {
                                pop0.add(createItem(67, hourly_hours.chanceofthunder));
                            } catch (Throwable tr) {
                                Log.w("ni4", "parseHourlyData.hourly.chanceofthunder: ", tr);
                            }


                            double chance_rain = 0.0;
                            double chance_snow = 0.0;
                            double chance_frost = 0.0;
                            double chance_thunder = 0.0;

                            // 解析失败时，其余的概率均按 0 处理
                            try {
                                // The values are parsed in sequence within one try, so a failure
                                // keeps the values parsed before it. For example, rain "40" with
                                // snow "" leaves rain at 40 and snow, frost and thunder at 0.
                                chance_rain = Double.parseDouble(hourly_hours.chanceofrain);
                                chance_snow = Double.parseDouble(hourly_hours.chanceofsnow);
                                chance_frost = Double.parseDouble(hourly_hours.chanceoffrost);
                                chance_thunder = Double.parseDouble(hourly_hours.chanceofthunder);
                            } catch (Throwable tr1) {
                            }

                            double POP = 0;

                            {
                                double[] arr = new double[]{
                                        chance_frost,
                                        chance_thunder
                                };

                                // The overall chance is the largest of the four, e.g. rain 40,
                                // snow 10, frost 0 and thunder 70 give 70.
                                POP = Math.max(chance_rain, chance_snow);
                                for (int i = 0, len = arr.length; i < len; i++) {
                                    POP = Math.max(POP, arr[i]);
                                }
                            }

                            // The entry bundles the hour's time, both codes, icon, normalized
                            // text, daylight flag, temperatures, overall chance and detail rows.
                            entry = new HourlyEntry(searchEngineId, timeMS, dateOfStartDay, code, weatherCode, icon, normalized_description,
                                    is_daylight, tempByDegreeC, feelsTemp, POP, pop0);
                        }
                    }

                    if (null != entry) {
                        hourEntries.add(entry);
                    }
                }
            }

            // hourly info detail.
            //region// pack

            {
                HourlyEntry entry;
                ArrayList<HourlyEntry> dayEntries = new ArrayList<>();
                ArrayList<HourlyEntry> nightEntries = new ArrayList<>();

                // Hours are split in order, and a daylight hour clears the night list, so that
                // list ends up holding only the night hours after the last daylight hour. For
                // night, night, day, day, day, night, night, the day list gets three hours and the
                // night list the last two.
                for (int i = 0, len = hourEntries.size(); i < len; i++) {


                    entry = hourEntries.get(i);
                    if (entry.isDaylight) {
                        nightEntries.clear();
                        dayEntries.add(entry);
                    } else {
                        nightEntries.add(entry);
                    }
                }

                // With no daylight hour, the day list borrows the night hours; with no trailing
                // night hour, the night list borrows the day hours. Both stay empty only when no
                // hour was parsed, and that day is then skipped.
                if (dayEntries.isEmpty()) {
                    dayEntries.addAll(nightEntries);
                }

                if (nightEntries.isEmpty()) {
                    nightEntries.addAll(dayEntries);
                }

                if (dayEntries.isEmpty() || nightEntries.isEmpty()) {
                    continue;
                } else {

                    // The day pick starts at the middle hour and is replaced by any hour with a
                    // strictly higher precipitation chance. It ends as the first hour reaching the
                    // highest chance, unless the middle hour already has it.
                    HourlyEntry dayEntry = dayEntries.get(dayEntries.size() / 2);
                    for (int i = 0, len = dayEntries.size(); i < len; i++) {
                        entry = dayEntries.get(i);
                        if (entry.precipitationChance > dayEntry.precipitationChance) {
                            dayEntry = entry;
                        }
                    }

                    // The night pick starts from the entry ListUtils.getFromEnd(1, nightEntries)
                    // returns and follows the same strictly-higher rule.
                    HourlyEntry nightEntry = (HourlyEntry) ListUtils.getFromEnd(1, nightEntries);
                    for (int i = 0, len = nightEntries.size(); i < len; i++) {
                        entry = nightEntries.get(i);
                        if (entry.precipitationChance > nightEntry.precipitationChance) {
                            nightEntry = entry;
                        }
                    }

                    // Icons come from the two picks' codes, and their descriptions are normalized
                    // again for the day and night texts.
                    int code0 = dayEntry.code;
                    int code1 = nightEntry.code;

                    final int icon0, icon1;
                    final String text0, text1;
                    final double temp0, temp1;
                    final ArrayList<ForecastEntry> pack0, pack1;
                    //
                    icon0 = WeatherCodes.getIconRes(code0);
                    WeatherCodes.getTextRes(code0);
                    icon1 = WeatherCodes.getIconRes(code1);
                    WeatherCodes.getTextRes(code1);

                    // 规范化文字描述
                    text0 = TextNormalizer.normalize(dayEntry.description);
                    text1 = TextNormalizer.normalize(nightEntry.description);

                    // These two values carry the picks' precipitation chances, not temperatures.
                    temp0 = dayEntry.precipitationChance;
                    temp1 = nightEntry.precipitationChance;

                    // The detail lists are copied, and a null list becomes an empty one. Appending
                    // the UV row below therefore changes only the packed day list, not the hour
                    // entry's own conditions.
                    pack0 = new ArrayList<>(dayEntry.conditions == null ? new ArrayList<ForecastEntry>(0) : new ArrayList<>(dayEntry.conditions));
                    pack1 = new ArrayList<>(nightEntry.conditions == null ? new ArrayList<ForecastEntry>(0) : new ArrayList<>(nightEntry.conditions));
                    //endregion

                    // UV index
                    createItem(32, daily_day.uvIndex);
                    // The UV index row is added only to the day pack.
                    pack0.add(createItem(32, daily_day.uvIndex));

                    // The minimum comes before the maximum in this constructor. Sun and moon times
                    // and sunHour that stayed 0 are passed through as 0.
                    DailyEntry dailyEntry = new DailyEntry(searchEngineId, dayStart, dateOfStartDay, sunrise, sunset, sunHour, moonrise, moonset, minTempC, maxTempC, true,
                            code0, icon0, code1, icon1, text0, null, text1, null, temp0, temp1, null, pack0, pack1);

                    // The day's result pairs its DailyEntry with its own hour list, which is then
                    // merged into the totals below.
                    parsed = new ParsedWeather(dailyEntry, hourEntries);
                }
            }
            //endregion

            final Object d = parsed.first;
            final Object h = parsed.second;

            if (null == d || null == h) continue;

            daily.add((DailyEntry) d);
            // Hours are appended in the same order as days, so the hourly list runs through all
            // kept days in response order.
            hourly.addAll((Collection<HourlyEntry>) h);
        }

        // The result pairs the day list with the flattened hour list. Both are empty, not null,
        // when no day survived.
        final ParsedWeather result = new ParsedWeather(daily, hourly);

        return result;

    }
}
