/*
 * Binds each comment on a timeline post: the commenter's avatar, name, time, comment text and
 * praise count, with the praise icon set from the comment's praise status. A tap on the praise
 * icon goes to the adapter's child-click listener, so the host handles it.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.TimeLineCommentBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class DynamicCommentsAdapter extends BaseQuickAdapter<TimeLineCommentBean.ResultBean, BaseViewHolder> {

    private Context context;

    public DynamicCommentsAdapter(Context context, @Nullable List<TimeLineCommentBean.ResultBean> data) {
        super(R.layout.item_dynamic_comments, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeLineCommentBean.ResultBean bean) {
        Glide.with(context).load(bean.getUser_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, bean.getUser_name());
        helper.setText(R.id.tv_datetime, bean.getCtime());
        helper.setText(R.id.tv_content, bean.getComment());

        helper.setText(R.id.tv_praise_num, bean.getPraise_num());
        ImageView zanImageView = helper.getView(R.id.iv_zan);
        //点赞
        helper.addOnClickListener(R.id.iv_zan);

        // The status is compared as a string. Exactly "0" shows the white icon; anything else,
        // including null, shows the red one.
        zanImageView.setImageResource(TextUtils.equals(bean.getPraise_status(), "0") ? R.drawable.icon_criticism_zan_white : R.drawable.icon_criticism_zan_red);
    }
}
