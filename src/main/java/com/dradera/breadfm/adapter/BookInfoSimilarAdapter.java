/*
 * Fills each row of a book list from a BookInfoSimilarData.ResultsBean. BaseQuickAdapter inflates
 * item_book_info_similar for every row and calls convert, which loads the cover through Glide and
 * sets the name, outline, author, anchor and episode count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoSimilarData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * @describe 同类推荐、同主播作品-适配器
 */
public class BookInfoSimilarAdapter extends BaseQuickAdapter<BookInfoSimilarData.ResultsBean, BaseViewHolder> {
    private Context context;

    public BookInfoSimilarAdapter(Context context, List<BookInfoSimilarData.ResultsBean> data) {
        super(R.layout.item_book_info_similar, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookInfoSimilarData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        // The cover loads into the row's ImageView with the rounded-corner option that the shared
        // GlideRequestOptions instance builds from an argument of 5.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_book_author, item.book_author);
        helper.setText(R.id.tv_book_anchor, item.anchor);
        // book_sectcount is joined with the suffix 集, so a count of 12 shows as 12集.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount + "集");
    }
}
