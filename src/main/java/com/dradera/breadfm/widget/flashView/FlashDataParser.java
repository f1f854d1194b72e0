/*
 * Groups the types FlashView uses to report playback: the START and STOP event kinds, the
 * immutable data that names the animation and the loop count it was asked for, and the callback
 * interface that receives both.
 */
package com.dradera.breadfm.widget.flashView;

/**
 * Events of a FlashView animation and the callback that hears them.
 */
public class FlashDataParser {

    public enum FlashViewEvent {
        START, STOP
    }

    /**
     * What a FlashView event is about: the animation and how many loops it was asked for.
     */
    public static class FlashViewEventData {
        public final String animName;
        public final int loopTimes;

        FlashViewEventData(String animName, int loopTimes) {
            this.animName = animName;
            this.loopTimes = loopTimes;
        }
    }

    public interface IFlashViewEventCallback {
        void onEvent(FlashViewEvent e, FlashViewEventData data);
    }
}
