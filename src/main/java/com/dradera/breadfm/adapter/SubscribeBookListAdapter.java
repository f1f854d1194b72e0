/*
 * Shows the books the user subscribes to, one row each with a rounded cover, name, outline, play
 * count and episode count, read directly from the bean's public fields.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MySubscribeData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 我的订阅列表
 */

public class SubscribeBookListAdapter extends BaseQuickAdapter<MySubscribeData.ResultsBean, BaseViewHolder> {
    /**
     * Used only to start Glide loads for the covers.
     */
    private Context context;

    public SubscribeBookListAdapter(Context context, List<MySubscribeData.ResultsBean> datas) {
        super(R.layout.item_subscribe_book_list, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubscribeData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        Glide.with(context).load(item.book_img)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_book_play_num, item.play_num);
        // Only the episode count gets a unit, so 8 becomes 8集; the play count is shown as given.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount + "集");
    }
}
