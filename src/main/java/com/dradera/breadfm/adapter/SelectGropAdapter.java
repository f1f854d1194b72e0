/*
 * Shows groups as a multi-select list with one checkbox per row. The checked state lives in each
 * bean's flag rather than in the view, so it survives row recycling, and several groups can be
 * checked at once.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SelectGroupBean;

import java.util.List;

public class SelectGropAdapter extends BaseQuickAdapter<SelectGroupBean.ResultBean,BaseViewHolder>{

    private Context context;

    public SelectGropAdapter(Context context, @Nullable List<SelectGroupBean.ResultBean> data) {
        super(R.layout.item_select_group, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectGroupBean.ResultBean item) {
        final CheckBox checkBox = helper.getView(R.id.checkbox);
        // The box is restored from the bean because a recycled row may still show the previous
        // item's state.
        checkBox.setChecked(item.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips both the box and the bean. notifyDataSetChanged then rebinds every
                // row, and convert reads the state back from the beans.
                if (item.isChecked()) {
                    checkBox.setChecked(false);
                    item.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                    item.setChecked(true);
                }
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.tv_group_name, item.getGroup_name());
    }
}
