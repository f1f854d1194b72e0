/*
 * Binds home-page banner pages: for every page BGABanner shows, Glide loads the item's image URL
 * into the page's ImageView with the shared normal request options, the same options the other
 * banner adapters apply.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.bean.HomeBannerBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

/**
 * Fills one page of the home banner with the item's image.
 */
public class HomeBannerAdapter implements BGABanner.Adapter<ImageView, HomeBannerBean.ResultBean> {
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerBean.ResultBean model, int position) {
        Glide.with(itemView.getContext()).load(model.getImage())
                .apply(GlideRequestOptions.getInstance().normalRequestOption()).into(itemView);
    }
}
