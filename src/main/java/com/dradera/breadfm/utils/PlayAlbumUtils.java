/*
 * Singleton between album screens and AudioPlayer: setPlayAlbumList only appends a chapter to the
 * player's list without playing it, while playAlbum hands the chapter to addAndPlay and then
 * persists it through SPUtils.
 */
package com.dradera.breadfm.utils;

import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.service.AudioPlayer;

/**
 * Fills the player's list with an album's chapters and starts one of them; the started chapter is
 * saved ("musicData"/"musicBean") so the home screen can offer it again after a restart.
 */
public class PlayAlbumUtils {
    private static PlayAlbumUtils instance;

    public static PlayAlbumUtils getInstatnce() {
        if (instance == null) {
            instance = new PlayAlbumUtils();
        }
        return instance;
    }

    /**
     * 把章节加入播放列表
     */
    public void setPlayAlbumList(Music music) {
        AudioPlayer.get().getMusicList().add(music);
    }

    /**
     * 播放列表中的章节
     */
    public void playAlbum(Music music) {
        AudioPlayer.get().addAndPlay(music);
        // SPUtils stores the class name beside the JSON, so getBeanFromSp(context, "musicData",
        // "musicBean") rebuilds a Music object.
        SPUtils.putBeanToSp(UIUtils.getContext(), "musicData", "musicBean", music);
    }
}
