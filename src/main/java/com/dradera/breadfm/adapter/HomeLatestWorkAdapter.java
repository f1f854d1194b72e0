/*
 * Lists the latest albums with cover, name, outline, anchor and author. Tapping a row opens
 * AlbumDetailActivity for that book.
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
import com.dradera.breadfm.bean.LatestAlbumBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 最新作品
 */

public class HomeLatestWorkAdapter extends BaseQuickAdapter<LatestAlbumBean.BooksBean, BaseViewHolder> {

    private Context context;

    public HomeLatestWorkAdapter(Context context, @Nullable List<LatestAlbumBean.BooksBean> list) {
        super(R.layout.item_home_latest_work, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LatestAlbumBean.BooksBean item) {
        Glide.with(context).load(item.getBook_img()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        // The anchor goes to tv_book_anchor.
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        // The author goes to the view with id tv_book_auchor.
        helper.setText(R.id.tv_book_auchor, item.getBook_author());

        // The listener is set on every bind so a recycled row carries the book id of its current
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "book_id" is passed; the detail screen gets everything else from that id.
                context.startActivity(new Intent(context, AlbumDetailActivity.class)
                        .putExtra("book_id", item.getBook_id())
                );

            }
        });

    }
}
