/*
 * Renders live-room chat messages as rows with the sender's avatar, name and content. The avatar
 * is hidden for messages from the system sender, and the content color depends on the message
 * type.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LiveMessage;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class LiveMessageAdapter extends BaseQuickAdapter<LiveMessage,BaseViewHolder> {
    private Context context;
    public LiveMessageAdapter(Context context, @Nullable List<LiveMessage> data) {
        super(R.layout.item_live_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMessage data) {
        // The avatar is requested even when the next step hides it, so a system message still
        // starts an image load.
        Glide.with(context).load(data.getAvatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) holder.getView(R.id.iv_avatar));
        // equals is called on the user name, so it must be non-null; only an exact match with the
        // system sender literal hides the avatar.
        if (data.getUserName().equals("系统消息")) {
            holder.setGone(R.id.iv_avatar,false);
        }else {
            holder.setGone(R.id.iv_avatar,true);
        }
        holder.setText(R.id.tv_name,data.getUserName());

        holder.setText(R.id.tv_message,data.getContent());
        // Type 1 draws the content in the cFF7E18 color; every other type, including 0, uses
        // white. Both branches set a color so a recycled row does not keep the old one.
        if (data.getType() == 1) {
            holder.setTextColor(R.id.tv_message,context.getResources().getColor(R.color.cFF7E18));
        }else {
            holder.setTextColor(R.id.tv_message,context.getResources().getColor(R.color.white));
        }
    }
}
