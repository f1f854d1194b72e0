/*
 * Lists month choices as text rows and marks the chosen one in the highlight color; every other
 * row uses the normal text color. The owner moves the mark with setMonthSelectIndex, which rebinds
 * all rows.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.FenbeiDetailMenuBean;

import java.util.List;

public class MonthSelectAdapter extends BaseQuickAdapter<FenbeiDetailMenuBean.MonthsBean,BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted until an index is set.
     */
    private int monthSelectIndex;
    /**
     * Takes the adapter position of a row; an index outside the list highlights nothing.
     */
    public void setMonthSelectIndex(int monthSelectIndex) {
        this.monthSelectIndex = monthSelectIndex;
        notifyDataSetChanged();
    }
    public MonthSelectAdapter(Context context,@Nullable List<FenbeiDetailMenuBean.MonthsBean> data) {
        super(R.layout.item_fenbei_detail_conditions_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FenbeiDetailMenuBean.MonthsBean data) {
        baseViewHolder.setText(R.id.tv_conditions,data.getDate());
        // Both branches set a color, so a recycled row never keeps the highlight of another month.
        if (baseViewHolder.getAdapterPosition() == monthSelectIndex) {
            baseViewHolder.setTextColor(R.id.tv_conditions,context.getResources().getColor(R.color.cFF7E18));
        }else {
            baseViewHolder.setTextColor(R.id.tv_conditions,context.getResources().getColor(R.color.c333333));
        }
    }
}
