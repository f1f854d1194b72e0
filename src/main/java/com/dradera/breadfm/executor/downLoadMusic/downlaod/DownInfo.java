/*
 * Per-download record: the chapter and savePath are fixed at construction, while length, progress
 * and state are written by HttpDownManager as bytes arrive and are read by the UI. Their setters
 * are package-private, so only code in this package changes them; outside callers set just
 * position and listener.
 */
package com.dradera.breadfm.executor.downLoadMusic.downlaod;

import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.executor.downLoadMusic.listener.HttpProgressOnNextListener;

/**
 * One HttpDownManager download: the online chapter (its mp3Url is fetched), where it is saved and
 * how far it got.
 */
public class DownInfo {

    private OnlineFmBean onlineFmBean;
    private String savePath;
    /**
     * Expected total bytes: the bytes already on disk plus the response's content length, set once
     * a response arrives.
     */
    private long countLength;
    /**
     * Bytes saved so far; it starts at 0 and becomes the Range offset when the download is started
     * again.
     */
    private long readLength;
    private DownState state;
    /**
     * Handed back to the listener through onComplete when the download finishes.
     */
    private int position;
    private HttpProgressOnNextListener<DownInfo> listener;

    public DownInfo(OnlineFmBean onlineFmBean, String savePath) {
        this.onlineFmBean = onlineFmBean;
        this.savePath = savePath;
    }

    public OnlineFmBean getOnlineFmBean() {
        return onlineFmBean;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getCountLength() {
        return countLength;
    }

    void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownState getState() {
        return state;
    }

    void setState(DownState state) {
        this.state = state;
    }

    int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    HttpProgressOnNextListener<DownInfo> getListener() {
        return listener;
    }

    public void setListener(HttpProgressOnNextListener<DownInfo> listener) {
        this.listener = listener;
    }
}
