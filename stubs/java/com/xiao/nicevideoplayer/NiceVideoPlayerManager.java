// Stand-in for NiceVideoPlayer (NiceVideoPlayerManager), written for this project.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** Nothing ever plays here, so there is no player to release. */
    public void releaseNiceVideoPlayer() {
    }
}
