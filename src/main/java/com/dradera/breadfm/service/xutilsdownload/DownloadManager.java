/*
 * Owns every download record: the list in memory and the database table that mirrors it.
 * addNewDownload fills a DownloadInfo, starts an xUtils download whose events pass through a
 * ManagerCallBack, then lists and saves the record; resume, stop and remove act on that record
 * later. ManagerCallBack copies each event into the record, writes it back while the record is
 * still listed, and forwards the event to the screen callback if one is set. Records loaded at
 * startup have no running request until resumeDownload is called.
 */
package com.dradera.breadfm.service.xutilsdownload;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.http.HttpInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chapter downloads: each runs through xUtils' HttpUtils into its target file, and its state
 * and progress are kept in the database so the lists survive a restart.
 */
public class DownloadManager {

    private static final String DB_NAME = "download.db";

    private final DbUtils db;
    private final List<DownloadInfo> downloadInfoList;

    DownloadManager(Context context) {
        // Registered before the database is opened and read, so the chapterBean column of every
        // loaded record converts back into a LoadChapterBean.
        ColumnConverterFactory.registerColumnConverter(LoadChapterBean.class, new LoadChapterConverter());
        db = DbUtils.create(context, DB_NAME);
        List<DownloadInfo> list;
        try {
            list = db.findAll(DownloadInfo.class);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
            list = new ArrayList<>();
        }
        // A null result is treated like a failed read: the manager starts with an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Nothing is running after a restart: unfinished downloads wait to be resumed.
        for (DownloadInfo info : list) {
            // Only finished states survive a restart; any other state becomes CANCELLED in memory
            // and reaches the database only when the record is next saved.
            if (info.state != HttpHandler.State.SUCCESS && info.state != HttpHandler.State.FAILURE) {
                info.state = HttpHandler.State.CANCELLED;
            }
        }
        downloadInfoList = list;
    }

    public List<DownloadInfo> getDownloadInfoList() {
        return downloadInfoList;
    }

    public int getDownloadInfoListCount() {
        return downloadInfoList.size();
    }

    public DownloadInfo getDownloadInfo(int index) {
        return downloadInfoList.get(index);
    }

    /**
     * Downloads a chapter of an album; the audio URL is the chapter's audio path.
     */
    public void addNewDownload(int albumId, String albumName, String albumCover, LoadChapterBean chapterBean, String target,
                               boolean autoResume, boolean autoRename, RequestCallBack<File> callback) throws DbException {
        DownloadInfo info = new DownloadInfo();
        info.albumId = albumId;
        info.albumName = albumName;
        info.albumCover = albumCover;
        info.chapterBean = chapterBean;
        info.fileName = chapterBean.getAudioName();
        addNewDownload(info, chapterBean.getAudioPath(), target, autoResume, autoRename, callback);
    }

    public void addNewDownload(Music music, String url, String album, long duration, String fileSize, String fileName, String target,
                               boolean autoResume, boolean autoRename, RequestCallBack<File> callback) throws DbException {
        DownloadInfo info = new DownloadInfo();
        info.album = album;
        info.duration = duration;
        info.fileSize = fileSize;
        info.fileName = fileName;
        addNewDownload(info, url, target, autoResume, autoRename, callback);
    }

    private void addNewDownload(DownloadInfo info, String url, String target, boolean autoResume, boolean autoRename,
                                RequestCallBack<File> callback) throws DbException {
        info.downloadUrl = url;
        info.fileSavePath = target;
        info.autoResume = autoResume;
        info.autoRename = autoRename;
        // start runs first so the first saved row already holds the request's state; until the add
        // below, ManagerCallBack.save skips the database for this record.
        start(info, callback);
        downloadInfoList.add(info);
        // saveBindingId inserts the row and puts its new key into info.id, so later saveOrUpdate
        // and delete calls hit the same row.
        db.saveBindingId(info);
    }

    private void start(DownloadInfo info, RequestCallBack<File> callback) {
        // Every start builds a new request and a new ManagerCallBack, so resuming replaces the old
        // handler; the URL goes through HttpInterceptor.rewrite each time while the record keeps
        // the original.
        info.handler = new HttpUtils().download(HttpInterceptor.rewrite(info.downloadUrl), info.fileSavePath,
                info.autoResume, info.autoRename, new ManagerCallBack(info, callback));
        info.state = info.handler.getState();
    }

    public void resumeDownload(DownloadInfo info, RequestCallBack<File> callback) throws DbException {
        start(info, callback);
        db.saveOrUpdate(info);
    }

    public void stopDownload(DownloadInfo info) throws DbException {
        // Records restored after a restart have no handler, so there is nothing to cancel and the
        // state is set by hand.
        if (info.handler != null) {
            info.handler.cancel();
            info.state = info.handler.getState();
        } else {
            info.state = HttpHandler.State.CANCELLED;
        }
        db.saveOrUpdate(info);
    }

    public void removeDownload(DownloadInfo info) throws DbException {
        // The record leaves the list before its row is deleted, so events from the cancelled
        // request that arrive after that are not written back.
        if (info.handler != null) {
            info.handler.cancel();
        }
        downloadInfoList.remove(info);
        db.delete(info);
    }

    /**
     * Forgets a finished download (its file is the caller's).
     */
    public void deleteHaveDownload(DownloadInfo info) throws DbException {
        removeDownload(info);
    }

    /**
     * Keeps the download's state and progress, then hands each event on to the screen's callback
     * (with the tag the screen set on this one).
     */
    public class ManagerCallBack extends RequestCallBack<File> {

        private final DownloadInfo downloadInfo;
        /**
         * Not final: setBaseCallBack lets a screen attach to or detach from a running download;
         * null means events only update the record.
         */
        private RequestCallBack<File> baseCallBack;

        private ManagerCallBack(DownloadInfo downloadInfo, RequestCallBack<File> baseCallBack) {
            this.downloadInfo = downloadInfo;
            this.baseCallBack = baseCallBack;
        }

        public RequestCallBack<File> getBaseCallBack() {
            return baseCallBack;
        }

        public void setBaseCallBack(RequestCallBack<File> baseCallBack) {
            this.baseCallBack = baseCallBack;
        }

        /**
         * Every event goes through here: the state is stored, the row rewritten while the record
         * is listed, the userTag copied on, and the result says whether there is a screen callback
         * to forward to.
         */
        private boolean save(HttpHandler.State state) {
            downloadInfo.state = state;
            // A removed download is not written back.
            if (downloadInfoList.contains(downloadInfo)) {
                try {
                    db.saveOrUpdate(downloadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }
            if (baseCallBack != null) {
                baseCallBack.setUserTag(userTag);
            }
            return baseCallBack != null;
        }

        @Override
        public void onStart() {
            if (save(HttpHandler.State.STARTED)) {
                baseCallBack.onStart();
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            // Stored before save so the row written for this event already has the new counts,
            // e.g. total 5000000 and current 1250000 at a quarter done.
            downloadInfo.fileLength = total;
            downloadInfo.progress = current;
            if (save(HttpHandler.State.LOADING)) {
                baseCallBack.onLoading(total, current, isUploading);
            }
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            // The stored path becomes the absolute path of the file actually written, which later
            // readers use instead of the target passed in.
            downloadInfo.fileSavePath = responseInfo.result.getAbsolutePath();
            if (save(HttpHandler.State.SUCCESS)) {
                baseCallBack.onSuccess(responseInfo);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            if (save(HttpHandler.State.FAILURE)) {
                baseCallBack.onFailure(error, msg);
            }
        }

        @Override
        public void onCancelled() {
            if (save(HttpHandler.State.CANCELLED)) {
                baseCallBack.onCancelled();
            }
        }
    }
}
