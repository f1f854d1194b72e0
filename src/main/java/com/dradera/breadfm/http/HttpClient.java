/*
 * Wraps OkHttpUtils for two GET requests and turns its callbacks into HttpCallback calls. The
 * static block installs one OkHttpClient the first time this class is used, so later requests made
 * through OkHttpUtils share its timeouts and HttpInterceptor. getMusicDownloadInfo yields a
 * DownloadInfo built from the response, and downloadFile saves the body and yields the File.
 */
package com.dradera.breadfm.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradera.breadfm.EntityBean.DownloadInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpClient {
    static{
        // Connect, read and write limits are each 10 seconds; a request that exceeds one ends in
        // onError.
        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();
        OkHttpUtils.initClient(okHttpClient);

    }

    /**
     * callback is not null-checked, so a null one throws once a result arrives; onAfter fires
     * after onResponse or onError, so onFinish follows either outcome.
     */
    public static void getMusicDownloadInfo(String url, @NonNull final HttpCallback<DownloadInfo> callback) {
        OkHttpUtils.get().url(url).build().execute(new JsonCallback<DownloadInfo>(DownloadInfo.class) {
            @Override
            public void onResponse(DownloadInfo response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFail(e);
            }

            @Override
            public void onAfter(int id) {
                callback.onFinish();
            }
        });
    }

    /**
     * A null callback is allowed: the body is still saved as fileName under filePath, but no
     * result is reported.
     */
    public static void downloadFile(String url, String filePath, String fileName, @Nullable final HttpCallback<File> callback) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filePath, fileName) {
            @Override
            public void onResponse(File response, int id) {
                if (callback != null)
                    callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            // Progress is dropped because HttpCallback has no progress method.
            @Override
            public void inProgress(float progress, long total, int id) {
            }

            @Override
            public void onAfter(int id) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }
}
