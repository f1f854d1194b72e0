/*
 * Shows one album list built from three bean types that share a single row layout. convert checks
 * each item with instanceof and fills the same views in every branch: cover image, name, outline,
 * anchor, author and episode count. The divider line is hidden on the last row. An item of any
 * other type matches no branch and is left unbound, so a recycled row would keep whatever it
 * showed before.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumHistoryBean;
import com.dradera.breadfm.bean.AlbumRankBean;
import com.dradera.breadfm.bean.LatestAlbumBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 功能：专辑列表适配器
 */

public class AlbumListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Context context;

    /**
     * The list holds plain Objects, and each element is expected to be a rank, latest or history
     * book bean.
     */
    public AlbumListAdapter(Context context, @Nullable List<Object> data) {
        super(R.layout.item_album_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each branch casts to its own bean type because the three beans share no common getter
        // type here, which is why the field-setting code appears three times.
        if (item instanceof AlbumRankBean.RanksBean) {
            AlbumRankBean.RanksBean ranksBean = (AlbumRankBean.RanksBean) item;
            Glide.with(context).load(ranksBean.getBook_img())
                    .apply(GlideRequestOptions.getInstance().normalRequestOption())
                    .into((ImageView) helper.getView(R.id.iv_album));
            helper.setText(R.id.tv_book_name, ranksBean.getBook_name());
            helper.setText(R.id.tv_book_outline, ranksBean.getBook_outline());
            helper.setText(R.id.tv_book_anchor, ranksBean.getAnchor());
            helper.setText(R.id.tv_book_auchor, ranksBean.getBook_author());
            // The episode count is joined to the "集" suffix, so a count of 12 shows as "12集".
            helper.setText(R.id.tv_book_sectcount, ranksBean.getBook_sectcount() + "集");
            // The divider stays visible on every row except the last one; with 5 items only
            // position 4 hides it.
            helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
        } else if (item instanceof LatestAlbumBean.BooksBean) {
            LatestAlbumBean.BooksBean booksBean = (LatestAlbumBean.BooksBean) item;
            Glide.with(context).load(booksBean.getBook_img())
                    .apply(GlideRequestOptions.getInstance().normalRequestOption())
                    .into((ImageView) helper.getView(R.id.iv_album));
            helper.setText(R.id.tv_book_name, booksBean.getBook_name());
            helper.setText(R.id.tv_book_outline, booksBean.getBook_outline());
            helper.setText(R.id.tv_book_anchor, booksBean.getAnchor());
            helper.setText(R.id.tv_book_auchor, booksBean.getBook_author());
            helper.setText(R.id.tv_book_sectcount, booksBean.getBook_sectcount() + "集");
            helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
        } else if (item instanceof AlbumHistoryBean.BooksBean) {
            AlbumHistoryBean.BooksBean booksBean = (AlbumHistoryBean.BooksBean) item;
            Glide.with(context).load(booksBean.getBook_img())
                    .apply(GlideRequestOptions.getInstance().normalRequestOption())
                    .into((ImageView) helper.getView(R.id.iv_album));
            helper.setText(R.id.tv_book_name, booksBean.getBook_name());
            helper.setText(R.id.tv_book_outline, booksBean.getBook_outline());
            helper.setText(R.id.tv_book_anchor, booksBean.getAnchor());
            helper.setText(R.id.tv_book_auchor, booksBean.getBook_author());
            helper.setText(R.id.tv_book_sectcount, booksBean.getBook_sectcount() + "集");
            helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
        }
    }
}
