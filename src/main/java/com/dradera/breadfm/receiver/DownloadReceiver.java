/*
 * Handles a finished DownloadManager download by looking up its id in the app's cached download
 * list and toasting success. When both the music and cover files exist, it writes title, artist,
 * album and cover tags into the audio file. It then asks the media scanner to index the file and,
 * one second later, posts a "scan_music" event on RxBus.
 */
package com.dradera.breadfm.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.dradera.breadfm.R;
import com.dradera.breadfm.application.AppCache;
import com.dradera.breadfm.executor.DownloadMusicInfo;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.tools.id3.ID3TagUtils;
import com.dradera.breadfm.tools.id3.ID3Tags;

import java.io.File;

/**
 * 下载完成广播接收器
 */
public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Bound to the main looper, so the delayed RxBus post runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing extra yields 0, and an id with no cached entry skips every step below.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadMusicInfo info = AppCache.get().getDownloadList().get(downloadId);
        if (info != null) {
            UIUtils.showToast(context.getString(R.string.download_success, info.getTitle()));

            //写入ID3信息
            String musicPath = info.getMusicPath();
            String coverPath = info.getCoverPath();
            File musicFile = new File(musicPath);
            File coverFile = new File(coverPath);
            Bitmap coverBitmap = BitmapFactory.decodeFile(coverPath);
            // Tags are written only when both paths are non-empty and both files exist; otherwise
            // the file is still scanned, untagged.
            if (!TextUtils.isEmpty(musicPath) && !TextUtils.isEmpty(coverPath) && musicFile.exists() && coverFile.exists()) {
                ID3Tags.Builder builder = new ID3Tags.Builder();
                builder.setCoverFile(coverFile)
                        .setCoverBitmap(coverBitmap)
                        .setTitle(info.getTitle())
                        .setArtist(info.getArtist())
                        .setAlbum(info.getAlbum());
                ID3TagUtils.setID3Tags(musicFile, builder.build(), false);
            }

            // 扫描音乐
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(musicFile)));
            // The one-second delay gives the scan request a head start before "scan_music"
            // subscribers react, but it does not wait for the scan to finish.
            mHandler.postDelayed(() -> RxBus.get().post("scan_music", new Object()), 1000);
        }
    }
}
