/*
 * Binds each cell of the three-column book grid built by HomeOtherTagsAdapter, showing a
 * Glide-loaded cover and the book name. Click handling is attached by the caller through
 * BaseQuickAdapter's item click listener.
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

public class HomeOtherBottomTagBookAdapter extends BaseQuickAdapter<WaterfallData.ResultsBean, BaseViewHolder> {

    private Context context;

    public HomeOtherBottomTagBookAdapter(Context context, List<WaterfallData.ResultsBean> data) {
        super(R.layout.item_home_bottom_tag_book_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterfallData.ResultsBean item) {
        // The options come from the shared GlideRequestOptions instance with a corner value of 5,
        // the same value HomeTagBookAdapter uses for its list rows.
        RequestOptions requestOptions = GlideRequestOptions.getInstance().roundCornerRequestOption(5);
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        Glide.with(context).load(item.book_img).apply(requestOptions).into(iv_book_img);

        helper.setText(R.id.tv_book_name, item.book_name);
    }
}
