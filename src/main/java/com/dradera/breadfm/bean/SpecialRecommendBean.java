package com.dradera.breadfm.bean;

/**
 * Reply of the specials of the home page.
 */
public class SpecialRecommendBean extends HomeHotTagBean {
}
