/*
 * Lists the books under one label, one row per entry of the supplied list, which BaseQuickAdapter
 * inflates from item_label_book and passes to convert.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.LableBookData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class LabelBookAdapter extends BaseQuickAdapter<LableBookData.ResultsBean, BaseViewHolder> {
    private Context context;

    public LabelBookAdapter(Context context, List<LableBookData.ResultsBean> resultsBeans) {
        super(R.layout.item_label_book, resultsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBookData.ResultsBean item) {
        // Unlike the sibling adapters, this bean is read through getters; the cover gets
        // rounded-corner options of radius 5.
        Glide.with(context).load(item.getBook_img()).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_outline, item.getBook_outline());
        helper.setText(R.id.tv_play_num, item.getPlay_num());
        // The episode count becomes text with the 集 suffix appended, so 12 becomes 12集.
        helper.setText(R.id.tv_book_sectcount, item.getBook_sectcount() + "集");
    }
}
