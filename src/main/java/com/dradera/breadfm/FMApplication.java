/*
 * Sets up process-wide state once at start. It stores the application context for static access
 * through getContext(), initialises the image library, primes the HTTP client and creates the
 * shared downloadManager. Any code that reads getContext() or downloadManager before onCreate has
 * run gets null.
 */
package com.dradera.breadfm;

import android.app.Application;
import android.content.Context;

import com.dradera.breadfm.http.HttpClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.service.xutilsdownload.DownloadService;

/**
 * The application object: holds the app context and the shared download manager.
 */
public class FMApplication extends Application {

    private static Context context;
    public static DownloadManager downloadManager;
    /**
     * Release builds ask the server for the latest version at start.
     */
    public static boolean isReleaseVersion = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity alive; the download manager below needs it, so it is assigned first.
        context = getApplicationContext();
        // The banners' pages are Fresco's SimpleDraweeView, which needs Fresco set up first.
        Fresco.initialize(this);
        // Loading http.HttpClient runs its static block, which gives OkHttpUtils its shared client
        // (timeouts and HttpInterceptor) before any request is made through OkHttpUtils.
        new HttpClient();
        downloadManager = DownloadService.getDownloadManager(context);
    }

    public static Context getContext() {
        return context;
    }
}
