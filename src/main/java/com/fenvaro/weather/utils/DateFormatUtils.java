/*
 * Builds SimpleDateFormat objects from the user's 24-hour and date-pattern settings, and holds one
 * Calendar shared by all callers. Many alias getters return the same few patterns. Each getter
 * returns a new formatter, so callers never share a formatter instance.
 */
package com.fenvaro.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static final String YYYY_MM_DD = "yyyy/MM/dd";

    public static SimpleDateFormat getTimeFormat() {
        // Hour only: 24-hour mode gives "14:00" and 12-hour mode gives "2 PM"; Locale.US keeps the
        // AM/PM marker in English.
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h a", Locale.US);
    }

    public static SimpleDateFormat getSunMoonTimeFormat() {
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h:mm a", Locale.US);
    }

    public static SimpleDateFormat getDateFormat() {
        // Strips the year only where a slash joins it: "yyyy/MM/dd" becomes "MM/dd" and
        // "dd/MM/yyyy" becomes "dd/MM", while "dd-MM-yyyy" keeps its year.
        return new SimpleDateFormat(SettingConfigure.getDateFormat().replace("yyyy/", "").replace("/yyyy", ""), Locale.getDefault());
    }

    public static SimpleDateFormat getWeekDateFormat() {
        return new SimpleDateFormat("E", Locale.getDefault());
    }

    public static SimpleDateFormat getWeekDateFormatEEEE() {
        return new SimpleDateFormat("EEEE", Locale.getDefault());
    }

    /**
     * Shared across all calls, so any time or time zone a caller sets stays in place for every
     * later caller.
     */
    private static final Calendar sCalendar = Calendar.getInstance();

    /** A calendar shared by the push checks, which set its time zone to the city's. */
    public static Calendar getCalendar() {
        return sCalendar;
    }

    public static SimpleDateFormat getDateFormatter() {
        return getDateFormat();
    }

    public static SimpleDateFormat createDateFormat() {
        return getDateFormat();
    }

    public static SimpleDateFormat getShortDateFormatter() {
        return getDateFormat();
    }

    /** The chosen date pattern with the year. */
    public static SimpleDateFormat getFullDateFormat() {
        return new SimpleDateFormat(SettingConfigure.getDateFormat(), Locale.getDefault());
    }

    public static SimpleDateFormat getDateTimeFormat() {
        // Full date with the year, plus the time; unlike the Locale.US time formats, the AM/PM
        // marker here follows the device locale.
        return new SimpleDateFormat(SettingConfigure.getDateFormat() + (SettingConfigure.isTimeFormat24() ? " HH:mm" : " h:mm a"), Locale.getDefault());
    }

    public static SimpleDateFormat getWeekFormatter() {
        return getWeekDateFormat();
    }

    public static SimpleDateFormat getWeekFormat() {
        return getWeekDateFormat();
    }

    public static SimpleDateFormat createWeekFormat() {
        return getWeekDateFormat();
    }

    public static SimpleDateFormat getWeekdayFormat() {
        return getWeekDateFormatEEEE();
    }

    /**
     * The aliases differ: getTimeFormatter and createSimpleFormat include minutes, while
     * createTimeFormat and getHourlyFormat give the hour-only pattern.
     */
    public static SimpleDateFormat getTimeFormatter() {
        return getSunMoonTimeFormat();
    }

    public static SimpleDateFormat createTimeFormat() {
        return getTimeFormat();
    }

    public static SimpleDateFormat createSimpleFormat() {
        return getSunMoonTimeFormat();
    }

    public static SimpleDateFormat getHourlyFormat() {
        return getTimeFormat();
    }

    public static SimpleDateFormat getTimeFormat24() {
        return new SimpleDateFormat("HH:mm", Locale.US);
    }

    public static SimpleDateFormat getTimeFormat12() {
        return new SimpleDateFormat("h:mm a", Locale.US);
    }

    /** Today's date written in the pattern, as a sample for the date format choice. */
    public static String formatSample(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
