package com.dradera.breadfm.bean;

/**
 * Reply of the albums the user may like.
 */
public class ListenBean extends ChannelBookBean {
}
