/*
 * Thin wrappers over Log. The info call takes the caller's tag, while debug and error use
 * "breadfm". String.valueOf turns null messages into "null".
 */
package com.dradera.breadfm.utils;

import android.util.Log;

/**
 * App log helper over android.util.Log.
 */
public class MyLogger {
    private static final String TAG = "breadfm";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
