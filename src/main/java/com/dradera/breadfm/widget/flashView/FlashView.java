/*
 * View that answers play requests through its event callback without drawing anything. reload only
 * lists the asset directory and logs how many files it holds; the designDPI overload passes
 * straight through to it. play posts a task to the view's message queue that reports START and,
 * for a positive loop count, STOP right away; a count of 0 or less reports only START. The
 * callback is read when the task runs, so a callback set after play but before the task runs still
 * hears the events.
 */
package com.dradera.breadfm.widget.flashView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dradera.breadfm.utils.MyLogger;

import java.io.IOException;

/**
 * Plays a named gift/background animation from the files under assets/&lt;dir&gt;/&lt;name&gt;.
 * Stand-in renderer: this build ships no animation files and draws no frames, so a play reports
 * START and, when it was asked for a limited number of loops, STOP right after; a play of 0 loops
 * (endless) only reports START.
 */
public class FlashView extends View {
    private FlashDataParser.IFlashViewEventCallback eventCallback;

    public FlashView(Context context) {
        this(context, null);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventCallback(FlashDataParser.IFlashViewEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void reload(String flashName, String flashDir) {
        try {
            // An IOException from listing the assets is logged and swallowed, so reload never
            // throws it.
            String[] files = getContext().getAssets().list(flashDir);
            MyLogger.i("FlashView", "reload " + flashDir + "/" + flashName + " files---" + (files == null ? 0 : files.length));
        } catch (IOException e) {
            MyLogger.e(e);
        }
    }

    /**
     * @param designDPI the screen density the animation was drawn for
     */
    public void reload(String flashName, String flashDir, int designDPI) {
        reload(flashName, flashDir);
    }

    /**
     * @param loopTimes 播放次数，0 为一直循环
     */
    public void play(final String animName, final int loopTimes) {
        final FlashDataParser.FlashViewEventData data = new FlashDataParser.FlashViewEventData(animName, loopTimes);
        post(new Runnable() {
            @Override
            public void run() {
                if (eventCallback == null) {
                    return;
                }
                eventCallback.onEvent(FlashDataParser.FlashViewEvent.START, data);
                if (loopTimes > 0) {
                    eventCallback.onEvent(FlashDataParser.FlashViewEvent.STOP, data);
                }
            }
        });
    }
}
