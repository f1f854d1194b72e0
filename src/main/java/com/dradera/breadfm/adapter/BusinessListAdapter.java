/*
 * Renders each contact string as rich text in the item's tv_content view, with the first line in
 * bold and the rest of the text following unchanged.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.RxTextTool;

import java.util.List;

/**
 * @describe 商家联系弹窗
 */
public class BusinessListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public BusinessListAdapter(Context context, List<String> data) {
        super(R.layout.view_holder_business_list, data);
        this.context = context;
    }

    /**
     * Each item must contain a line break, because indexOf returns -1 otherwise and substring(0,
     * -1) throws. The appended part starts at the break itself, so Name\nTel shows a bold Name
     * followed by \nTel on its own line.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 第一行加粗，其余部分原样追加
        RxTextTool.getBuilder(item.substring(0, item.indexOf("\n")))
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append(item.substring(item.indexOf("\n"), item.length()))
                .into((TextView) helper.getView(R.id.tv_content));
    }
}
