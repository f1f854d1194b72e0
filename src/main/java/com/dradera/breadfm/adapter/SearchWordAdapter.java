/*
 * Turns each popular search word into a tag view for a TagFlowLayout by inflating one text label
 * per word and showing its name.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SearchKeywordData;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchWordAdapter extends TagAdapter<SearchKeywordData.SearchWordBean> {
    private LayoutInflater inflater;
    private Context context;

    public SearchWordAdapter(Context context, List<SearchKeywordData.SearchWordBean> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchKeywordData.SearchWordBean bean) {
        // A fresh view is inflated for every tag. Passing the parent with attachToRoot false
        // applies its layout parameters without adding the view, leaving that to the flow layout.
        TextView tv = (TextView) inflater.inflate(R.layout.item_search_keyword,
                parent, false);
        tv.setText(bean.getName());
        return tv;
    }
}
