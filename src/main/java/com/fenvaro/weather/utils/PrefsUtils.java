/*
 * Reads and writes typed values in the app's default SharedPreferences. Given a null context, the
 * String, boolean, int and long readers fall back to the application instance, and return a fixed
 * value if that is null too; the float reader has no fallback. Each writer refuses a null context
 * or key, stores one value and commits synchronously, returning whether the write reached storage.
 */
package com.fenvaro.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvaro.weather.app.WeatherApplication;

/**
 * Shared Preferences read/write class. Reads and writes key-value pairs.
 */

public class PrefsUtils {

    /**
     * Returns defaultValue when the key is absent. It returns "" when anything throws, such as a
     * ClassCastException when the key holds a non-string value.
     */
    public static String read(Context context, String key, String defaultValue) {
        String value = "";
        try {
            if (context == null) {
                context = WeatherApplication.getInstance();
            }
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            value = settings.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean write(Context context, String key, String value) {
        // A null value is refused rather than stored, so this method cannot be used to remove a
        // key.
        if (context == null || key == null || value == null) {
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean read(Context context, String key, boolean defaultValue) {
        if (context == null) {
            context = WeatherApplication.getInstance();
        }
        if (context == null) {
            // With no context available at all, the result is false whatever defaultValue was
            // passed.
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, defaultValue);
    }

    public static boolean write(Context context, String key, boolean value) {
        if (context == null || key == null) {
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static float read(Context context, String key, float defaultValue) {
        // Uses the context exactly as passed, so callers must supply a non-null one.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getFloat(key, defaultValue);
    }

    public static boolean write(Context context, String key, float value) {
        if (context == null || key == null) {
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static int read(Context context, String key, int defaultValue) {
        if (context == null) {
            context = WeatherApplication.getInstance();
        }
        if (context == null) {
            // With no context at all this returns -1 rather than defaultValue; the long reader
            // below returns 0 in the same case.
            return -1;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike in the String reader, a stored value of another type is not caught here, and its
        // ClassCastException reaches the caller.
        return settings.getInt(key, defaultValue);
    }

    public static long read(Context context, String key, long defaultValue) {
        if (context == null) {

            context = WeatherApplication.getInstance();
        }
        if (context == null) {
            return 0;
        }
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getLong(key, defaultValue);
    }

    public static boolean write(Context context, String key, int value) {
        if (context == null || key == null) {
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean write(Context context, String key, long value) {
        if (context == null || key == null) {
            return false;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
}
