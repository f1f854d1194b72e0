/*
 * Lists ranked anchors with a circular avatar, name and reward. Tapping a row opens
 * AnchorHomePageActivity for that anchor.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.bean.AnchorRankBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 主播排行
 */

public class HomeAnchorRankAdapter extends BaseQuickAdapter<AnchorRankBean.RanksBean, BaseViewHolder> {


    private Context context;

    public HomeAnchorRankAdapter(Context context, @Nullable List<AnchorRankBean.RanksBean> list) {
        super(R.layout.item_home_anchor_rank, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean.RanksBean item) {
        // The circle option crops the avatar round, unlike the plain option used by the other
        // lists.
        Glide.with(context).load(item.getAnchor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_anchor_name, item.getAnchor_name());
        helper.setText(R.id.tv_anchor_reward, item.getReward());
        // The listener is replaced on every bind, so a recycled row opens the anchor of the item
        // it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the anchor id and the anchor's user id are passed, under the keys
                // "anchor_id" and "anchor_user_id".
                context.startActivity(new Intent(context, AnchorHomePageActivity.class)
                        .putExtra("anchor_id", item.getAnchor_id())
                        .putExtra("anchor_user_id", item.getAnchor_user_id())
                );
            }
        });
    }
}
