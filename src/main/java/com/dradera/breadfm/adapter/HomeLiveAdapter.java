/*
 * Lists live rooms with cover, title, anchor name and visitor count. No click handling is set
 * here.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.HomeIndexLivingBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 直播列表
 */

public class HomeLiveAdapter extends BaseQuickAdapter<HomeIndexLivingBean.ResultBean, BaseViewHolder> {

    private Context context;

    public HomeLiveAdapter(Context context, @Nullable List<HomeIndexLivingBean.ResultBean> list) {
        super(R.layout.item_home_live, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexLivingBean.ResultBean item) {

        Glide.with(context).load(item.getCover()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_live_title, item.getTitle());
        helper.setText(R.id.tv_live_anchor_name, item.getAnchor_name());
        // The visitor count gets a suffix, e.g. 120 shows as "120人".
        helper.setText(R.id.tv_live_visit_count, item.getVisit_count() + "人");

    }
}
