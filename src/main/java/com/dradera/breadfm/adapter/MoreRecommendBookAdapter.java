/*
 * Lists books from SimilarBookBean results. BaseQuickAdapter inflates item_more_recommend_book for
 * each entry, and convert copies the bean's fields into the row.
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

public class MoreRecommendBookAdapter extends BaseQuickAdapter<SimilarBookBean.ResultBean, BaseViewHolder> {
    private Context context;

    public MoreRecommendBookAdapter(Context context, List<SimilarBookBean.ResultBean> resultBeans) {
        super(R.layout.item_more_recommend_book, resultBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimilarBookBean.ResultBean item) {
        // Glide draws the cover into iv_book_img with rounded-corner options of radius 5.
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_book_name, item.book_name);
        helper.setText(R.id.tv_book_outline, item.book_outline);
        helper.setText(R.id.tv_play_num, item.play_num);
        // The count gets the 集 suffix, so 8 shows as 8集.
        helper.setText(R.id.tv_book_sectcount, item.book_sectcount + "集");
    }
}
