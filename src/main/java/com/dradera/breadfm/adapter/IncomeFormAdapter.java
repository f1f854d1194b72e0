/*
 * Shows settled income records as rows holding a date and an amount, with no images or click
 * handling.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.UserSettledListBean;

import java.util.List;

public class IncomeFormAdapter extends BaseQuickAdapter<UserSettledListBean.ResultBean.ListBean,BaseViewHolder> {
    private Context context;
    public IncomeFormAdapter(Context context, @Nullable List<UserSettledListBean.ResultBean.ListBean> data) {
        super(R.layout.item_income_form, data);
        this.context = context;
    }

    /**
     * Both values go straight into the text views with no formatting, so each row shows them
     * exactly as the record holds them.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserSettledListBean.ResultBean.ListBean data) {
        baseViewHolder.setText(R.id.tv_time,data.getDate());
        baseViewHolder.setText(R.id.tv_amount,data.getRmb());
    }
}
