/*
 * Binds the books of a special list into rows showing a rounded cover, name, outline, anchor,
 * author and episode count, reading every field through getters. The binding matches the search
 * result rows field for field, and no click targets are registered here.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SpecialBookListData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class SpecialBookListAdapter extends BaseQuickAdapter<SpecialBookListData.ResultsBean, BaseViewHolder> {
    private Context context;

    public SpecialBookListAdapter(Context context, List<SpecialBookListData.ResultsBean> datas) {
        super(R.layout.item_special_book_list, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBookListData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        // Glide loads the cover asynchronously, so the row's text appears before its image.
        Glide.with(context).load(item.getBook_img())
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_book_anchor, item.getAnchor());
        helper.setText(R.id.tv_book_author, item.getBook_author());
        // A book_sectcount of 12 gives the label 12集.
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
    }
}
