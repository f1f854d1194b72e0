/*
 * Lists reward givers with a circular avatar, nickname and reward count, and marks the first five
 * adapter positions with rank badges.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AnchorRewardRankBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class AnchorRewardRankAdapter extends BaseQuickAdapter<AnchorRewardRankBean.ResultBean, BaseViewHolder> {

    private Context context;

    public AnchorRewardRankAdapter(Context context, @Nullable List<AnchorRewardRankBean.ResultBean> data) {
        super(R.layout.item_anchor_reward_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRewardRankBean.ResultBean item) {
        Glide.with(context)
                .load(item.getAvatar())
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_anchor_name, item.getNickname());
        helper.setText(R.id.tv_anchor_reward, item.getReward_num());

        ImageView ivAnchorRank = helper.getView(R.id.iv_anchor_rank);
        TextView tvAnchorRank = helper.getView(R.id.tv_anchor_rank);

        // The badge follows the holder's adapter position, not a field of the item, so the order
        // of the data list is the ranking. Positions 0–4 map to rank_1 through rank_5; for
        // example, position 0 shows rank_1. Later rows hide the badge with INVISIBLE, which keeps
        // its space so the rows stay aligned.
        if (helper.getAdapterPosition() > 4) {
            ivAnchorRank.setVisibility(View.INVISIBLE);
        } else {
            ivAnchorRank.setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition() == 0) {
                ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_1);
            } else if (helper.getAdapterPosition() == 1) {
                ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_2);
            } else if (helper.getAdapterPosition() == 2) {
                ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_3);
            } else if (helper.getAdapterPosition() == 3) {
                ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_4);
            } else if (helper.getAdapterPosition() == 4) {
                ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_5);
            }
        }
    }
}
