/*
 * Gives some screens DateFormatUtils' formats under other method names, and builds hour formats.
 * Each call reads the user's 12/24-hour setting from SettingConfigure anew, so a newly built
 * format follows the latest choice.
 */
package lib.core.base.app.util;

import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats under the name some screens use: DateFormatUtils' formats and a few hour
 * formats.
 */
public class DateFormatUtil extends DateFormatUtils {

    public static String formatDate(String pattern) {
        return formatSample(pattern);
    }

    public static String getDateFormatPattern() {
        return SettingConfigure.getDateFormat();
    }

    /**
     * In 24-hour mode 15:00 shows as "15"; otherwise it shows as "3 PM", with Locale.US fixing the
     * AM/PM marker.
     */
    public static SimpleDateFormat getHourFormat() {
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH" : "h a", Locale.US);
    }

    public static SimpleDateFormat getHourMinuteFormat() {
        return getTimeFormat24();
    }

    /**
     * Unlike getHourFormat, the 24-hour pattern adds a literal ":00", so 15:40 shows as "15:00".
     */
    public static SimpleDateFormat getHourWithUnitFormat() {
        return new SimpleDateFormat(SettingConfigure.isTimeFormat24() ? "HH:00" : "h a", Locale.US);
    }
}
