/*
 * Shows an anchor ranking, with a circular avatar, name and reward on each row and a badge image
 * for the top five positions. setAnchorRanks replaces the list and updateAnchorRanks appends to
 * it, so a first page and later pages can share one adapter. Tapping an avatar opens that anchor's
 * home page, passing its anchor_id.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.bean.AnchorRankBean;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned copy; callers' lists are copied in with addAll.
     */
    private List<AnchorRankBean.RanksBean> data;

    public AnchorRankAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Clears before adding, so the ranking shown is exactly the given list.
     */
    public void setAnchorRanks(List<AnchorRankBean.RanksBean> ranks) {
        data.clear();
        data.addAll(ranks);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so new rows continue from the current size and the badges stay on
     * the first five overall.
     */
    public void updateAnchorRanks(List<AnchorRankBean.RanksBean> ranks) {
        data.addAll(ranks);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // There is a single view type, so every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // The cast holds because getViewHolder and onCreateViewHolder both create this ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        return data.size();
    }

    private void bindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context)
                .load(data.get(position).getAnchor_img())
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into(holder.ivAvatar);
        holder.tvAnchorName.setText(data.get(position).getAnchor_name());
        holder.tvAnchorReward.setText(data.get(position).getReward());
        // Positions 0–4 get badges rank_1 through rank_5; for example, position 2 shows rank_3.
        // Later positions make the badge INVISIBLE rather than GONE, so it still takes its space
        // and the names line up with the rows above.
        if (position > 4) {
            holder.ivAnchorRank.setVisibility(View.INVISIBLE);
        } else {
            holder.ivAnchorRank.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_1);
            } else if (position == 1) {
                holder.ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_2);
            } else if (position == 2) {
                holder.ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_3);
            } else if (position == 3) {
                holder.ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_4);
            } else if (position == 4) {
                holder.ivAnchorRank.setImageResource(R.drawable.icon_anchor_rank_5);
            }
        }

        // The listener captures the position at bind time and reads the data list when tapped.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AnchorHomePageActivity.class)
                        .putExtra("anchor_id", data.get(position).getAnchor_id()));
            }
        });
    }

    /**
     * Holds the views for one rank row, found once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAnchorRank;
        private TextView tvAnchorRank;
        private ImageView ivAvatar;
        private TextView tvAnchorName;
        private TextView tvAnchorReward;
        public ViewHolder(View itemView) {
            super(itemView);

            ivAnchorRank = (ImageView) itemView.findViewById(R.id.iv_anchor_rank);
            tvAnchorRank = (TextView) itemView.findViewById(R.id.tv_anchor_rank);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvAnchorName = (TextView) itemView.findViewById(R.id.tv_anchor_name);
            tvAnchorReward = (TextView) itemView.findViewById(R.id.tv_anchor_reward);
        }
    }
}
