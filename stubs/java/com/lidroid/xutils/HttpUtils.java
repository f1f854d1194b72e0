// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: downloads over OkHttp 3.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;

/**
 * Starts file downloads. At most three run at once; the others wait in state WAITING.
 */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xUtils-download");
            t.setDaemon(true);
            return t;
        }
    });

    private final OkHttpClient client;

    public HttpUtils() {
        this(new OkHttpClient());
    }

    public HttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /**
     * autoResume continues a partly written target with a Range request; autoRename renames the
     * finished file to the name the server gives in Content-Disposition.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<>(client, url, target, autoResume, autoRename, callback);
        handler.executeOn(EXECUTOR);
        return handler;
    }
}
