/*
 * Reads and writes single boolean, int and string values in one private preferences file named
 * config. Each call looks the file up again from the given context, so any context of the app
 * reaches the same store.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background. A read
     * right after sees the new value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Per the SharedPreferences editor, a null value removes the key instead of storing null.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * defaultValue is returned when the key is absent. A key stored under another type makes the
     * getter throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        return sharedPre.getBoolean(key, defaultValue);
    }

    /**
     * Same lookup as getBoolean, with the same rules for an absent key or a mismatched type.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        return sharedPre.getInt(key, defaultValue);
    }

    /**
     * An absent key returns defaultValue, which may itself be null.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPre = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        return sharedPre.getString(key, defaultValue);
    }
}
