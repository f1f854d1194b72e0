/*
 * Banner adapter for the anchor client's home page: BGABanner calls fillBannerItem for each page,
 * and the method loads that item's image URL with Glide.
 */
package com.dradera.breadfm.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.anchorClientBean.AnchorHomeBannerBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

/**
 * Fills one page of the anchor-client banner with the item's image.
 */
public class AnchorHomeBannerAdapter implements BGABanner.Adapter<ImageView, AnchorHomeBannerBean.ResultBean> {
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, AnchorHomeBannerBean.ResultBean model, int position) {
        // into() replaces any earlier load on the same view, so a reused page never ends up with
        // the previous item's picture.
        Glide.with(itemView.getContext()).load(model.getImage())
                .apply(GlideRequestOptions.getInstance().normalRequestOption()).into(itemView);
    }
}
