/*
 * Record of one download that DownloadManager fills and updates: its package-private fields are
 * written directly by the manager and its callbacks, and screens read them through the getters.
 * Two groups of descriptive fields sit side by side, one filled for album chapters and one by the
 * other addNewDownload form, so either group may be unset.
 */
package com.dradera.breadfm.service.xutilsdownload;

import com.lidroid.xutils.http.HttpHandler;
import com.dradera.breadfm.bean.LoadChapterBean;

import java.io.File;

/**
 * One download, stored by DownloadManager in its database (one row per download; the chapter is
 * kept as JSON through LoadChapterConverter). handler and checked live only in memory.
 */
public class DownloadInfo {

    /**
     * Row key, filled in when DownloadManager first saves the record.
     */
    long id;
    /**
     * Last state the manager saw; a record read back after a restart is never STARTED or LOADING,
     * as the manager turns those into CANCELLED.
     */
    HttpHandler.State state;
    String downloadUrl;
    String fileName;
    String fileSavePath;
    long progress;
    long fileLength;
    boolean autoResume;
    boolean autoRename;

    int albumId;
    String albumName;
    String albumCover;
    LoadChapterBean chapterBean;

    String album;
    String fileSize;
    long duration;

    /**
     * Null until the manager starts this download in the current run, so records restored after a
     * restart have none.
     */
    transient HttpHandler<File> handler;
    private transient boolean checked;

    public HttpHandler.State getState() {
        return state;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    /**
     * Bytes written so far.
     */
    public long getProgress() {
        return progress;
    }

    /**
     * Size of the whole file in bytes, 0 until the server has told it.
     */
    public long getFileLength() {
        return fileLength;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public LoadChapterBean getChapterBean() {
        return chapterBean;
    }

    public String getAlbum() {
        return album;
    }

    public String getFileSize() {
        return fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
