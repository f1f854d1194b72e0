/*
 * RecyclerView adapter over the followed-anchor list. Each row shows the anchor's avatar cut to a
 * circle and the anchor's name, and a tap starts AnchorHomeActivity for that anchor. The list is
 * held by reference, so the owner changes it and then notifies the adapter.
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

import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorHomeActivity;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;

import java.util.List;

/**
 * Anchors the user follows: round avatar and name; a tap opens the anchor's home page.
 */
public class FocusAdapter extends RecyclerView.Adapter<FocusAdapter.ViewHolder> {

    private Context context;
    private List<PersonalInfoBean.UserFollowBean.FollowsBean> list;

    public FocusAdapter(Context context, List<PersonalInfoBean.UserFollowBean.FollowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_focus, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below captures the item bound to this row, not a later
        // one.
        final PersonalInfoBean.UserFollowBean.FollowsBean bean = list.get(position);
        ShowImageUtils.showImageViewToCircle(bean.getAnchor_img(), holder.image_avatar);
        holder.tv_name.setText(bean.getAnchor_name());
        // The anchor id is sent as a String under the "anchorid" extra; for example, id 42 becomes
        // "42".
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AnchorHomeActivity.class)
                .putExtra("anchorid", String.valueOf(bean.getAnchor_id()))));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two child views, looked up once per inflated row, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_avatar;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            image_avatar = itemView.findViewById(R.id.image_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
