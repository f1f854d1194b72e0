/*
 * Shows a full-width drop-down list of month options and forwards the chosen row to the shared
 * condition listener. The constructor inflates the same condition layout as the source filter
 * popup and lists MonthsBean items through MonthSelectAdapter. It also sets up outside-touch
 * dismissal, so the caller only shows the window.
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
import com.dradera.breadfm.adapter.MonthSelectAdapter;
import com.dradera.breadfm.bean.FenbeiDetailMenuBean;
import com.dradera.breadfm.listener.FenbeiConditionsLinsener;

import java.util.List;

public class MonthSelectPopup extends PopupWindow {

    private RecyclerView recyclerView;
    private View view;
    private MonthSelectAdapter monthSelectAdapter;

    public MonthSelectPopup(Context mContext, List<FenbeiDetailMenuBean.MonthsBean> list, int index,FenbeiConditionsLinsener linsener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_fenbei_condition_select_popup, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        monthSelectAdapter = new MonthSelectAdapter(mContext, list);

        recyclerView.addItemDecoration(new CustomDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));

        recyclerView.setAdapter(monthSelectAdapter);
        // The incoming index is handed to the adapter only after the adapter is attached to the
        // list.
        monthSelectAdapter.setMonthSelectIndex(index);
        monthSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The true flag marks the event as a month choice, so a listener shared with the
                // source popup can tell the two apart. Position is the row index in the list.
                linsener.onConditionLinsener(true,position);
            }
        });
        // Outside touch and focus, together with the empty bitmap background set below, let a tap
        // outside the window or the back key close it.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }


}
