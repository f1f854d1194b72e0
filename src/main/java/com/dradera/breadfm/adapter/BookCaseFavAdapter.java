/*
 * Shows favourite books as rows of item_bookcase_list. For each item, convert loads the cover
 * image through Glide into iv_book_cover, using the shared normal request options from the
 * GlideRequestOptions singleton. It then copies the status, name, play count and like count onto
 * the row as text. The Context passed in is kept only to start the Glide request.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.FavAlbumBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class BookCaseFavAdapter extends BaseQuickAdapter<FavAlbumBean.FavoriteBooksBean,BaseViewHolder> {

    private Context context;

    public BookCaseFavAdapter(Context context,@Nullable List<FavAlbumBean.FavoriteBooksBean> data) {
        super(R.layout.item_bookcase_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FavAlbumBean.FavoriteBooksBean item) {

        // Glide.with(context) ties the image request to that context's lifecycle, so the load
        // stops when the screen holding it goes away.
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
