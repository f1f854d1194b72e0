/*
 * Holds the int codes the countdown service keeps as its timer status.
 */
package com.dradera.breadfm.service.countDownTimer;

public class CountDownTimerUtil {
    public static final int PREPARE = 0;
    public static final int START = 1;
    public static final int PASUSE = 2;
}
