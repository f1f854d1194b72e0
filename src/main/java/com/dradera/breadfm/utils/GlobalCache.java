/*
 * Singleton whose screen width is not stored but read from ScreenUtils on every call, so it
 * follows the current display metrics.
 */
package com.dradera.breadfm.utils;

/**
 * App-wide cached values.
 */
public class GlobalCache {
    private static GlobalCache instance;

    public static GlobalCache getInstance() {
        if (instance == null) {
            instance = new GlobalCache();
        }
        return instance;
    }

    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
