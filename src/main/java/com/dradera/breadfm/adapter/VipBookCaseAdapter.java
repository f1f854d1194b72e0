/*
 * Binds VIP books from waterfall data into grid cells with a rounded cover, name, play count and
 * episode count. Apart from the layout used, the binding matches the similar-book cells, and no
 * click targets are registered here.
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

public class VipBookCaseAdapter extends BaseQuickAdapter<WaterfallData.ResultsBean, BaseViewHolder> {
    private Context context;

    public VipBookCaseAdapter(Context context, List<WaterfallData.ResultsBean> datas) {
        super(R.layout.item_home_vip_book_grid_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterfallData.ResultsBean item) {
        Glide.with(context).load(item.book_img)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_play_num, item.play_num);
        // The episode count is passed as is, without the 集 suffix the list adapters add.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount);
    }
}
