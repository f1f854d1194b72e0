package com.dradera.breadfm.tools;

import android.content.Context;

import com.dradera.breadfm.utils.UIUtils;

/**
 * Every accessor opens the same private preferences file named by CONFIG_FILE_NAME through
 * UIUtils.getContext(), so values written by one put method are visible to the matching get method
 * anywhere in the app. Renaming the file orphans all previously saved values.
 */
public class PreUtils {

    /**
     * 配置文件名称
     */
    public static final String CONFIG_FILE_NAME = "config";

    /**
     * 以boolean的形式保存数据
     * @param key
     * @param value
     */
    public static void putBoolean(String key, boolean value) {
        // commit() writes synchronously and blocks the calling thread until the file is saved; its
        // boolean result is discarded, so a failed write is silent.
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * 获取保存boolean值
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key is absent; reading a key stored under another type throws
        // ClassCastException rather than falling back.
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 以String的形式保存数据
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 获取保存String值
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(String key, String defValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 以int的形式保存数据
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * 获取保存int值
     * @param key
     * @param defValue
     * @return
     */
    public static int getInt(String key, int defValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 以long的形式保存数据
     * @param key
     * @param value
     */
    public static void putLong(String key, long value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * 获取保存long值
     * @param key
     * @param defValue
     * @return
     */
    public static long getLong(String key, long defValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

}
