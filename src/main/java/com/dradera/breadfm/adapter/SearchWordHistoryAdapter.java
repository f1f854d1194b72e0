/*
 * Turns each of the user's past search words into a tag view for a TagFlowLayout. It uses the same
 * label layout as the popular words, so both areas look alike.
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

public class SearchWordHistoryAdapter extends TagAdapter<SearchKeywordData.UserSearchWordBean> {
    private LayoutInflater inflater;
    private Context context;

    public SearchWordHistoryAdapter(Context context, List<SearchKeywordData.UserSearchWordBean> datas) {
        super(datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchKeywordData.UserSearchWordBean bean) {
        // The layout's root must be a TextView, because the inflated view is cast to one before
        // its text is set.
        TextView tv = (TextView) inflater.inflate(R.layout.item_search_keyword,
                parent, false);
        tv.setText(bean.getName());
        return tv;
    }
}
