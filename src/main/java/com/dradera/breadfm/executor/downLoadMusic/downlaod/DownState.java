/*
 * States a DownInfo moves through; HttpDownManager refuses to start one already in FINISH.
 */
package com.dradera.breadfm.executor.downLoadMusic.downlaod;

/**
 * State of a DownInfo download.
 */
public enum DownState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
