/*
 * Shows a list of picture sources, one image per row, passing each string to Glide with the normal
 * request options.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.util.List;

public class TimeLinePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public TimeLinePicAdapter(Context context,@Nullable List<String> data) {
        super(R.layout.item_time_line_pic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context).load(item).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
