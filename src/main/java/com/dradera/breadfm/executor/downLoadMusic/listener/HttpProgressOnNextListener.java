/*
 * Subclasses must handle start, progress, finish and completion, while error, pause and stop
 * default to doing nothing.
 */
package com.dradera.breadfm.executor.downLoadMusic.listener;

/**
 * Events of one HttpDownManager download, delivered on the main thread.
 */
public abstract class HttpProgressOnNextListener<T> {

    /**
     * The download finished; the item is handed over.
     */
    public abstract void onNext(T t);

    public abstract void onStart();

    /**
     * Called after onNext with the position the item was given.
     */
    public abstract void onComplete(int position);

    /**
     * Receives the bytes saved so far and the expected total.
     */
    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }

    public void onPuase() {
    }

    public void onStop() {
    }
}
