/*
 * Binds a list of groups to rows showing a circular cover, the group name and a join state taken
 * from the item's status string. "joined" shows an arrow and hides the action label. The other
 * three known states hide the arrow and show the label with their own text.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AnchorUserGroupBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class AnchorGroupAdapter extends BaseQuickAdapter<AnchorUserGroupBean.ResultBean, BaseViewHolder> {

    private Context context;

    public AnchorGroupAdapter(Context context, @Nullable List<AnchorUserGroupBean.ResultBean> data) {
        super(R.layout.item_anchor_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorUserGroupBean.ResultBean item) {
        Glide.with(context)
                .load(item.getCover())
                .apply(GlideRequestOptions.getInstance().circleImgRequestOption())
                .into((ImageView) helper.getView(R.id.iv_group_cover));

        helper.setText(R.id.tv_group_name, item.getGroup_name());

        // The status text picks the row state. For "isfull" the label says the group is full, for
        // "notfull" it offers to apply to join, and for "joining" it says the request is pending.
        // A status that matches no case changes nothing, so a recycled row keeps the visibility
        // and text it had for its previous item.
        switch (item.getStatus()) {
            case "joined":
                // The label is hidden and the arrow shown, since the user is already a member.
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.GONE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.VISIBLE);
                break;
            case "isfull":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                helper.setText(R.id.tv_apply_add_group, "该群已满");
                break;
            case "notfull":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                helper.setText(R.id.tv_apply_add_group, "申请加群");
                break;
            case "joining":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                helper.setText(R.id.tv_apply_add_group, "申请中");
                break;
        }
    }
}
