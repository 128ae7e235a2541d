package com.fenvaro.app.base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the app's theme.
 */
public class ThemeUtils {

    /** The theme's colorAccent. */
    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(com.fenvaro.weather.R.attr.colorAccent, value, true);
        return value.data;
    }
}
