/*
 * Binds the rows of followed anchors, each showing a circular avatar and the anchor's name.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.UserFollowBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class UserFocusAdapter extends BaseQuickAdapter<UserFollowBean.FollowsBean, BaseViewHolder> {

    private Context context;

    public UserFocusAdapter(Context context, @Nullable List<UserFollowBean.FollowsBean> data) {
        super(R.layout.item_user_focus, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowBean.FollowsBean item) {
        // The avatar uses the circle request options, so it is cropped round whatever shape the
        // source image has.
        Glide.with(context).load(item.getAnchor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getAnchor_name());

    }
}
