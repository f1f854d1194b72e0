/*
 * Shows a list of recommended books, each with cover, name, outline, anchor, author and episode
 * count. The last row hides its bottom divider.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ListenBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<ListenBean.BooksBean, BaseViewHolder> {

    private Context context;

    public GuessLikeAdapter(Context context, @Nullable List<ListenBean.BooksBean> list) {
        super(R.layout.item_guess_like, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBean.BooksBean item) {
        Glide.with(context).load(item.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // The episode count gets a suffix, e.g. 12 shows as "12集".
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");


        // In this library setGone(id, false) hides the view, so only the row at the last data
        // index loses its divider. With 5 books, position 4 has none and positions 0 to 3 keep
        // theirs.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
    }
}
