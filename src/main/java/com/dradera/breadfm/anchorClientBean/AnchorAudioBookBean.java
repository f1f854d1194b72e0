package com.dradera.breadfm.anchorClientBean;

import com.dradera.breadfm.bean.ChannelBookBean;

/**
 * Reply of anchor_book/{anchorId}: the anchor's audio books; the same shape as ChannelBookBean.
 */
public class AnchorAudioBookBean extends ChannelBookBean {
}
