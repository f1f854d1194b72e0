/*
 * Lists filter options by title, showing the option at filterSelectIndex in cFF7E18 and every
 * other option in c333333.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.FenbeiDetailMenuBean;

import java.util.List;

public class FilterSelectAdapter extends BaseQuickAdapter<FenbeiDetailMenuBean.SourcesBean, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first option is highlighted before any selection has been made.
     */
    private int filterSelectIndex;

    public void setFilterSelectIndex(int position) {
        filterSelectIndex = position;
        // Rebinds all rows so the old highlight is cleared at the same time the new one is
        // applied.
        notifyDataSetChanged();
    }

    public FilterSelectAdapter(Context context, @Nullable List<FenbeiDetailMenuBean.SourcesBean> data) {
        super(R.layout.item_fenbei_detail_conditions_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenbeiDetailMenuBean.SourcesBean sourcesBean) {
        helper.setText(R.id.tv_conditions, sourcesBean.getTitle());
        if (helper.getAdapterPosition() == filterSelectIndex) {
            helper.setTextColor(R.id.tv_conditions, context.getResources().getColor(R.color.cFF7E18));
        } else {
            helper.setTextColor(R.id.tv_conditions, context.getResources().getColor(R.color.c333333));
        }
    }

}
