/*
 * Fills the cells of a three-column VIP book group. BaseQuickAdapter inflates
 * item_home_vip_book_grid_layout for each entry of the given list and calls convert to draw it.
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

public class HomeVipBookGridAdapter extends BaseQuickAdapter<WaterfallData.ResultsBean, BaseViewHolder> {
    private Context context;

    public HomeVipBookGridAdapter(Context context, List<WaterfallData.ResultsBean> resultsBeans) {
        super(R.layout.item_home_vip_book_grid_layout, resultsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterfallData.ResultsBean item) {
        // The cover is loaded with rounded-corner options of radius 5; the name, play count and
        // episode count are set as given, and this cell shows no book outline.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_play_num, item.play_num);
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount);
    }
}
