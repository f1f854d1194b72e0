/*
 * Lists tag results in the item_all_tags_list layout, one row per tag.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.HomeTagData;

import java.util.List;

public class AllTagsAdapter extends BaseQuickAdapter<HomeTagData.ResultsBean, BaseViewHolder> {

    private Context context;

    public AllTagsAdapter(Context context, List<HomeTagData.ResultsBean> data) {
        super(R.layout.item_all_tags_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagData.ResultsBean item) {
        // Only the tag's name is shown; no other field of the result reaches the row.
        helper.setText(R.id.tv_tag_name,item.getName());
    }
}
