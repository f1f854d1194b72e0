/*
 * Binds a channel's books into album rows: a Glide-loaded cover, title, outline, anchor, author,
 * and the section count followed by the episode unit. Every row except the last shows a divider
 * beneath it.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ChannelBookBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class LableAlbumAdapter extends BaseQuickAdapter<ChannelBookBean.BooksBean,BaseViewHolder> {
    private Context context;
    public LableAlbumAdapter(Context context, @Nullable List<ChannelBookBean.BooksBean> data) {
        super(R.layout.item_lable_album, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBookBean.BooksBean data) {
        Glide.with(context).load(data.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) holder.getView(R.id.iv_album));
        holder.setText(R.id.tv_book_name,data.getBook_name());
        holder.setText(R.id.tv_book_outline,data.getBook_outline());
        holder.setText(R.id.tv_book_anchor,data.getAnchor());
        holder.setText(R.id.tv_book_author,data.getBook_author());
        // The count is joined to a fixed suffix, so 12 renders as "12集".
        holder.setText(R.id.tv_book_sectcount,data.getBook_sectcount() + "集");
        // setGone shows the view when its flag is true. With 5 items, positions 0 to 3 keep the
        // divider and position 4 hides it.
        holder.setGone(R.id.view_line,holder.getAdapterPosition() != getData().size()-1);
    }
}
