/*
 * Fills each row of an anchor's book list with the cover, name, outline, anchor, author and
 * episode count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 功能：主播书籍列表
 */

public class AnchorAlbumAdapter extends BaseQuickAdapter<AnchorInfoBean.InfoBean.BookListBean, BaseViewHolder> {

    private Context context;

    public AnchorAlbumAdapter(Context context, @Nullable List<AnchorInfoBean.InfoBean.BookListBean> data) {
        super(R.layout.item_anchor_album, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfoBean.InfoBean.BookListBean item) {
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // The count is joined to "集", so 8 shows as "8集".
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
        // The divider is kept on every row but the last; with 4 books only position 3 hides it.
        helper.setGone(R.id.view_line,helper.getAdapterPosition() != getData().size() - 1);
    }
}
