package com.dradera.breadfm.bean;

/**
 * Reply of the picture beside the hot tags, and where a tap leads; the same shape as HomeHotTagBean.
 */
public class HomeHotTagAdBean extends HomeHotTagBean {
}
