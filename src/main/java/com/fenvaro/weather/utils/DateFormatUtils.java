package com.fenvaro.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {

    public static final String YYYY_MM_DD = "yyyy/MM/dd";

    public static SimpleDateFormat getTimeFormat() {
        // The 12-hour pattern shows only the hour, e.g. "3 PM". Locale.US keeps the AM/PM markers
        // in English.
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h a", Locale.US);
    }

    public static SimpleDateFormat getSunMoonTimeFormat() {
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h:mm a", Locale.US);
    }

    public static SimpleDateFormat getDateFormat() {
        // The year is removed from the stored pattern, e.g. "yyyy/MM/dd" becomes "MM/dd" and
        // "dd/MM/yyyy" becomes "dd/MM".
        return new SimpleDateFormat(SettingConfigure.getDateFormat().replace("yyyy/", "").replace("/yyyy", ""), Locale.getDefault());
    }

    public static SimpleDateFormat getWeekDateFormat() {
        return new SimpleDateFormat("E", Locale.getDefault());
    }

    public static SimpleDateFormat getWeekDateFormatEEEE() {
        return new SimpleDateFormat("EEEE", Locale.getDefault());
    }
}
