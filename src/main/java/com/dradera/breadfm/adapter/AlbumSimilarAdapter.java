/*
 * Fills each similar-book row with its cover, name, outline, anchor and author.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SimilarBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 功能：类似书籍
 */

public class AlbumSimilarAdapter extends BaseQuickAdapter<SimilarBean.BooksBean, BaseViewHolder> {
    private Context context;

    public AlbumSimilarAdapter(Context context, @Nullable List<SimilarBean.BooksBean> data) {
        super(R.layout.item_album_similar, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimilarBean.BooksBean item) {
        // The cover is loaded with the shared normal request options from GlideRequestOptions.
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        // This layout uses tv_anchor and tv_book_author, and it shows no episode count or divider,
        // unlike the album list rows.
        helper.setText(R.id.tv_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
    }
}
