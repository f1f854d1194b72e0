// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), written for this project.
package com.tencent.qcloud.tim.uikit.component;

/** Plays voice messages; the chat here shows text only, so nothing is ever playing. */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; TUIKit's player stops the current playback.
     */
    public void stopPlay() {
    }
}
