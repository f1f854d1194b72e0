/*
 * Supplies avatar cells for the online users of a live room to a classic adapter view. Each
 * getView call inflates a new cell and finds its container and avatar views. It then tags the
 * container with the user's avatar URL and loads that URL into the circular image view with Glide.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveRoomUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineUserAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every count and item lookup, so it must not be null, and changes to it show only
     * after notifyDataSetChanged.
     */
    private List<LiveRoomUserBean.ResultBean.UserListBean> users;

    public OnlineUserAdapter(Context context, List<LiveRoomUserBean.ResultBean.UserListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LiveRoomUserBean.ResultBean.UserListBean bean = (LiveRoomUserBean.ResultBean.UserListBean) getItem(position);
        // convertView is overwritten rather than reused, so every call performs a full inflation.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_live_user, null);
        holder = new ViewHolder();
        holder.live_online_users_container = (LinearLayout) convertView.findViewById(R.id.live_online_users_container);
        holder.live_online_user_avatar = (CircleImageView) convertView.findViewById(R.id.live_online_user_avatar);
        convertView.setTag(holder);
        // The container's tag carries the avatar URL, while the cell's own tag holds the view
        // holder.
        holder.live_online_users_container.setTag(bean.getAvatar());
        Glide.with(context).load(bean.getAvatar()).into(holder.live_online_user_avatar);
        return convertView;
    }

    /**
     * Holds the two views found in each cell.
     */
    public class ViewHolder {
        LinearLayout live_online_users_container;
        CircleImageView live_online_user_avatar;
    }
}
