/*
 * Fills each live-list row with the stream picture, the host's avatar, the stream title and the
 * host's name, all read straight from the bean.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveListBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class DiscoverLiveAdapter extends BaseQuickAdapter<LiveListBean.ResultBean, BaseViewHolder> {

    private Context context;

    public DiscoverLiveAdapter(Context context, @Nullable List<LiveListBean.ResultBean> data) {
        super(R.layout.item_discover_live, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ResultBean bean) {
        // The cover uses the shared instance's normal options, while the avatar uses its circle
        // options.
        Glide.with(context).load(bean.getPic_url()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_live_pic));
        Glide.with(context).load(bean.getUser_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_live_user_avatar));
        helper.setText(R.id.tv_live_title, bean.getTitle());
        helper.setText(R.id.tv_live_user_name, bean.getUser_name());
    }
}
