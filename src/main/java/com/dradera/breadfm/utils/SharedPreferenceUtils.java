/*
 * Reads and writes ints and floats in the "shared_data" preferences file through the application
 * context. Each setter uses apply(), which updates memory at once and disk in the background.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Numbers kept in the app's preferences file.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = "shared_data";

    private static SharedPreferences sp() {
        return UIUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getIntData(String key, int defValue) {
        // Reading a key stored as another type, such as a float, throws ClassCastException from
        // SharedPreferences.
        return sp().getInt(key, defValue);
    }

    public static void setIntData(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static float getFloatData(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void setFloatData(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }
}
