package com.dradera.breadfm.bean;

/**
 * Reply of a live search; the same shape as LiveListBean.
 */
public class SearchLiveListBean extends LiveListBean {
}
