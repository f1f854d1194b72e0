/*
 * Shows each string as a circular avatar image loaded by Glide, so the list items are image
 * addresses. The change button in each row is registered as a child-click target, and its handling
 * is left to the owner's OnItemChildClickListener.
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

public class AnchorListAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    private Context context;

    public AnchorListAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_anchor_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context)
                .load(item)
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.addOnClickListener(R.id.tv_change_anchor);
    }
}
