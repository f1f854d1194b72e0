/*
 * Binds recommended books of the same kind into cells with a rounded cover, name, play count and
 * episode count. No click targets are registered here.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SimilarBookBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

/**
 * 同类推荐
 */

public class SimilarBookAdapter extends BaseQuickAdapter<SimilarBookBean.ResultBean, BaseViewHolder> {

    /**
     * Used only to start Glide loads for the covers.
     */
    private Context context;

    public SimilarBookAdapter(Context context, List<SimilarBookBean.ResultBean> datas) {
        super(R.layout.item_similar_book_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimilarBookBean.ResultBean item) {
        Glide.with(context).load(item.book_img)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        // Play count and episode count go to setText as they are, with no unit added, unlike the
        // list adapters that append 集.
        helper.setText(R.id.tv_play_num, item.play_num);
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount);
    }
}
