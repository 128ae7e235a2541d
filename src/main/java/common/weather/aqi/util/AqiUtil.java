package common.weather.aqi.util;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.utils.WeatherUtils;

import java.lang.ref.WeakReference;

import core.weather.common.window.WindowStyleUtils;
import lib.weather.aqi.utils.AqiUtils;

/**
 * AqiUtils under the names the air screens and cards use.
 */
public class AqiUtil {

    /** The icon of an air quality index value. */
    public static int getIconRes(int aqi) {
        return WeatherUtils.getAirBackgroundIcon(aqi);
    }

    public static int getAqiBackgroundRes(int value, int position) {
        return AqiUtils.getAqiColorRes(value, position);
    }

    public static void showAqiDetail(WeakReference<Context> contextRef, int position, int value) {
        AqiUtils.showPollutantInfo(contextRef, position, value);
    }

    /** Styles the air screen's window; see WindowStyleUtils.apply. */
    public static void init(Activity activity, boolean lightStatusBar, int statusBarColor) {
        WindowStyleUtils.apply(activity, lightStatusBar, statusBarColor);
    }
}
