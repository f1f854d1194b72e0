/*
 * Lists the VIP purchase options, each showing a title, price and outline, and draws one of them
 * as selected. The selected row is tracked by position and changed through setIndex.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.VipListData;

import java.util.List;

/**
 * 开通vip价格列表
 */

public class VipPriceListAdapter extends BaseQuickAdapter<VipListData, BaseViewHolder> {
    private Context context;
    /**
     * Position of the highlighted option. Starting at 0 makes the first option selected before the
     * user picks one.
     */
    private int index = 0;

    public VipPriceListAdapter(Context context, List<VipListData> datas) {
        super(R.layout.item_vip_price_list_layout, datas);
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinding all rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListData item) {
        LinearLayout ll_vip_main = helper.getView(R.id.ll_vip_main);
        helper.setText(R.id.tv_vip_title, item.title);
        helper.setText(R.id.tv_vip_rmbs, item.rmbs);
        helper.setText(R.id.tv_vip_outline, item.outline);
        // Compares with the holder's adapter position, so setIndex(2) highlights the third row.
        // Every row sets one of the two backgrounds, so a recycled row never keeps an old
        // highlight.
        if (index == helper.getAdapterPosition()) {
            ll_vip_main.setBackgroundResource(R.drawable.shape_button_vip_selected);
        } else {
            ll_vip_main.setBackgroundResource(R.drawable.shape_button_vip_unselected);
        }
    }
}
