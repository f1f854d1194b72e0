/*
 * Prepares an online track's play info by making sure its album cover exists as a local file
 * before play goes on through the PlayMusic base class. The cover's local path is derived from the
 * album name; the cover is downloaded only when that file is missing and a cover URL is given.
 * Otherwise the shared mCounter is bumped at once. checkCounter is then called right away, and
 * once more when a download finishes.
 */
package com.dradera.breadfm.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.httpRequest.HttpCallback;
import com.dradera.breadfm.httpRequest.HttpClient;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;

import java.io.File;

public abstract class PlayOnlineMusic extends PlayMusic {

    public PlayOnlineMusic(Activity activity, Music music) {
        super(activity, 2);
        this.music = music;
    }

    @Override
    protected void getPlayInfo() {
        MyLogger.i("getPlayInfo", JSON.toJSONString(music));
        String coverName = FileUtils.getAlbumFileName(music.getAlbumName()); //获取封面的文件名
        File coverFile = new File(FileUtils.getAlbumDir(), coverName);
        if (!coverFile.exists() && !TextUtils.isEmpty(music.getAlbumCover())) { //需要下载
            downloadAlbum(music.getAlbumCover(), coverName);

        } else {
            mCounter ++ ;
        }
        // The cover field is set to the local path whether or not the file exists yet.
        music.setAlbumCover(coverFile.getPath());    //封面文件路径
        checkCounter();
    }

    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File response) {

            }

            @Override
            public void onFail(Exception e) {

            }

            // Runs after both success and failure, so play preparation goes on even when the cover
            // download fails.
            @Override
            public void onFinish() {
                checkCounter();
            }
        });
    }
}
