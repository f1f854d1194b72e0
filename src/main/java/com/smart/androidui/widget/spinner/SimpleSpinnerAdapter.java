/*
 * Feeds a list of strings to a list or spinner view, one row per string, by inflating a row layout
 * and caching its title view in a holder stored as the row's tag. The list is kept as the same
 * object passed in, not a copy, so count and item reads reflect it directly.
 */
package com.smart.androidui.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.R;

import java.util.ArrayList;

/**
 * 简单Spinner适配器
 */

public class SimpleSpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mSpinnerList;

    public SimpleSpinnerAdapter(Context mContext, ArrayList<String> mSpinnerList) {
        this.mContext = mContext;
        this.mSpinnerList = mSpinnerList;
    }

    @Override
    public int getCount() {
        return mSpinnerList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpinnerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder simpleViewHolder = null;
        // A null convertView means no recycled row is available, so one is inflated and gets a new
        // holder; otherwise the holder saved on that row is reused and no lookup is repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_string_spinner, parent, false);
            simpleViewHolder = new SimpleViewHolder(convertView);
            convertView.setTag(simpleViewHolder);
        } else {
            simpleViewHolder = (SimpleViewHolder) convertView.getTag();
        }
        // Rebinds the title on every call, since a recycled row still shows its previous text.
        simpleViewHolder.mTextItemSimpleSpinnerTitle.setText(mSpinnerList.get(position));
        return convertView;
    }

    /**
     * Looks up the row's child views once, when the row is created.
     */
    static class SimpleViewHolder {
        private LinearLayout mLinearItemSimpleSpinnerContainer;
        private TextView mTextItemSimpleSpinnerTitle;

        public SimpleViewHolder(View view) {
            mLinearItemSimpleSpinnerContainer = (LinearLayout) view.findViewById(R.id.linear_item_simple_spinner_container);
            mTextItemSimpleSpinnerTitle= (TextView) view.findViewById(R.id.text_item_simple_spinner_title);
        }
    }
}
