/*
 * Fills each row of an anchor's recommended-book list with the cover, name, outline, anchor,
 * author and episode count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.anchorClientBean.AnchorRecommendBookBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 功能：主播推荐
 */

public class AnchorCommendBookAdapter extends BaseQuickAdapter<AnchorRecommendBookBean.BooksBean, BaseViewHolder> {

    private Context context;

    public AnchorCommendBookAdapter(Context context, @Nullable List<AnchorRecommendBookBean.BooksBean> data) {
        super(R.layout.item_anchor_recommend_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecommendBookBean.BooksBean item) {
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // The count is joined to "集", so 3 shows as "3集".
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
        // setGone keeps the divider visible unless this is the last row; with 2 books, position 0
        // shows it and position 1 hides it.
        helper.setGone(R.id.view_line,helper.getAdapterPosition() != getData().size() - 1);
    }

}
