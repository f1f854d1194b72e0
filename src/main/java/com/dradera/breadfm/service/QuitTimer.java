/*
 * Counts a sleep time down in one-second steps on a main-thread handler: start stops any pending
 * tick, stores the time and publishes at once, and each tick subtracts 1000 ms and publishes
 * again. publish reschedules the tick until the time reaches 0, when it clears isTimerStart
 * instead.
 */
package com.dradera.breadfm.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Sleep timer: counts down once a second and tells its listener the time left; the listener stops
 * the playback when 0 arrives. isFixedTime says the time was a fixed number of minutes rather than
 * the rest of the track; isTimerStart stays set while the timer is wanted, also while it is
 * stopped for a pause, and is cleared when the count-down has run out.
 */
public class QuitTimer {

    private static final QuitTimer INSTANCE = new QuitTimer();

    public boolean isFixedTime;
    public boolean isTimerStart;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerListener listener;
    private long remain;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamped at 0: start(2500) publishes 2500, 1500, 500 and then 0, four calls over
            // three seconds.
            remain = Math.max(remain - 1000, 0);
            publish();
        }
    };

    public static QuitTimer get() {
        return INSTANCE;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void start(long milli) {
        // Removes any tick still queued, so a restart never leaves two count-downs running.
        stop();
        isTimerStart = true;
        remain = Math.max(milli, 0);
        publish();
    }

    private void publish() {
        if (remain == 0) {
            isTimerStart = false;
        } else {
            handler.postDelayed(tick, 1000);
        }
        if (listener != null) {
            listener.onTimer(remain);
        }
    }

    /**
     * Only cancels the pending tick; remain and isTimerStart keep their values.
     */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    public interface OnTimerListener {
        /**
         * @param remain milliseconds left, 0 when the time is up
         */
        void onTimer(long remain);
    }
}
