package com.dradera.breadfm.enums;

/**
 * Load states, in order: in progress, succeeded, failed.
 */
public enum LoadStateEnum {


    LOADING,            //正在加载中
    LOAD_SUCCESS,       //加载成功
    LOAD_FAIL           //加载失败
}
