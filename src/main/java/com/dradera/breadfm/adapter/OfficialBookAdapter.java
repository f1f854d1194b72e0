/*
 * Binds each officially recommended book into a row with a rounded cover, a one-based rank number,
 * its name and its outline. The outline shows either collapsed or expanded, depending on the
 * item's isOutlineMore flag. Taps on the whole row and on the expand arrow go as child clicks to
 * the listener the owning screen sets on the adapter.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.PopupActivityInfoBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 官方介绍的书
 */

public class OfficialBookAdapter extends BaseQuickAdapter<PopupActivityInfoBean.ResultsBean.BookListBean, BaseViewHolder> {
    /**
     * Used only to start the Glide image loads for the covers.
     */
    private Context context;

    public OfficialBookAdapter(Context context, List<PopupActivityInfoBean.ResultsBean.BookListBean> datas) {
        super(R.layout.item_official_book, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupActivityInfoBean.ResultsBean.BookListBean item) {
        Glide.with(context).load(item.book_img)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into((ImageView) helper.getView(R.id.iv_book_img));

        // The rank comes from the holder's adapter position, not from the data, so the third bound
        // row shows "3".
        helper.setText(R.id.tv_book_index, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_book_name, item.book_name);

        TextView tv_outline = helper.getView(R.id.tv_book_outline);
        TextView tv_outline_all = helper.getView(R.id.tv_book_outline_all);
        ImageView iv_outline_more = helper.getView(R.id.iv_outline_more);
        // Both outline views always get the same text and differ only in visibility, so flipping
        // isOutlineMore and rebinding the row switches between the short and full outline.
        tv_outline.setText(item.book_outline);
        tv_outline_all.setText(item.book_outline);
        // Both branches set visibility and the arrow icon, because a recycled holder keeps
        // whatever state the previous item left on it.
        if (!item.isOutlineMore) {
            tv_outline.setVisibility(View.VISIBLE);
            tv_outline_all.setVisibility(View.GONE);
            iv_outline_more.setImageResource(R.drawable.icon_text_jiantou_down);
        } else {
            tv_outline.setVisibility(View.GONE);
            tv_outline_all.setVisibility(View.VISIBLE);
            iv_outline_more.setImageResource(R.drawable.icon_text_jiantou_up);
        }
        helper.addOnClickListener(R.id.itemView);
        helper.addOnClickListener(R.id.iv_outline_more);
    }

}
