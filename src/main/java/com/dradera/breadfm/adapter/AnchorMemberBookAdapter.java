/*
 * Fills member book rows with a rounded cover loaded through Glide, plus anchor name, book name,
 * outline, play count and episode count. Unlike the anchor book lists, each row also shows the
 * anchor's name.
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

public class AnchorMemberBookAdapter extends BaseQuickAdapter<MemberBookData.BooksBean, BaseViewHolder> {

    private Context context;

    public AnchorMemberBookAdapter(Context context, List<MemberBookData.BooksBean> data) {
        super(R.layout.item_anchor_member_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBookData.BooksBean item) {
        // A corner radius of 5 matches the other book lists.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_anchor_name, item.anchor);
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_play_num, item.play_num);
        // The count is turned into bare text, so 12 shows as "12".
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount+"");
    }
}
