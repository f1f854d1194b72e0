/*
 * Shows album position sections as labels, at most one of them highlighted. updateStatus changes
 * the checked flags on the items and refreshes, and convert colors each label by its flag:
 * highlight colors when checked, plain ones otherwise.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.PosDataBean;

import java.util.List;

public class AlbumPosAdapter extends BaseQuickAdapter<PosDataBean, BaseViewHolder> {

    private Context context;
    /**
     * The list handed to the constructor; updateStatus changes the flags of its items.
     */
    private List<PosDataBean> data;

    public AlbumPosAdapter(Context context, List<PosDataBean> data) {
        super(R.layout.item_album_pos, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PosDataBean item) {
        TextView tv_pos_index = helper.getView(R.id.tv_pos_index);
        tv_pos_index.setText(item.getIndexSection());

        if (item.isChecked()){
            tv_pos_index.setBackgroundColor(context.getResources().getColor(R.color.cFF7E18));
            tv_pos_index.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            tv_pos_index.setBackgroundColor(context.getResources().getColor(R.color.cF5F5F5));
            tv_pos_index.setTextColor(context.getResources().getColor(R.color.c333333));
        }
    }

    /**
     * Clears every flag, then sets the one at pos, giving single selection; with isChecked false,
     * all end unchecked. pos must be a valid index of data.
     */
    public void updateStatus(int pos, boolean isChecked){
        for (int i=0;i<data.size();i++){
            data.get(i).setChecked(false);
        }
        data.get(pos).setChecked(isChecked);
        notifyDataSetChanged();
    }

}
