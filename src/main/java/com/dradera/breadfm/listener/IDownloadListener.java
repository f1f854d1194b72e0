/*
 * Callbacks for a download's lifecycle: onChildResume and onChildComplete take a block id,
 * onProgress an increment, and onStart, onResume and onStop totals.
 */
package com.dradera.breadfm.listener;

import java.net.HttpURLConnection;

/**
 * Des:下载监听
 */

public interface IDownloadListener {

    void onStart(long total);

    void onPreDownload(HttpURLConnection connection);

    void onChildResume(long blockId);

    void onResume(long totalCompleted);

    void onChildComplete(long blockId);

    void onComplete();

    void onStop(long totalCompleted);

    void onProgress(long increaseSize);

    void onCancel();

    void onFail();
}
