/*
 * Maps the two playback speed constants to integer codes, and valueOf(int) turns a stored code
 * back into a constant.
 */
package com.dradera.breadfm.enums;

/**
 * <p/>
 * Describe:播放速度枚举类
 */
public enum PlaySpeedEnum {
    SPEED_ONE(0), SPEED_TWO(1);

    private int value;

    private PlaySpeedEnum(int value) {
        this.value = value;
    }

    public static PlaySpeedEnum valueOf(int value) {
        switch (value) {
            case 1:
                return SPEED_TWO;
            // Any code other than 1, including 0 and unknown values, falls back to SPEED_ONE.
            default:
                return SPEED_ONE;
        }
    }

    public int value() {
        return this.value;
    }
}
