/*
 * Looks up one manifest meta-data entry of the running app and returns it through toString(), so a
 * numeric value such as 123 comes back as "123". It returns null when there is no meta-data, the
 * key is absent or the package lookup fails.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads a meta-data value (e.g. the UMENG_CHANNEL channel name) from the app's manifest.
 */
public class ChannelUtil {

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLogger.e(e);
        }
        return null;
    }
}
