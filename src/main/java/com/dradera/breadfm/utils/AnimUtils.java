/*
 * Builds fresh vertical slide animations for a bar entering or leaving at the top or bottom edge;
 * all four share one helper and a 300 ms duration.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the top and bottom bars of the player menu.
 */
public class AnimUtils {
    private static final long DURATION = 300;

    public static Animation getTopInAnim(Context context) {
        return slide(-1f, 0f);
    }

    public static Animation getTopOutAnim(Context context) {
        return slide(0f, -1f);
    }

    public static Animation getBottomInAnim(Context context) {
        return slide(1f, 0f);
    }

    public static Animation getBottomOutAnim(Context context) {
        return slide(0f, 1f);
    }

    /**
     * Y values are fractions of the view's own height: -1 is one full height above its place, 1
     * one height below, 0 its laid-out position, and X stays at 0. Each call returns a new object,
     * so callers get independent animations.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION);
        return anim;
    }
}
