/*
 * Banner adapter for the recommend page: BGABanner asks it to fill each page, and it loads the
 * IndexBannerData item's image into that page's ImageView.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.bean.IndexBannerData;
import com.dradera.breadfm.utils.GlideRequestOptions;

/**
 * Fills one page of the recommend-page banner with the item's image.
 */
public class HomeIndexBannerAdapter implements BGABanner.Adapter<ImageView, IndexBannerData.ResultBean> {
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, IndexBannerData.ResultBean model, int position) {
        // Glide takes its request from the view's context and applies the shared normal request
        // options.
        Glide.with(itemView.getContext()).load(model.getImage())
                .apply(GlideRequestOptions.getInstance().normalRequestOption()).into(itemView);
    }
}
