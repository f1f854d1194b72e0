/*
 * Singleton that runs one OkHttp call per DownInfo and resumes from readLength through a Range
 * header. The calls map holds what is running: startDown adds an entry, and finish, failure, pause
 * and stop remove it, so any download except a finished one can be started again. Bytes are copied
 * on OkHttp's worker thread. onStart, onPuase and onStop run on the caller's thread; every other
 * listener call is posted to the main looper.
 */
package com.dradera.breadfm.executor.downLoadMusic.downlaod;

import android.os.Handler;
import android.os.Looper;

import com.dradera.breadfm.executor.downLoadMusic.listener.HttpProgressOnNextListener;
import com.dradera.breadfm.http.HttpInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the mp3 of each DownInfo into its save path over OkHttp, continuing a paused file
 * where it stopped. Listener events arrive on the main thread.
 */
public class HttpDownManager {

    private static final HttpDownManager INSTANCE = new HttpDownManager();

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).build();
    /**
     * Lets worker-thread results reach listeners on the main thread, where they can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The downloads running now.
     */
    private final Map<DownInfo, Call> calls = new HashMap<>();

    public static HttpDownManager getInstance() {
        return INSTANCE;
    }

    public void startDown(final DownInfo info) {
        // Ignores a DownInfo that already has a running call or has finished, so a second call
        // never opens a second stream onto the same file.
        if (calls.containsKey(info) || info.getState() == DownState.FINISH) {
            return;
        }
        info.setState(DownState.START);
        final HttpProgressOnNextListener<DownInfo> listener = info.getListener();
        if (listener != null) {
            listener.onStart();
        }
        // Requests bytes from readLength onward: a fresh download sends bytes=0- and gets the
        // whole file, and one stopped after 1000 bytes sends bytes=1000-.
        Request request = new Request.Builder().url(info.getOnlineFmBean().getMp3Url())
                .header("Range", "bytes=" + info.getReadLength() + "-")
                .build();
        Call call = client.newCall(request);
        // Registered before enqueue, so a pause or stop issued right away finds the call to
        // cancel.
        calls.put(info, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call was ended by pause or stop, which already set the state and
                // told the listener, so no error is reported.
                if (call.isCanceled()) {
                    return;
                }
                handler.post(() -> {
                    // The map and the state change inside the posted runnable, so they run on the
                    // main thread.
                    calls.remove(info);
                    info.setState(DownState.ERROR);
                    if (info.getListener() != null) {
                        info.getListener().onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // IO errors from the copy loop take the same path as network failures,
                    // including the cancel check, and the response is closed either way.
                    save(call, response, info);
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Call call, Response response, final DownInfo info) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        // 206: the server continues the file; 200: it sends the whole file again.
        boolean append = response.code() == 206;
        // With 4000 bytes saved, a 206 carrying 6000 more gives read 4000 and a total of 10000; a
        // 200 resets read to 0 and the file is overwritten, not appended.
        long read = append ? info.getReadLength() : 0;
        info.setCountLength(read + response.body().contentLength());
        info.setState(DownState.DOWN);
        File file = new File(info.getSavePath());
        // Creates any missing folders on the save path before the file is opened.
        file.getParentFile().mkdirs();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buf = new byte[8192];
            int n;
            // Checks for cancellation after each 8 KB read, so a pause stops writing within one
            // buffer; what was written stays on disk for the next Range request.
            while ((n = in.read(buf)) != -1 && !call.isCanceled()) {
                out.write(buf, 0, n);
                read += n;
                info.setReadLength(read);
                // A final copy is needed because read keeps changing while the posted runnable
                // waits to run.
                final long readLength = read;
                handler.post(() -> {
                    if (info.getListener() != null) {
                        info.getListener().updateProgress(readLength, info.getCountLength());
                    }
                });
            }
        } finally {
            // Closes the file even when reading throws, before the error reaches onFailure.
            out.close();
        }
        // A paused or stopped download returns here without the finish callbacks.
        if (call.isCanceled()) {
            return;
        }
        handler.post(() -> {
            calls.remove(info);
            info.setState(DownState.FINISH);
            if (info.getListener() != null) {
                // onNext hands over the finished DownInfo first, then onComplete passes its
                // position.
                info.getListener().onNext(info);
                info.getListener().onComplete(info.getPosition());
            }
        });
    }

    public void pause(DownInfo info) {
        // Removes and cancels the call before the listener hears of it; readLength is kept, so the
        // next startDown resumes from there.
        cancel(info, DownState.PAUSE);
        if (info.getListener() != null) {
            info.getListener().onPuase();
        }
    }

    /**
     * Stops the download and deletes what was saved of it.
     */
    public void deleteDown(DownInfo info) {
        stop(info);
        // The file is deleted after the call is cancelled, and readLength is reset so a later
        // start asks for the whole file again.
        new File(info.getSavePath()).delete();
        info.setReadLength(0);
    }

    public void pauseAll() {
        // Loops over a copy because pause removes entries from calls while the loop runs.
        for (DownInfo info : new ArrayList<>(calls.keySet())) {
            pause(info);
        }
    }

    public void stopAllDown() {
        for (DownInfo info : new ArrayList<>(calls.keySet())) {
            stop(info);
        }
    }

    private void stop(DownInfo info) {
        cancel(info, DownState.STOP);
        if (info.getListener() != null) {
            info.getListener().onStop();
        }
    }

    /**
     * Also used when no call is running, in which case only the state changes.
     */
    private void cancel(DownInfo info, DownState state) {
        Call call = calls.remove(info);
        if (call != null) {
            call.cancel();
        }
        info.setState(state);
    }
}
