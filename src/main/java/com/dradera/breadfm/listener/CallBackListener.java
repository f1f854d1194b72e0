/*
 * Receives typed success data, an error message string, or an end signal.
 */
package com.dradera.breadfm.listener;

/**
 * des:网络请求回调接口
 */
public interface CallBackListener<T> {
    void onRequestSucess(T data);

    void onError(String error);

    void onOver();
}
