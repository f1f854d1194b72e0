/*
 * Binds a list of strings to rows of item_cash_gift; convert sets nothing on the row, so each item
 * appears exactly as the layout inflates it and only the number of strings matters.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;

import java.util.List;

public class CashGiftAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    private Context context;

    public CashGiftAdapter(Context context,@Nullable List<String> data) {
        super(R.layout.item_cash_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
