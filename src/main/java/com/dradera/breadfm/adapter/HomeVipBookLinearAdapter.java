/*
 * Fills the rows of a vertical VIP book group. BaseQuickAdapter inflates
 * item_home_vip_book_linear_layout for each entry of the list it is given and calls convert once
 * per row.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class HomeVipBookLinearAdapter extends BaseQuickAdapter<WaterfallData.ResultsBean, BaseViewHolder> {
    private Context context;

    public HomeVipBookLinearAdapter(Context context, List<WaterfallData.ResultsBean> resultsBeans) {
        super(R.layout.item_home_vip_book_linear_layout, resultsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterfallData.ResultsBean item) {
        // Binds the same fields as the grid cell plus the outline, and loads the cover through
        // Glide with rounded-corner options of radius 5.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_play_num, item.play_num);
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount);
    }
}
