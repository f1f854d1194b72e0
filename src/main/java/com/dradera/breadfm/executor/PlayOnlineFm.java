/*
 * Builds a playable Music from an online episode bean for PlayFm and passes 2 as the step count.
 * getPlayInfo fills in the title, the anchor as artist, the album, the ids and the section index.
 * It fetches the album cover in the background only when the file is absent and a cover URL
 * exists; otherwise it increments mCounter directly. It then sets the cover path, stream URL and
 * duration and calls checkCounter for the info step. The cover request calls checkCounter again
 * when it finishes, whether it succeeded or failed.
 */
package com.dradera.breadfm.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.http.HttpCallback;
import com.dradera.breadfm.http.HttpClient;
import com.dradera.breadfm.utils.FileUtils;

import java.io.File;

/**
 * <p/>
 * Describe:网络获取的曲目信息
 */
public abstract class PlayOnlineFm extends PlayFm {
    private OnlineFmBean mOnlineFmBean;
    private String album_id;
    private String coverPath;

    public PlayOnlineFm(Activity activity, OnlineFmBean onlineFmBean, String album_id, String coverPath) {
        super(activity, 2);
        mOnlineFmBean = onlineFmBean;
        this.album_id = album_id;
        this.coverPath = coverPath;
    }

    @Override
    protected void getPlayInfo() {
        String title = mOnlineFmBean.getName();
        String artist = mOnlineFmBean.getAlbum().getAnchor();
        String section_id = mOnlineFmBean.getSection_id();
        // The section index becomes the song id, while the section id becomes the music id.
        int  songId = mOnlineFmBean.getSection_index();

        music = new Music();
        music.setType(1);
        music.setTitle(title);
        music.setArtist(artist);
        music.setAlbum(mOnlineFmBean.getAlbum().getName());
        // Long.valueOf throws NumberFormatException if the album id or section id is not numeric.
        music.setAlbumId(Long.valueOf(album_id));
        music.setId(Long.valueOf(section_id));
        music.setSongId(Long.valueOf(songId));

        String albumFileName = FileUtils.getAlbumFileName(mOnlineFmBean.getAlbum().getName());
        File file = new File(FileUtils.getAlbumDir(), albumFileName);

        if (!file.exists() && !TextUtils.isEmpty(coverPath)) {
            downloadAlbum(coverPath, albumFileName);
        } else {
            mCounter++;
        }

        // The cover path points at the expected local file even while the fetch is still running
        // or after it fails.
        music.setCoverPath(file.getPath());
        music.setPath(mOnlineFmBean.getMp3Url());
        // The bean's duration is multiplied by 1000, so 240 becomes 240000.
        music.setDuration(mOnlineFmBean.getDurationtime()*1000);
        KLog.e("music", JSON.toJSON(music));
        checkCounter();
    }

    private void downloadAlbum(String coverPath, String fileName) {
        HttpClient.downloadFile(coverPath, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onFinish() {
                checkCounter();
            }
        });
    }
}
