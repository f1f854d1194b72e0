/*
 * Holds a refresh flag and a Music reference, both stored unchanged by the constructor and exposed
 * only through getters, so the event cannot change after it is built.
 */
package com.dradera.breadfm.event;

import com.dradera.breadfm.bean.Music;

/**
 * Asks the album page to mark the track now playing, fixed at construction.
 */
public class RefreshBookInfoEvent {
    private boolean refreshBookInfo;
    private Music music;

    public RefreshBookInfoEvent(boolean refreshBookInfo, Music music) {
        this.refreshBookInfo = refreshBookInfo;
        this.music = music;
    }

    public boolean isRefreshBookInfo() {
        return refreshBookInfo;
    }

    public Music getMusic() {
        return music;
    }
}
