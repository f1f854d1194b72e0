/*
 * Saves any object as Gson JSON plus its fully qualified class name, so getBeanFromSp can rebuild
 * the right type without being told it.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept in a preferences file as their class name and their JSON.
 */
public class SPUtils {
    private static final String CLASS_SUFFIX = "_class";

    /**
     * bean must be non-null because getClass() is called on it. For key "musicBean" the entries
     * are "musicBean" (the JSON) and "musicBean_class". Both go in one apply(), which writes to
     * disk in the background.
     */
    public static void putBeanToSp(Context context, String fileName, String key, Object bean) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putString(key + CLASS_SUFFIX, bean.getClass().getName())
                .putString(key, new Gson().toJson(bean))
                .apply();
    }

    /**
     * 读取保存的对象，没有保存过时为 null
     */
    public static Object getBeanFromSp(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        String json = sp.getString(key, null);
        if (className == null || json == null) {
            return null;
        }
        try {
            // The saved class must still exist under that name, or the lookup fails and null is
            // returned.
            return new Gson().fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            MyLogger.e(e);
            return null;
        }
    }
}
