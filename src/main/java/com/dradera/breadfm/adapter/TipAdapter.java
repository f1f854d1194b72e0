/*
 * Lists a user's reward records in a RecyclerView, one row per entry, showing the anchor's avatar
 * cropped to a circle, the anchor's name and the reward value. Tapping a row opens
 * AnchorHomeActivity with the anchor id as a string extra. Tapping the tip text goes through the
 * adapter's own onClick instead, which reads the anchor id back from the view's tag and passes it
 * to the TipClickListener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomeActivity;
import com.dradera.breadfm.listener.TipClickListener;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;

import java.util.List;

public class TipAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<PersonalInfoBean.UserRewardBean.RewardsBean> list;
    private TipClickListener listener;

    public TipAdapter(Context context, List<PersonalInfoBean.UserRewardBean.RewardsBean> list, TipClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ShowImageUtils.showImageViewToCircle(list.get(position).getAnchor_img(), viewHolder.image_avatar);
        viewHolder.tv_name.setText(list.get(position).getAnchor_name());
        // Appending to a string makes setText receive text; passing a number directly would be
        // read as a string resource id.
        viewHolder.tv_decibel_value.setText(list.get(position).getReward() + "");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnchorHomeActivity.class);
                intent.putExtra("anchorid", String.valueOf(list.get(position).getAnchor_id())); // 主播Id
                context.startActivity(intent);
            }
        });
        viewHolder.tv_tip.setOnClickListener(this);
        // onClick reads this tag back and casts it to int, so the anchor id must box to an
        // Integer.
        viewHolder.tv_tip.setTag(list.get(position).getAnchor_id());

        // The row was inflated without a parent, so it has no layout params of its own; this makes
        // it span the list's width and wrap its height.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.view_holder_my_tip, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is read first; if no listener was given, the click then goes nowhere.
        int anchorId = (int) v.getTag();
        if (listener != null) {
            listener.onTipClick(anchorId);
        }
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
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
