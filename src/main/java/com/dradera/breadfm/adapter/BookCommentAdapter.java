/*
 * Shows a book's comments: a round avatar, user name, like count, time and text, plus a like icon.
 * The icon's color reflects praise_id. Taps on the icon are reported through the base adapter's
 * child click listener rather than handled here.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookCommentData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class BookCommentAdapter extends BaseQuickAdapter<BookCommentData.CommentsBean, BaseViewHolder> {

    private Context context;

    public BookCommentAdapter(Context context, List<BookCommentData.CommentsBean> data) {
        super(R.layout.item_book_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCommentData.CommentsBean item) {
        Glide.with(context).load(item.avatar).apply(GlideRequestOptions.getInstance().circleRequestOption()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_username, item.username);
        helper.setText(R.id.tv_praise_num, item.praise_num);
        helper.setText(R.id.tv_datetime, item.datetime);
        helper.setText(R.id.tv_content, item.content);
        ImageView imageView = helper.getView(R.id.iv_zan);
        // A praise_id of 0 shows the white icon; any other value shows the red one.
        imageView.setImageResource(item.praise_id==0?R.drawable.icon_criticism_zan_white:R.drawable.icon_criticism_zan_red);
        // Registers the like icon, so whoever sets the adapter's item child click listener
        // receives its taps with the row position.
        helper.addOnClickListener(R.id.iv_zan);
    }
}
