/*
 * Lists anchor reward entries in a RecyclerView. Each row shows a circular avatar, the anchor name
 * and the reward value, with the tip text hidden. Tapping a row opens AnchorHomeActivity for that
 * anchor.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomeActivity;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;

import java.util.List;

public class MoreTipAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<PersonalInfoBean.UserRewardBean.RewardsBean> list;

    public MoreTipAdapter(Context context, List<PersonalInfoBean.UserRewardBean.RewardsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The image is loaded through ShowImageUtils rather than set directly.
        ShowImageUtils.showImageViewToCircle(list.get(position).getAnchor_img(), viewHolder.image_avatar);

        viewHolder.tv_name.setText(list.get(position).getAnchor_name());
        // Concatenating with "" turns the reward into text. Passing a bare int to setText would be
        // read as a string resource id.
        viewHolder.tv_decibel_value.setText(list.get(position).getReward() + "");

        // The tip view is hidden on every bind, so rows recycled by the RecyclerView show no tip
        // either.
        viewHolder.tv_tip.setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnchorHomeActivity.class);
                // The anchor id is passed as a String under "anchorid", so the receiver must read
                // it as a String extra.
                intent.putExtra("anchorid", String.valueOf(list.get(position).getAnchor_id()));
                context.startActivity(intent);
            }
        });
        // The row is inflated without a parent, so full-width params are set here.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.view_holder_more_tip, null);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_avatar)
        ImageView image_avatar;

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_decibel_value)
        TextView tv_decibel_value;

        @BindView(R.id.tv_tip)
        TextView tv_tip;

        public ViewHolder(View itemView) {
            // Assigns the four @BindView fields through the generated binder.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
