/*
 * Renders special-topic recommendations as a row of images, one per item, using item_home_special.
 * Click routing is added from outside through setOnItemClickListener, as the home adapter does.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SpecialRecommendBean;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class HomeSpecialAdapter extends BaseQuickAdapter<SpecialRecommendBean.ResultBean,
        BaseViewHolder> {
    private Context context;

    /**
     * body may be null, as annotated, and is handed straight to the base adapter with the item
     * layout.
     */
    public HomeSpecialAdapter(Context context, @Nullable List<SpecialRecommendBean.ResultBean>
            body) {
        super(R.layout.item_home_special, body);
        this.context = context;
    }

    /**
     * Each item loads only its pic into iv_album with the shared normal request options; title and
     * type are not displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpecialRecommendBean.ResultBean item) {
        Glide.with(context).load(item.getPic()).apply(GlideRequestOptions.getInstance()
                .normalRequestOption()).into((ImageView) helper.getView(R.id.iv_album));
    }
}
