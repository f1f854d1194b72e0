/*
 * Reads display metrics fresh from the application context on every call.
 */
package com.dradera.breadfm.utils;

import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the application's display metrics.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return UIUtils.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28
        // px.
        return (int) (dp * metrics().density + 0.5f);
    }
}
