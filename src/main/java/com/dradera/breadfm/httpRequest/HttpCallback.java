/*
 * Receives an asynchronous result through onSuccess or onFail, with an optional onFinish hook.
 */
package com.dradera.breadfm.httpRequest;

public abstract class HttpCallback<T> {
    public abstract void  onSuccess(T t);
    public abstract void  onFail(Exception e);
    public  void onFinish(){
    }
}
