/*
 * Fills each album comment row with the avatar, user name, date, content, praise count and a
 * praise icon whose colour depends on praise_id. A tap on the praise icon is passed to an optional
 * listener together with the row position and the icon id. The adapter never changes praise state
 * itself; the caller has to update the data and refresh the list.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumCommentBean;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class AlbumCommentAdapter extends BaseQuickAdapter<AlbumCommentBean.CommentsBean, BaseViewHolder> {
    private Context context;
    /**
     * Stays null until setListener is called, and praise taps are ignored until then.
     */
    private OnRecyclerViewClickListener listener;

    public void setListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    public AlbumCommentAdapter(Context context, @Nullable List<AlbumCommentBean.CommentsBean> data) {
        super(R.layout.item_album_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AlbumCommentBean.CommentsBean item) {
        Glide.with(context).load(item.getAvatar())
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into(((ImageView) helper.getView(R.id.iv_avatar)));
        // A null or empty user name shows the fallback label instead of blank text.
        helper.setText(R.id.tv_username, TextUtils.isEmpty(item.getUsername()) ? "游客" : item.getUsername());
        helper.setText(R.id.tv_datetime, item.getDatetime());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_praise_num, String.valueOf(item.getPraise_num()));
        ImageView ivZan = helper.getView(R.id.iv_zan);
        // A praise_id of 0 picks the white icon and any other value picks the red one.
        ivZan.setImageResource(item.getPraise_id() == 0 ? R.drawable.icon_criticism_zan_white : R.drawable.icon_criticism_zan_red);
        // The position is read when the click happens rather than at bind time, so it follows rows
        // that moved after binding.
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildViewClick(helper.getAdapterPosition(), R.id.iv_zan);
                }
            }
        });
        // setGone hides the view when its second argument is false, so only the last row drops its
        // divider: with 3 items, positions 0 and 1 show it and position 2 hides it.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
    }
}
