package com.dradera.breadfm.bean;

/**
 * Reply of the user's listening history: albums; the same shape as ChannelBookBean.
 */
public class AlbumHistoryBean extends ChannelBookBean {
}
