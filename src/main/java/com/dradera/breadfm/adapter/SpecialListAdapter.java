/*
 * Binds each special list entry into a row with a rounded picture, a title and a description. The
 * description line is hidden entirely when it has no text.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SpecialListData;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialListData.ResultsBean, BaseViewHolder> {
    private Context context;

    public SpecialListAdapter(Context context, List<SpecialListData.ResultsBean> datas) {
        super(R.layout.item_special_list, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListData.ResultsBean item) {
        ImageView iv_book_img = helper.getView(R.id.iv_book_img);
        Glide.with(context).load(item.getPic())
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(iv_book_img);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_description, item.getDescription());
        // setGone shows the view when its flag is true and removes it from the layout otherwise. A
        // null or empty description therefore collapses the line instead of leaving a blank gap,
        // and setting the flag on every bind restores the line for recycled rows.
        helper.setGone(R.id.tv_description, !TextUtils.isEmpty(item.getDescription()));
    }
}
