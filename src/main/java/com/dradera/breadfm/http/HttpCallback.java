/*
 * Receives an HttpClient request's outcome; overriding onFinish is optional.
 */
package com.dradera.breadfm.http;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T bean);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }
}
