/*
 * Gives out one shared DownloadManager, created on first request; synchronized so two threads
 * cannot both create one, and built with the application context so the static field holds no
 * activity.
 */
package com.dradera.breadfm.service.xutilsdownload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Holds the one DownloadManager of the app.
 */
public class DownloadService extends Service {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext());
        }
        return downloadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
