/*
 * Rate-limits clicks: only a call more than 1000 ms after the last accepted one returns true and
 * resets the timer.
 */
package com.dradera.breadfm.utils;

public class ClickUtil {
    private static long lastClickTime;
    public static final int DELAY = 1000;

    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        long timed = time - lastClickTime;
        if (timed <= DELAY) {
            return false;
        } else {
            lastClickTime = time;
            return true;
        }
    }
}
