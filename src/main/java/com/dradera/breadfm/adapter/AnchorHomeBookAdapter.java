/*
 * Uses the same data type as the anchor book list but a smaller home layout: a rounded cover, play
 * count, episode count and name, with no outline.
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

public class AnchorHomeBookAdapter extends BaseQuickAdapter<AnchorBookData.ResultsBean, BaseViewHolder> {

    private Context context;

    public AnchorHomeBookAdapter(Context context, List<AnchorBookData.ResultsBean> data) {
        super(R.layout.item_anchor_home_book, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBookData.ResultsBean item) {
        Glide.with(context).load(item.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_play_num, item.play_num);
        // Concatenating with "" turns the count into bare text, so 12 shows as "12", unlike the
        // "12集" of the anchor book list.
        helper.setText(R.id.tv_book_sectcount,item.book_sectcount+"");
        helper.setText(R.id.tv_book_name,item.book_name);
    }
}
