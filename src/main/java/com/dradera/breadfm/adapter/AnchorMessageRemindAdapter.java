/*
 * Draws a fixed row layout for each string item without using the item value; the only work done
 * per row is setting the divider.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;

import java.util.List;

public class AnchorMessageRemindAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public AnchorMessageRemindAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_anchor_message_remind, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone keeps the divider visible when its flag is true, so it shows on every row except
        // the last. With 4 items, positions 0–2 show it and position 3 hides it.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != (getData().size() - 1));

    }
}
