/*
 * Shows the member book list, one row per BooksBean, by inflating item_member_book_layout and
 * binding each entry in convert.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MemberBookData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class MemberBookAdapter extends BaseQuickAdapter<MemberBookData.BooksBean, BaseViewHolder> {
    private Context context;

    public MemberBookAdapter(Context context, List<MemberBookData.BooksBean> BooksBeans) {
        super(R.layout.item_member_book_layout, BooksBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBookData.BooksBean item) {
        // The cover is loaded with rounded-corner options of radius 5.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        // This row shows the anchor and author names instead of a play count.
        helper.setText(R.id.tv_anchor_name, item.anchor);
        helper.setText(R.id.tv_author_name, item.book_author);
        // Concatenating 集 makes the count text, so 40 shows as 40集.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount + "集");
    }
}
