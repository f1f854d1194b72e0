// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: hands on to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    /**
     * Every message uses this one tag, whereas xUtils builds the tag from the calling class and
     * method.
     */
    private static final String TAG = "xUtils";

    public static void e(String content, Throwable tr) {
        Log.e(TAG, String.valueOf(content), tr);
    }
}
