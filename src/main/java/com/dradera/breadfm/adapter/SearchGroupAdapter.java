/*
 * Binds group search results: a circular cover, the group name and a trailing control that depends
 * on the group's status. The status string decides whether the row shows the arrow icon or the
 * apply text, and which label that text carries.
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
import com.dradera.breadfm.bean.SearchGroupBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class SearchGroupAdapter extends BaseQuickAdapter<SearchGroupBean.ResultBean, BaseViewHolder> {

    private Context context;

    public SearchGroupAdapter(Context context, @Nullable List<SearchGroupBean.ResultBean> data) {
        super(R.layout.item_search_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGroupBean.ResultBean item) {
        Glide.with(context).load(item.getCover()).apply(GlideRequestOptions.getInstance().circleImgRequestOption())
                .into((ImageView) helper.getView(R.id.iv_group_cover));
        helper.setText(R.id.tv_group_name, item.getGroup_name());
        // "joined" shows the arrow and hides the text. The other three statuses hide the arrow and
        // show the text. A status matching no case changes neither view, so the row keeps the
        // visibility set when it last showed another item.
        switch (item.getStatus()) {
            case "joined":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.GONE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.VISIBLE);
                break;
            case "joining":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                // Sets the label meaning that an application is pending.
                helper.setText(R.id.tv_apply_add_group, "申请中");
                break;
            case "notfull":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                // Sets the label inviting the user to apply to join.
                helper.setText(R.id.tv_apply_add_group, "申请加群");
                break;
            case "isfull":
                helper.getView(R.id.tv_apply_add_group).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_jiantou).setVisibility(View.GONE);
                // Sets the label saying that the group is full.
                helper.setText(R.id.tv_apply_add_group, "该群已满");
                break;
        }
    }
}
