package com.dradera.breadfm.EntityBean;

/**
 * Reply of GET app_shareinfo.
 */
public class ShareInfoBean {
}
