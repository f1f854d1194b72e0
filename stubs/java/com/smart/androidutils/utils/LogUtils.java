// Stand-in for com.smart.androidutils (utils.LogUtils), written for this project.
package com.smart.androidutils.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
