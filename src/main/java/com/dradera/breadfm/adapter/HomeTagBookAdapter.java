/*
 * Binds each row of the vertical book list shown under the top channel heading. A row has a
 * Glide-loaded cover using the shared rounded-corner option, then the name, outline, play count
 * and section count as text.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class HomeTagBookAdapter extends BaseQuickAdapter<WaterfallData.ResultsBean, BaseViewHolder> {

    private Context context;

    public HomeTagBookAdapter(Context context, List<WaterfallData.ResultsBean> data) {
        super(R.layout.item_home_tag_book_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterfallData.ResultsBean item) {
        RequestOptions requestOptions = GlideRequestOptions.getInstance().roundCornerRequestOption(5);
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        // Glide ties the load to the context's lifecycle, and into() replaces any earlier pending
        // load on the same recycled ImageView, so a stale cover cannot land in a reused row.
        Glide.with(context).load(item.book_img).apply(requestOptions).into(iv_book_img);

        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_play_num, item.play_num);
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount);
    }
}
