/*
 * Fills each anchor book row with a cover, loaded through Glide with corners rounded by 5, plus
 * the name, outline, play count and episode count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AnchorBookData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class AnchorBookAdapter extends BaseQuickAdapter<AnchorBookData.ResultsBean, BaseViewHolder> {

    private Context context;

    public AnchorBookAdapter(Context context, List<AnchorBookData.ResultsBean> data) {
        super(R.layout.item_label_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBookData.ResultsBean item) {
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        // The play count is set as given, with no formatting.
        helper.setText(R.id.tv_play_num, item.play_num);
        // The count gets the "集" suffix, so 12 shows as "12集".
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount+"集");
    }
}
