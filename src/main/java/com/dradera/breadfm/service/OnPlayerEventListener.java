/*
 * Callbacks of AudioPlayer; onPublish fires every 300 ms while playing and again after each seek,
 * onBufferingUpdate whenever MediaPlayer reports buffering.
 */
package com.dradera.breadfm.service;

import com.dradera.breadfm.bean.Music;

/**
 * Events of the AudioPlayer.
 */
public interface OnPlayerEventListener {

    /**
     * The track being played changed.
     */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /**
     * Play position in milliseconds, published while playing.
     */
    void onPublish(int progress);

    /**
     * Buffered part of the track, in percent.
     */
    void onBufferingUpdate(int percent);
}
