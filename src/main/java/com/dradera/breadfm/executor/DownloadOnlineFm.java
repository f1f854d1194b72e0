/*
 * Downloads one online episode in two counted steps: the album cover and the mp3. download()
 * fetches the cover only when it is not on disk and a cover URL was given; otherwise it counts
 * that step at once. When it does fetch, the request's onFinish counts the step whether the fetch
 * succeeded or failed. It then builds the shared Music from the bean and the album id and queues
 * the mp3 through downloadMusic unless the file already exists. The mp3 step is counted either
 * way.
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
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.UIUtils;

import java.io.File;

public abstract class DownloadOnlineFm extends DownloadFm {

    private String album_id;
    private DownloadManager downloadManager;
    private OnlineFmBean onlineFmBean;
    private String coverPath;

    public DownloadOnlineFm(Activity activity, DownloadManager downloadManager, String album_id, OnlineFmBean onlineFmBean, String coverPath) {
        // Two steps: one for the cover and one for the mp3, which the paths below each count once.
        super(activity, 2);
        this.downloadManager = downloadManager;
        this.album_id = album_id;
        this.onlineFmBean = onlineFmBean;
        this.coverPath = coverPath;
    }

    @Override
    protected void download() {
        String album = onlineFmBean.getAlbum().getName(); //专辑名称
        // The artist is the book author and the anchor joined by "&".
        String artist = onlineFmBean.getAlbum().getBook_author() + "&" +onlineFmBean.getAlbum().getAnchor();//艺术家

        String section_id = onlineFmBean.getSection_id();//曲目id

        String albumFileName = FileUtils.getAlbumFileName(album);
        File file = new File(FileUtils.getAlbumDir(), albumFileName);

        if (!file.exists() && !TextUtils.isEmpty(coverPath)) {
            downloadAlbum(coverPath, albumFileName);
        } else {
            // A cover that is skipped is counted immediately, so the total of 2 can still be
            // reached.
            mCounter++;
        }

        music = new Music();
        music.setType(1);
        music.setAlbum(album);
        // Long.valueOf throws NumberFormatException if album_id or section_id is not a decimal
        // number.
        music.setAlbumId(Long.valueOf(album_id));
        music.setTitle(onlineFmBean.getName());
        music.setArtist(artist);
        music.setId(Long.valueOf(section_id));
        music.setCoverPath(file.getPath());
        music.setPath(onlineFmBean.getMp3Url());
        // The bean's duration is multiplied by 1000, so 90 becomes 90000.
        music.setDuration(onlineFmBean.getDurationtime()*1000);
        music.setMusicFileSize(onlineFmBean.getFilesize());

        String mp3FileName = FileUtils.getMp3FileName(music.getTitle());
        File file1 = new File(FileUtils.getMusicDir(), mp3FileName);
        if (!file1.exists()) {
            downloadMusic(downloadManager, music.getPath(), music, music.getCoverPath());
            checkCounter();
            KLog.e("download", "music==" + JSON.toJSONString(music));
        } else {
            // An existing mp3 still counts its step, so success can fire without a new download.
            UIUtils.showToast("请勿重复下载");
            checkCounter();
        }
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
