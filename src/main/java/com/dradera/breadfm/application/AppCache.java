/*
 * Process-wide singleton holding two mutable collections that callers read and change in place.
 * get() returns the one instance, which is created when the class loads.
 */
package com.dradera.breadfm.application;

import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.executor.DownloadMusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache shared by the local-music screens: the scanned local tracks, and the system
 * downloads in progress keyed by their download id.
 */
public class AppCache {

    private static final AppCache INSTANCE = new AppCache();

    /**
     * Both getters return the live collections, never copies, so every screen sees the same
     * contents.
     */
    private final List<Music> localMusicList = new ArrayList<>();
    private final Map<Long, DownloadMusicInfo> downloadList = new HashMap<>();

    public static AppCache get() {
        return INSTANCE;
    }

    public List<Music> getLocalMusicList() {
        return localMusicList;
    }

    public Map<Long, DownloadMusicInfo> getDownloadList() {
        return downloadList;
    }
}
