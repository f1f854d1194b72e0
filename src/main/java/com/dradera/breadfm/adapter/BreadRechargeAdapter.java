/*
 * Shows recharge options as a list in which one row is highlighted. convert writes each item's
 * rmbText and breadText, then styles the row as selected or unselected by comparing its adapter
 * position with indexSelect. setIndexSelect changes that index and rebinds all rows, so the old
 * row loses its highlight.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BreadRechargeData;

import java.util.List;

/**
 * @describe 面包充值适配器
 */
public class BreadRechargeAdapter extends BaseQuickAdapter<BreadRechargeData, BaseViewHolder> {

    private Context context;
    /**
     * Adapter position of the highlighted row; a value that matches no row, such as -1, leaves
     * every row unselected.
     */
    private int indexSelect;

    public void setIndexSelect(int indexSelect) {
        this.indexSelect = indexSelect;
        // A full rebind is needed because two rows change: the newly chosen row and the row that
        // was highlighted before.
        notifyDataSetChanged();
    }

    public BreadRechargeAdapter(Context context, List<BreadRechargeData> data, int indexSelect) {
        super(R.layout.item_bread_recharge_list, data);
        this.context = context;
        this.indexSelect = indexSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreadRechargeData item) {
        LinearLayout ll_bread = helper.getView(R.id.ll_bread);
        TextView tv_price_rmb = helper.getView(R.id.tv_price_rmb);
        TextView tv_price_bread = helper.getView(R.id.tv_price_bread);

        tv_price_rmb.setText(item.rmbText);
        tv_price_bread.setText(item.breadText);

        // Both branches set the text color and the background, since a recycled view keeps the
        // styling of the row it showed last.
        if (indexSelect == helper.getAdapterPosition()) {
            tv_price_rmb.setTextColor(context.getResources().getColor(R.color.cFF7E18));
            ll_bread.setBackgroundResource(R.drawable.shape_corner_recharge_select_yellow);
        } else {
            tv_price_rmb.setTextColor(context.getResources().getColor(R.color.black));
            ll_bread.setBackgroundResource(R.drawable.shape_corner_bread_recharge_unselect);
        }
    }
}
