/*
 * Fetches weather, alert, index, cloud-map and city data as JSON from native streams and turns it
 * into Gson beans. Each public fetch follows the same path: pick a language with getLang, read the
 * stream into one string with get, record a Statistic if a string came back, parse it, stamp every
 * bean with the language used, and on an exception record an Error and return null. A null stream
 * yields a null string, which Gson parses to null, so those calls return null without recording
 * anything. getTopCities also merges a bundled asset list into the remote result.
 */
package fenvaro.lib.datasource.accuweather.api;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Error;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Statistic;
import fenvaro.lib.datasource.accuweather.api.bean.Json10DayWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonAlertBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCloudMapBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCurrentWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonHourWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonIndicesBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public class WeatherDataGetter {

    public static final String TAG = AccuWeatherLib.TAG + "." + WeatherDataGetter.class.getSimpleName();

    /**
     * Reads the whole stream line by line into one string; readLine strips line terminators, so
     * lines are joined with nothing between them. Returns null only for a null stream; an empty
     * stream gives an empty string.
     */
    public static String get(InputStream inputStream) {
        if (inputStream == null) {
            Log.e(TAG, "WeatherDataGetter.get:inputStream==null");
            return null;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String temp;
        try {
            while ((temp = bufferedReader.readLine()) != null) {
                builder.append(temp);
            }
        } catch (IOException e) {}
        // Closing is in its own try so the stream is still released after an IOException while
        // reading.
        try {
            bufferedReader.close();
        } catch (IOException e) {}
        return builder.toString();
    }

    public static Json10DayWeatherBean get10DayWeatherByKey(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrl10DayForecasts(locationKey, lang));
        // The Statistic counts a returned body, not a successful parse, so an empty or malformed
        // body is still counted.
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "get10DayWeatherByKey()", locationKey));
        }
        try {
            // Gson returns null for a null or empty body, in which case null is returned and no
            // Error is recorded.
            Json10DayWeatherBean jsonBean = new Gson().fromJson(json, Json10DayWeatherBean.class);
            if (jsonBean != null) {
                // dataLang keeps the language code the request was made with.
                jsonBean.dataLang = lang;
            }
            return jsonBean;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "get10DayWeatherByKey(" + locationKey + ")," + lang, e));
            return null;
        }
    }

    public static List<JsonHourWeatherBean> get72HourWeatherBean(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrl72HourForecasts(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "get72HourWeatherBean()", locationKey));
        }
        try {
            // The TypeToken subclass carries the generic List<JsonHourWeatherBean> type, which a
            // plain Class literal cannot express.
            List<JsonHourWeatherBean> jsonHourWeatherBeans = new Gson().fromJson(json, new TypeToken<List<JsonHourWeatherBean>>() {
            }.getType());
            if (jsonHourWeatherBeans != null) {
                // Null entries in the array are left in the list and skipped when stamping.
                for (JsonHourWeatherBean hourWeatherBean : jsonHourWeatherBeans) {
                    if (hourWeatherBean != null) {
                        hourWeatherBean.dataLang = lang;
                    }
                }
            }
            return jsonHourWeatherBeans;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "get72HourWeatherBean(" + locationKey + ")," + lang, e));
            return null;
        }

    }

    public static List<JsonAlertBean> getAlerts(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlAlerts(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getAlerts()", locationKey));
        }
        try {
            List<JsonAlertBean> jsonAlertBeans = new Gson().fromJson(json, new TypeToken<List<JsonAlertBean>>() {
            }.getType());
            if (jsonAlertBeans != null) {
                for (JsonAlertBean alertBean : jsonAlertBeans) {
                    if (alertBean != null) {
                        alertBean.dataLang = lang;
                    }
                }
            }
            return jsonAlertBeans;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getAlerts(" + locationKey + ")," + lang, e));
            return null;
        }
    }

    public static JsonCityBean getCitiesByGeo(double la, double lo) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlLocateCity(la, lo, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getCitiesByGeo()", "la=" + la + ",lo=" + lo));
        }
        try {
            JsonCityBean cityBean = new Gson().fromJson(json, JsonCityBean.class);
            if (cityBean != null) {
                cityBean.dataLang = lang;
            }
            return cityBean;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getCitiesByGeo(" + la + "," + lo + ")," + lang, e));
            return null;
        }

    }

    public static List<JsonCityBean> getCitiesByKeyword(String keyword) {
        // Whitespace is removed entirely, not trimmed, and this runs outside the try, so a null
        // keyword throws to the caller. Example: "New York" becomes "NewYork", which matches the
        // letters-only pattern, so lang is "en"; "São Paulo" becomes "SãoPaulo", which fails it on
        // ã, so getLang decides.
        keyword = keyword.replaceAll("\\s", "");
        //如果搜索的是英文，让lang = "en"
        String lang = keyword.matches("[a-zA-Z]+") ? "en" : getLang();
        String json = get(ApiConfig.getUrlKeywordCity(keyword, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getCitiesByKeyword()", keyword));
        }
        try {
            List<JsonCityBean> jsonCityBeans = new Gson().fromJson(json, new TypeToken<List<JsonCityBean>>() {
            }.getType());
            if (jsonCityBeans != null) {
                for (JsonCityBean cityBean : jsonCityBeans) {
                    if (cityBean != null) {
                        cityBean.dataLang = lang;
                    }
                }
            }
            return jsonCityBeans;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getCitiesByKeyword(" + keyword + ")," + lang, e));
            return null;
        }
    }

    public static JsonCityBean getCitiesByLocationKey(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlLocationKeyCity(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getCitiesByLocationKey()", locationKey));
        }
        try {
            JsonCityBean cityBean = new Gson().fromJson(json, JsonCityBean.class);
            if (cityBean != null) {
                cityBean.dataLang = lang;
            }
            return cityBean;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getCitiesByLocationKey(" + locationKey + ")," + lang, e));
            return null;
        }
    }

    public static JsonCloudMapBean getCloudMap(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlCloudMaps(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getCloudMap()", locationKey));
        }
        try {
            JsonCloudMapBean cloudMapBean = new Gson().fromJson(json, JsonCloudMapBean.class);
            if (cloudMapBean != null) {
                cloudMapBean.dataLang = lang;
            }
            return cloudMapBean;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getCloudMap(" + locationKey + ")," + lang, e));
        }
        // The catch above does not return, so a parse failure falls through to this null.
        return null;
    }

    public static JsonCurrentWeatherBean getCuWeatherByKey(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlCurrentConditions(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getCuWeatherByKey()", locationKey));
        }
        try {
            List<JsonCurrentWeatherBean> cuBeans = new Gson().fromJson(json, new TypeToken<List<JsonCurrentWeatherBean>>() {
            }.getType());
            // An absent, empty or empty-array body ends here with null and no Error.
            if (cuBeans == null || cuBeans.isEmpty()) {
                return null;
            }
            // Takes the last element of the array; for a two-element response, index 1 is used.
            JsonCurrentWeatherBean jsonCurrentWeatherBean = cuBeans.get(cuBeans.size() - 1);
            if (jsonCurrentWeatherBean != null) {
                jsonCurrentWeatherBean.dataLang = lang;
            }
            return jsonCurrentWeatherBean;

        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getCuWeatherByKey(" + locationKey + ")," + lang, e));
            return null;
        }
    }

    public static List<JsonIndicesBean> getIndices(String locationKey) {
        String lang = getLang();
        String json = get(ApiConfig.getUrlIndices(locationKey, lang));
        if (json != null) {
            Statistic.collectStatistics(new Statistic(TAG, "getIndices()", locationKey));
        }
        try {
            List<JsonIndicesBean> jsonIndicesBeans = new Gson().fromJson(json, new TypeToken<List<JsonIndicesBean>>() {
            }.getType());
            if (jsonIndicesBeans != null) {
                for (JsonIndicesBean indicesBean : jsonIndicesBeans) {
                    if (indicesBean != null) {
                        indicesBean.dataLang = lang;
                    }
                }
            }
            return jsonIndicesBeans;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getIndices(" + locationKey + ")," + lang, e));
            return null;
        }
    }

    /**
     * Never returns null, but needs AccuWeatherLib.getApplication() to return the application,
     * since the locale comes from its resources.
     */
    @NonNull
    public static String getLang() {
        Locale locale;
        // From API 24 the first entry of the configured locale list is used; older releases read
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = AccuWeatherLib.getApplication().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = AccuWeatherLib.getApplication().getResources().getConfiguration().locale;
        }
        // Example: a Taiwan Chinese locale yields "zh-TW" and is returned whole, while "zh-CN"
        // falls to the second switch and returns "zh"; "pt-BR" stays whole but "pt-PT" becomes
        // "pt".
        String location = locale.getLanguage() + "-" + locale.getCountry();
        switch (location) {
            case "zh-HK":
            case "zh-TW":
            case "pt-BR":
                return location;
            default:
        }
        // Languages listed here are sent as the bare language code; any other, such as "nl", falls
        // back to "en".
        switch (locale.getLanguage()) {
            case "zh":
            case "ar":
            case "ko":
            case "th":
            case "vi":
            case "ru":
            case "fr":
            case "de":
            case "it":
            case "ja":
            case "pt":
            case "es":
            case "hi":
            case "ms":
            case "in":
                return locale.getLanguage();
            default:
        }
        return "en";
    }

    public static List<JsonCityBean> getTopCities() {
        String lang = getLang();
        String json = get(ApiConfig.getUrlTopCity(lang));
        if (json != null) {
            // This request has no location, so the Statistic's third argument is null.
            Statistic.collectStatistics(new Statistic(TAG, "getTopCities()", null));
        }
        try {
            StringBuilder builder = new StringBuilder();
            // The bundled asset is read on every call, and an IOException opening or reading it is
            // caught below, so the remote result is discarded too.
            try (InputStream inputStream = AccuWeatherLib.getApplication().getAssets().open("LocalTopCities.json");
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                String read;
                while ((read = bufferedReader.readLine()) != null) {
                    builder.append(read);
                }
            }
            List<JsonCityBean> localCities = new Gson().fromJson(builder.toString(), new TypeToken<List<JsonCityBean>>() {
            }.getType());
            List<JsonCityBean> jsonCityBeans = new Gson().fromJson(json, new TypeToken<List<JsonCityBean>>() {
            }.getType());
            // Local cities are appended after the remote ones only when the remote body parsed to
            // a list; otherwise null is returned and the local list is dropped. A null local list
            // makes addAll throw, which ends in the catch with null.
            if (jsonCityBeans != null) {
                jsonCityBeans.addAll(localCities);
                // Stamping runs after the merge, so the asset cities also get the current
                // language.
                for (JsonCityBean cityBean : jsonCityBeans) {
                    if (cityBean != null) {
                        cityBean.dataLang = lang;
                    }
                }
            }
            return jsonCityBeans;
        } catch (Exception e) {
            Error.collectError(new Error(TAG, "getTopCities()," + lang, e));
            return null;
        }
    }
}
