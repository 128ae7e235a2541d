/*
 * Checks whether two millisecond timestamps fall in the same day, hour or minute, and whether they
 * lie within n such units of each other. The long-based methods load each timestamp into its own
 * Calendar and pass both to the Calendar overloads, which compare fields down to the unit they
 * need. Only the day checks take a time zone; the hour and minute variants use the default zone.
 */
package fenvaro.lib.datasource.accuweather.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {
    public static boolean isSameDay(long t1, long t2, TimeZone tz) {
        Calendar mCalendar1 = Calendar.getInstance(tz);
        mCalendar1.setTimeInMillis(t1);
        Calendar mCalendar2 = Calendar.getInstance(tz);
        mCalendar2.setTimeInMillis(t2);
        return isSameDay(mCalendar1, mCalendar2);
    }

    public static boolean isSameHour(long t1, long t2) {
        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.setTimeInMillis(t1);
        Calendar mCalendar2 = Calendar.getInstance();
        mCalendar2.setTimeInMillis(t2);
        return isSameHour(mCalendar1, mCalendar2);
    }

    public static boolean isSameMinute(long t1, long t2) {
        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.setTimeInMillis(t1);
        Calendar mCalendar2 = Calendar.getInstance();
        mCalendar2.setTimeInMillis(t2);
        return isSameMinute(mCalendar1, mCalendar2);
    }

    /**
     * Swaps the pair so t1 is the later time, then decides by distance: under n-1 days apart is
     * true, over n days is false, and in between t2 must fall on the calendar day of t1 moved back
     * n-1 days. For n=2, t1 at 10:00 and t2 at 08:00 the day before are 26h apart, and t1-24h is
     * 10:00 on t2's day, so the result is true; t2 at 23:00 two days before is 35h apart and lands
     * on a different day, so false.
     */
    public static boolean withinNDay(long t1, long t2, TimeZone tz, int n) {
        if(t1 <= t2) {
            long temp = t1;
            t1 = t2;
            t2 = temp;
        }
        long d = t1 - t2;
        if (d < (n - 1) * 24 * 60 * 60 * 1000L) return true;
        if (d > n * 24 * 60 * 60 * 1000L) return false;
        return isSameDay(t2, t1 - (n - 1) * 24 * 60 * 60 * 1000L, tz);
    }

    /**
     * Follows the same scheme as withinNDay, counted in hours in the default zone.
     */
    public static boolean withinNHour(long t1, long t2, int n) {
        if(t1 <= t2) {
            long temp = t1;
            t1 = t2;
            t2 = temp;
        }
        long d = t1 - t2;
        if (d < (n - 1) * 60 * 60 * 1000) return true;
        if (d > n * 60 * 60 * 1000) return false;
        return isSameHour(t2, t1 - (n - 1) * 60 * 60 * 1000);
    }

    public static boolean withinNMinute(long t1, long t2, int n) {
        if(t1 <= t2) {
            long temp = t1;
            t1 = t2;
            t2 = temp;
        }
        long d = t1 - t2;
        if (d < (n - 1) * 60 * 1000) return true;
        if (d > n * 60 * 1000) return false;
        return isSameMinute(t2, t1 - (n - 1) * 60 * 1000);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static boolean isSameHour(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY) && isSameDay(cal1, cal2);
    }

    public static boolean isSameMinute(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE) && isSameHour(cal1, cal2);
    }
}
