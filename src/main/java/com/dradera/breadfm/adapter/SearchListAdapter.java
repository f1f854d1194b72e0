/*
 * Binds book search results: the cover, name, outline, anchor, author and episode count. A tap on
 * the row opens the album detail screen for that book.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.bean.SearchResultBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchResultBean.BooksBean, BaseViewHolder> {

    private Context context;

    public SearchListAdapter(Context context, @Nullable List<SearchResultBean.BooksBean> data) {
        super(R.layout.item_search_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResultBean.BooksBean item) {
        Glide.with(context).load(item.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // The count is shown with the episode suffix "集", so a count of 12 reads "12集".
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
        // setGone shows the view when its second argument is true, so the divider appears under
        // every row but the last. With 5 items, positions 0 to 3 show it and position 4 hides it.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
        // A new listener is attached on each bind and captures the current item, so a recycled row
        // opens the book it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The book id travels to the detail screen under the extra key "book_id".
                context.startActivity(new Intent(context, AlbumDetailActivity.class)
                        .putExtra("book_id", item.getBook_id()));
            }
        });
    }
}
