/*
 * Binds each group into a card showing the cover, the owner's avatar, the group name and the
 * owner's name, then styles the join button from the group's status string. Four status values are
 * recognised. A full group gets c999999 text on the bfbfbf background. The other three statuses
 * share cFF7E18 text on the white background and differ only in their label.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.GroupListBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class DiscoverGroupAdapter extends BaseQuickAdapter<GroupListBean.ResultBean, BaseViewHolder> {

    private Context context;

    public DiscoverGroupAdapter(Context context, @Nullable List<GroupListBean.ResultBean> data) {
        super(R.layout.item_discover_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.ResultBean bean) {
        Glide.with(context).load(bean.getCover()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.imageView));
        Glide.with(context).load(bean.getGroup_owner_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_group_owner));
        helper.setText(R.id.tv_group_title, bean.getGroup_name());
        helper.setText(R.id.tv_group_owner, bean.getGroup_owner_name());

        // Matching is exact and case-sensitive. A status outside these four values leaves the
        // button's text and style as they were last bound, because rows are recycled.
        if (bean.getStatus().equals("isfull")) {
            //此群组已满
            helper.setText(R.id.tv_apply_add_group, "此群已满");
            helper.setTextColor(R.id.tv_apply_add_group, context.getResources().getColor(R.color.c999999));
            helper.setBackgroundRes(R.id.tv_apply_add_group, R.drawable.shape_bfbfbf_corner);
        } else if (bean.getStatus().equals("notfull")) {
            // An open group shows the apply label; "joining" and "joined" below use the same
            // colours with their own labels.
            helper.setText(R.id.tv_apply_add_group, "申请加群");
            helper.setTextColor(R.id.tv_apply_add_group, context.getResources().getColor(R.color.cFF7E18));
            helper.setBackgroundRes(R.id.tv_apply_add_group, R.drawable.shape_white_corner);
        } else if (bean.getStatus().equals("joining")) {
            helper.setText(R.id.tv_apply_add_group, "申请中");
            helper.setTextColor(R.id.tv_apply_add_group, context.getResources().getColor(R.color.cFF7E18));
            helper.setBackgroundRes(R.id.tv_apply_add_group, R.drawable.shape_white_corner);
        } else if (bean.getStatus().equals("joined")) {
            helper.setText(R.id.tv_apply_add_group, "已加群");
            helper.setTextColor(R.id.tv_apply_add_group, context.getResources().getColor(R.color.cFF7E18));
            helper.setBackgroundRes(R.id.tv_apply_add_group, R.drawable.shape_white_corner);
        }
    }
}
