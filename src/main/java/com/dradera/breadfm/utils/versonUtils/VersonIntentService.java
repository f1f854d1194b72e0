/*
 * Bound service that starts a download as soon as a client binds. onBind reads the URL extra,
 * starts a worker thread running download(), and returns a DownloadBinder through which the client
 * reaches the service to register its listener. download() streams the OkHttp response body into a
 * fixed file in the APK folder and posts progress fractions to the main thread as bytes arrive. It
 * then posts 2 as a done signal and launches the package installer through a FileProvider URI. The
 * listener is read on the main thread when each post runs, so a listener registered after binding
 * still receives the later updates.
 */
package com.dradera.breadfm.utils.versonUtils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.dradera.breadfm.http.HttpInterceptor;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK named by the "download_url" extra of the binding intent into the APK
 * folder, reports the progress (0..1, then 2 when done) and opens the installer.
 */
public class VersonIntentService extends Service {
    /**
     * Fixed file name, so each download overwrites the previous APK file.
     */
    private static final String APK_NAME = "breadfm.apk";
    /**
     * Bound to the main looper so listener callbacks always run on the UI thread, whatever thread
     * the download runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgress(float fraction);
    }

    public class DownloadBinder extends Binder {
        public VersonIntentService getService() {
            return VersonIntentService.this;
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every onBind call starts a new download thread, and the binder is returned without
        // waiting for that thread.
        final String url = intent.getStringExtra("download_url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        return new DownloadBinder();
    }

    private void download(String url) {
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).build();
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx code or a missing body only logs the code and returns. progress(2) and
            // install are never reached in that case, so the listener never receives the done
            // value.
            if (!response.isSuccessful() || body == null) {
                MyLogger.i("VersonIntentService", "download failed---" + response.code());
                response.close();
                return;
            }
            File apk = new File(FileUtils.getApkDir(), APK_NAME);
            // contentLength is -1 when the server sends no length. In that case no fractional
            // progress is posted, only the final 2.
            long total = body.contentLength();
            long read = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                if (total > 0) {
                    // Example: with total 4,000,000 and read 1,000,000 this posts 0.25; reaching
                    // the total posts 1.0.
                    progress((float) read / total);
                }
            }
            out.close();
            response.close();
            // 2 lies outside the 0..1 fraction range, so a listener can tell completion apart from
            // progress.
            progress(2);
            install(apk);
        } catch (Exception e) {
            MyLogger.e(e);
        }
    }

    private void progress(final float fraction) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(fraction);
                }
            }
        });
    }

    private void install(File apk) {
        try {
            // The authority is the package name plus ".fileprovider" and has to match a declared
            // FileProvider; otherwise getUriForFile throws and the failure is only logged.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            // NEW_TASK is needed because the activity is started from a Service, not an Activity.
            // GRANT_READ_URI_PERMISSION lets the installer read the content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            MyLogger.e(e);
        }
    }
}
