/*
 * Bottom popup for choosing a reward amount, with a title, a four-column grid of amounts from the
 * list and a confirm button. selectedNum is the one shared piece of state. It starts at the first
 * row's num, changes on each grid tap, is passed to the adapter for the grid's selection and is
 * handed to the listener on confirm.
 */
package com.dradera.breadfm.bounced.popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradera.breadfm.EntityBean.RewardListBean;
import com.dradera.breadfm.adapter.TipGridViewAdapter;
import com.dradera.breadfm.listener.TipNumListener;
import com.dradera.breadfm.utils.ScreenUtils;

import java.util.List;

/**
 * Bottom popup to pick a reward amount from the reward list; "打赏" hands the picked amount to the
 * TipNumListener.
 */
public class SelectTipPopupWindow extends PopupWindow {
    private TipNumListener tipNumListener;
    /**
     * Stays 1 only when the list is empty, because the constructor then has no first row to take a
     * num from.
     */
    private int selectedNum = 1;

    public SelectTipPopupWindow(Activity activity, final List<RewardListBean> list) {
        super(activity);
        int pad = ScreenUtils.dp2px(12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("选择打赏分贝");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        if (!list.isEmpty()) {
            selectedNum = list.get(0).getNum();
        }
        // The adapter receives the starting selection, and each later tap passes the new one
        // through updateTipImgAdapter.
        final TipGridViewAdapter adapter = new TipGridViewAdapter(activity, list, selectedNum);
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the num of the tapped row, not its position; for example, tapping
                // position 2 of amounts 1, 10 and 50 selects 50.
                selectedNum = list.get(position).getNum();
                adapter.updateTipImgAdapter(selectedNum);
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = new TextView(activity);
        confirm.setText("打赏");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, pad, 0, 0);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing, and the popup is not dismissed here
                // in either case.
                if (tipNumListener != null) {
                    tipNumListener.onTipNum(selectedNum);
                }
            }
        });
        root.addView(confirm);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets a touch outside or the
        // back key dismiss it; PopupWindow needs the background for this on older platform levels.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTipNumListener(TipNumListener tipNumListener) {
        this.tipNumListener = tipNumListener;
    }
}
