/*
 * Binds purchased books from MyBuyData.ResultsBean into item_buy_book_list rows. convert loads
 * each cover through Glide and fills the name, outline, play count and episode count.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MyBuyData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * @describe 我购买的-列表适配器
 */
public class BuyBookListAdapter extends BaseQuickAdapter<MyBuyData.ResultsBean, BaseViewHolder> {

    private Context context;

    public BuyBookListAdapter(Context context, List<MyBuyData.ResultsBean> data) {
        super(R.layout.item_buy_book_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        // The cover uses the same rounded-corner option, built from an argument of 5, as the other
        // book lists.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(iv_book_img);
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_book_play_num, item.play_num);
        // The count gets the suffix 集, so 30 shows as 30集.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount + "集");
    }
}
