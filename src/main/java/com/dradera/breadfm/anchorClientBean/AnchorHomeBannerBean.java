package com.dradera.breadfm.anchorClientBean;

import com.dradera.breadfm.bean.HomeBannerBean;

/**
 * Reply of anchor_index_banner: banners of the anchor client's home page; the same shape as HomeBannerBean.
 */
public class AnchorHomeBannerBean extends HomeBannerBean {
}
