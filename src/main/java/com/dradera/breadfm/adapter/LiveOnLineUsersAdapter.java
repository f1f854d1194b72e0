/*
 * Shows each online user of a live room as a single avatar image, loaded by Glide into the row's
 * avatar view.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveRoomUserBean;

import java.util.List;

public class LiveOnLineUsersAdapter extends BaseQuickAdapter<LiveRoomUserBean.ResultBean.UserListBean,BaseViewHolder> {
    private Context context;
    public LiveOnLineUsersAdapter(Context context, @Nullable List<LiveRoomUserBean.ResultBean.UserListBean> data) {
        super(R.layout.item_live_user, data);
        this.context = context;
    }

    /**
     * Unlike the other avatar loaders here, no shared request options are applied, so Glide's
     * default loading is used.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveRoomUserBean.ResultBean.UserListBean data) {
        Glide.with(context).load(data.getAvatar()).into((ImageView) baseViewHolder.getView(R.id.live_online_user_avatar));
    }
}
