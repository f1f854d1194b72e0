/*
 * Fills each row of an anchor's audio-book list with the cover, name, outline, anchor, author and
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
import com.dradera.breadfm.anchorClientBean.AnchorAudioBookBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class AnchorAudioBookAdapter extends BaseQuickAdapter<AnchorAudioBookBean.BooksBean, BaseViewHolder> {

    private Context context;

    public AnchorAudioBookAdapter(Context context, @Nullable List<AnchorAudioBookBean.BooksBean> data) {
        super(R.layout.item_anchor_audio_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorAudioBookBean.BooksBean item) {
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // The count is joined to "集", for example 20 becomes "20集"; this layout has no divider to
        // toggle, unlike the other book lists.
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
    }

}
