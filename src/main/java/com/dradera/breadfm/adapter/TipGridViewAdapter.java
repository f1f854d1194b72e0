/*
 * Backs a grid of reward amounts and marks the cell whose amount equals selectedNum with a visible
 * underline image and the tip_bg background. All other cells are white with the line hidden.
 * getView reuses convertView when one is given and looks up its three child views on every call.
 * updateTipImgAdapter swaps the selected amount and calls notifyDataSetChanged, so every visible
 * cell redraws against the new value.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.breadfm.EntityBean.RewardListBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.UIUtils;

import java.util.List;

public class TipGridViewAdapter extends BaseAdapter {

    private Context context;
    private int selectedNum = 1;    // 被选中的打赏数值
    private List<RewardListBean> listBeans;

    public TipGridViewAdapter(Context context, List<RewardListBean> listBeans, int selectedNum) {
        this.context = context;
        this.listBeans = listBeans;
        this.selectedNum = selectedNum;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_holder_tip_img, null);
        }
        LinearLayout itemView = (LinearLayout) convertView.findViewById(R.id.itemView);
        ImageView imageLine = (ImageView) convertView.findViewById(R.id.image_line);//item准备用到的View
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
        // The match is by amount, not position: two cells with the same amount are both marked,
        // and an amount absent from the list marks none.
        if (selectedNum == listBeans.get(position).getNum()) { // 此判断是为了区别选中的是哪一项
            imageLine.setVisibility(View.VISIBLE);
            itemView.setBackgroundColor(UIUtils.getColor(R.color.tip_bg));
        } else {  // 未选中的item
            // INVISIBLE keeps the line's space, so the cell's layout does not shift when the
            // selection moves.
            imageLine.setVisibility(View.INVISIBLE);
            itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
        }
        tvNum.setText(listBeans.get(position).getNum() + "");
        return convertView;
    }

    /**
     * 更新选中的item
     *
     * @param position 选中的打赏数值
     */
    public void updateTipImgAdapter(int position) {
        selectedNum = position;
        notifyDataSetChanged();
    }

}
