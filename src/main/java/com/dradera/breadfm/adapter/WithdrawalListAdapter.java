/*
 * Binds withdrawal entries, each with a date, an amount and a checkbox. The adapter does not
 * change the selection itself: a tap reports the row's position to the registered listener. Each
 * row then reflects the bean's checked flag in its checkbox and in the colour of the date.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.WithdrawalListBean;
import com.dradera.breadfm.listener.DepositCheckedLinsener;

import java.util.List;

public class WithdrawalListAdapter extends BaseQuickAdapter<WithdrawalListBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * This listener must be set before any checkbox is tapped, because the click handler calls it
     * without a null check.
     */
    private DepositCheckedLinsener checkedLinsener;

    public void setCheckedLinsener(DepositCheckedLinsener checkedLinsener) {
        this.checkedLinsener = checkedLinsener;
    }

    private Context context;

    public WithdrawalListAdapter(Context context, @Nullable List<WithdrawalListBean.ResultBean.ListBean> data) {
        super(R.layout.item_withdrawal_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithdrawalListBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_amount, item.getRmb());
        // Checked rows colour the date with cFF7E18 and unchecked rows with c333333.
        helper.setTextColor(R.id.tv_time, item.isChecked() ? context.getResources().getColor(R.color.cFF7E18) : context.getResources().getColor(R.color.c333333));
        helper.setChecked(R.id.cb_deposit, item.isChecked());
        helper.getView(R.id.cb_deposit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it matches the row's current
                // place. During removal it can be RecyclerView.NO_POSITION (-1).
                checkedLinsener.onCheckedLinsener(helper.getAdapterPosition());
            }
        });
    }
}
