/*
 * Lists gift exchange records as item_cash_gift_record rows, showing each record's name, date and
 * points cost, with a fixed unit suffix appended to the points value.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.GiftExchangeLogBean.ResultBean;

import java.util.List;

public class CashGiftRecordAdapter extends BaseQuickAdapter<ResultBean,BaseViewHolder>{

    private Context context;

    public CashGiftRecordAdapter(Context context,@Nullable List<ResultBean> data) {
        super(R.layout.item_cash_gift_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBean item) {

        helper.setText(R.id.tv_gift_name,item.getName());
        helper.setText(R.id.tv_gift_date,item.getDate());
        helper.setText(R.id.tv_gift_core,item.getCore()+"积分");
        // setGone shows the divider when given true and removes it when given false, so every row
        // except the last gets one; with three records, positions 0 and 1 show it and position 2
        // does not.
        helper.setGone(R.id.view_line, (helper.getAdapterPosition() != getData().size() - 1));
    }
}
