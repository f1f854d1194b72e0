/*
 * Builds a full-width drop-down list of source options from the menu bean and reports the tapped
 * row to the shared condition listener. The constructor does all the work: it inflates the
 * condition layout, fills its RecyclerView through FilterSelectAdapter and configures the window,
 * so a caller only has to show it.
 */
package com.dradera.breadfm.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.FilterSelectAdapter;
import com.dradera.breadfm.bean.FenbeiDetailMenuBean;
import com.dradera.breadfm.listener.FenbeiConditionsLinsener;

import java.util.List;

public class FilterSelectPopup extends PopupWindow {
    private RecyclerView recyclerView;
    private View view;
    private FilterSelectAdapter filterSelectAdapter;

    public FilterSelectPopup(Context mContext, List<FenbeiDetailMenuBean.SourcesBean> list, int index, FenbeiConditionsLinsener linsener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_fenbei_condition_select_popup, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        filterSelectAdapter = new FilterSelectAdapter(mContext, list);
        recyclerView.addItemDecoration(new CustomDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(filterSelectAdapter);
        filterSelectAdapter.setFilterSelectIndex(index);
        filterSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The false flag tells the shared listener that the tap came from this source list
                // rather than the month list, which sends true. Position is the tapped row's index
                // in the list.
                linsener.onConditionLinsener(false, position);
            }
        });
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Gives the window a non-null background, which older platform versions need before an
        // outside tap or the back key dismisses a popup.
        this.setBackgroundDrawable(new BitmapDrawable());
    }
}
