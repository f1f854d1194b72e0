// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: one file download over OkHttp 3.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into target on a worker thread. Callbacks, and the state changes that go with
 * them, happen on the main thread in order: onStart (STARTED), onLoading (LOADING),
 * then onSuccess (SUCCESS) or onFailure (FAILURE). cancel() makes the state CANCELLED at once and
 * reports onCancelled; nothing else is reported after it.
 */
public class HttpHandler<T> {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final String url;
    private final String target;
    private final boolean autoResume;
    private final boolean autoRename;
    private final RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;
    private volatile boolean cancelled;
    private volatile Call call;
    private Future<?> future;

    public HttpHandler(OkHttpClient client, String url, String target, boolean autoResume, boolean autoRename,
                       RequestCallBack<T> callBack) {
        this.client = client;
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.callBack = callBack;
    }

    public void executeOn(ExecutorService executor) {
        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    public State getState() {
        return state;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    public void cancel() {
        if (cancelled || state == State.SUCCESS || state == State.FAILURE) {
            return;
        }
        cancelled = true;
        state = State.CANCELLED;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (future != null) {
            future.cancel(false);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    private void deliver(final State newState, final Runnable toCallBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                state = newState;
                if (callBack != null) {
                    toCallBack.run();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void download() {
        if (cancelled) {
            return;
        }
        deliver(State.STARTED, new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        Response response = null;
        try {
            File file = new File(target);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long existing = autoResume && file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (existing > 0) {
                builder.header("Range", "bytes=" + existing + "-");
            }
            call = client.newCall(builder.build());
            if (cancelled) {
                return;
            }
            response = call.execute();
            // 416 on a resumed file: it is already complete.
            if (!(existing > 0 && response.code() == 416)) {
                if (!response.isSuccessful()) {
                    throw new HttpException(response.code() + " " + response.message());
                }
                boolean append = existing > 0 && response.code() == 206;
                long current = append ? existing : 0;
                long length = response.body().contentLength();
                long total = length < 0 ? -1 : current + length;
                byte[] buf = new byte[8192];
                long lastReport = 0;
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (cancelled) {
                            return;
                        }
                        out.write(buf, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        // The 200 ms spacing is fixed here, whereas xUtils spaces onLoading calls
                        // by the callback's rate, 1000 ms unless set.
                        if (now - lastReport >= 200 || current == total) {
                            lastReport = now;
                            reportLoading(total, current);
                        }
                    }
                } finally {
                    out.close();
                }
                if (total < 0) {
                    reportLoading(current, current);
                }
                if (autoRename) {
                    file = renameByResponse(file, response);
                }
            }
            final ResponseInfo<T> info = new ResponseInfo<>((T) file);
            deliver(State.SUCCESS, new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(info);
                }
            });
        } catch (final Exception e) {
            if (cancelled) {
                return;
            }
            final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
            deliver(State.FAILURE, new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(error, e.getMessage());
                }
            });
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void reportLoading(final long total, final long current) {
        deliver(State.LOADING, new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    /** Renames the file to the name in Content-Disposition, when the server sends one. */
    private static File renameByResponse(File file, Response response) {
        String disposition = response.header("Content-Disposition");
        int at = disposition == null ? -1 : disposition.indexOf("filename=");
        if (at < 0) {
            return file;
        }
        String name = disposition.substring(at + "filename=".length());
        int semicolon = name.indexOf(';');
        if (semicolon >= 0) {
            name = name.substring(0, semicolon);
        }
        name = name.replace("\"", "").trim();
        File renamed = new File(file.getParentFile(), name);
        if (name.isEmpty() || name.contains("/") || renamed.equals(file) || !file.renameTo(renamed)) {
            return file;
        }
        return renamed;
    }
}
