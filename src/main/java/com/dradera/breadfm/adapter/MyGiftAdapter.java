/*
 * Lists the user's gifts with name, core value and count followed by a unit character, and draws a
 * divider under every row but the last.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.MyGiftBean;

import java.util.List;

public class MyGiftAdapter extends BaseQuickAdapter<MyGiftBean.ResultBean,BaseViewHolder> {
    private Context context;
    public MyGiftAdapter(Context context, @Nullable List<MyGiftBean.ResultBean> data) {
        super(R.layout.item_my_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyGiftBean.ResultBean data) {
        baseViewHolder.setText(R.id.tv_gift_name,data.getName());
        baseViewHolder.setText(R.id.tv_gift_core,data.getCore());
        // The count gets a fixed suffix, so 4 shows as "4个".
        baseViewHolder.setText(R.id.tv_gift_num,data.getGift_num()+"个");
        // With 3 gifts, positions 0 and 1 show the divider and position 2 hides it.
        baseViewHolder.setGone(R.id.view_line,baseViewHolder.getAdapterPosition() != getData().size()-1);
    }
}
