/*
 * Fills anchor rows with a circle-cropped avatar, the name, follow and fan counts, and a follow
 * button whose label and background reflect the entry's follow state. Taps on the avatar and the
 * button are not handled here. They are registered as child clicks and reach whatever item-child
 * click listener the owner sets on the adapter.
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

public class HotAnchorAdapter extends BaseQuickAdapter<IndexAnchorBean.ResultBean,BaseViewHolder> {
    private Context context;
    public HotAnchorAdapter(Context context,@Nullable List<IndexAnchorBean.ResultBean> data) {
        super(R.layout.item_hot_anchor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexAnchorBean.ResultBean data) {
        Glide.with(context).load(data.getAvatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
        baseViewHolder.setText(R.id.tv_anchor_name,data.getAnchor_name());
        baseViewHolder.setText(R.id.tv_follows,data.getFollows());
        baseViewHolder.setText(R.id.tv_fans,data.getFans());
        // Only the value 1 counts as followed; 0 or any other value shows the follow prompt with
        // its own background.
        if (data.getIs_follow() == 1) {
            baseViewHolder.setText(R.id.tv_focus,"已关注");
            baseViewHolder.setBackgroundRes(R.id.tv_focus,R.drawable.shape_corner_attented);
        }else {
            baseViewHolder.setText(R.id.tv_focus,"+关注");
            baseViewHolder.setBackgroundRes(R.id.tv_focus,R.drawable.shape_corner_attention);
        }
        // Registering on each bind ties these child views to the holder's current position for the
        // adapter's child click callback.
        baseViewHolder.addOnClickListener(R.id.iv_avatar);
        baseViewHolder.addOnClickListener(R.id.tv_focus);
    }
}
