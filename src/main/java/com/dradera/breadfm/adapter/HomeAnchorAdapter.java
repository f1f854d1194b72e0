/*
 * Lists anchors with avatar, name and a follow button whose text and background reflect the follow
 * state. Taps on the whole row and on the follow button are reported through the adapter's
 * item-child click listener rather than handled here.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.IndexAnchorBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 首页主播
 */

public class HomeAnchorAdapter extends BaseQuickAdapter<IndexAnchorBean.ResultBean, BaseViewHolder> {


    private Context context;

    public HomeAnchorAdapter(Context context, @Nullable List<IndexAnchorBean.ResultBean> list) {
        super(R.layout.item_home_hot_anchor, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexAnchorBean.ResultBean item) {
        Glide.with(context).load(item.getAvatar()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_anchor, item.getAnchor_name());
        // Only the value 1 counts as followed; any other value shows the follow prompt and its
        // style.
        if (item.getIs_follow() == 1) {
            helper.setText(R.id.tv_focus, "已关注");
            helper.setBackgroundRes(R.id.tv_focus,R.drawable.shape_corner_attented);
        } else {
            helper.setText(R.id.tv_focus, "+关注");
            helper.setBackgroundRes(R.id.tv_focus,R.drawable.shape_corner_attention);
        }
        // Both ids are registered on every bind, so a recycled row keeps reporting its clicks.
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.tv_focus);
    }
}
