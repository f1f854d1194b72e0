/*
 * Shows purchased books using the same item_bookcase_list row as the favourites list, so both
 * lists look alike. For each item, convert loads the cover through Glide into iv_book_cover with
 * the shared normal request options from the GlideRequestOptions singleton. It then sets the
 * status, name, play count and like count as text. The Context is kept only for starting the Glide
 * request.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.PurchasedAlbumBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class BookCasePurchasedAdapter extends BaseQuickAdapter<PurchasedAlbumBean.PurchasedBooksBean,BaseViewHolder> {

    private Context context;

    public BookCasePurchasedAdapter(Context context, @Nullable List<PurchasedAlbumBean.PurchasedBooksBean> data) {
        super(R.layout.item_bookcase_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedAlbumBean.PurchasedBooksBean item) {

        // The request is bound to the given context's lifecycle.
        Glide.with(context)
                .load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_book_cover));

        helper.setText(R.id.tv_book_status,item.getBook_status());
        helper.setText(R.id.tv_book_name,item.getBook_name());
        helper.setText(R.id.tv_play_num,item.getPlay_num());
        helper.setText(R.id.tv_good_num,item.getGood_num());
    }
}
