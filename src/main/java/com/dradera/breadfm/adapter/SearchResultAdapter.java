/*
 * Fills each search result row with a rounded cover and the book's name, outline, anchor, author
 * and episode count, reading every field through getters. It registers no click targets of its
 * own.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SearchResultData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 搜索结果列表
 */

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultData.ResultsBean, BaseViewHolder> {
    private Context context;

    public SearchResultAdapter(Context context, List<SearchResultData.ResultsBean> datas) {
        super(R.layout.item_search_result_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        // Glide.with(context) ties the image request to the given context's lifecycle.
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // Appends the episode unit to the count, so a book_sectcount of 30 displays as 30集.
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
    }
}
