package com.dradera.breadfm.anchorClientBean;

import com.dradera.breadfm.bean.ChannelBookBean;

/**
 * Reply of the anchor's recommended books; the same shape as ChannelBookBean.
 */
public class AnchorRecommendBookBean extends ChannelBookBean {
}
