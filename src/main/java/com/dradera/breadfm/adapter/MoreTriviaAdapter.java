/*
 * Shows the items of MoreAnchorTriviaData results, each row inflated from item_more_trivia_layout
 * and showing only a picture and a title.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MoreAnchorTriviaData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class MoreTriviaAdapter extends BaseQuickAdapter<MoreAnchorTriviaData.ResultsBean, BaseViewHolder> {
    private Context context;

    public MoreTriviaAdapter(Context context, List<MoreAnchorTriviaData.ResultsBean> resultsBeans) {
        super(R.layout.item_more_trivia_layout, resultsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreAnchorTriviaData.ResultsBean item) {
        // The row reuses the iv_book_img id for the picture, loaded with rounded-corner options of
        // radius 5, and puts the title in tv_video_name.
        Glide.with(context).load(item.pic).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((ImageView) helper.getView(R.id.iv_book_img));
        helper.setText(R.id.tv_video_name, item.title);
    }
}
