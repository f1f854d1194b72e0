/*
 * Pairs a Music reference with a playing flag, both stored by the constructor as passed and read
 * only through getters.
 */
package com.dradera.breadfm.event;

import com.dradera.breadfm.bean.Music;

/**
 * The track the player is on and whether it plays, fixed at construction.
 */
public class PlayerEvent {
    private Music music;
    private boolean playing;

    public PlayerEvent(Music music, boolean playing) {
        this.music = music;
        this.playing = playing;
    }

    public Music getMusic() {
        return music;
    }

    public boolean isPlaying() {
        return playing;
    }
}
