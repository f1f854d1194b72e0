/*
 * Shows reward amounts in a RecyclerView and paints the row whose amount equals selectedNum grey,
 * leaving the rest white. Each row's tag holds its adapter position, and the adapter's own onClick
 * passes that position, not the amount, to the OnItemClickListener. updateTipImgAdapter stores a
 * new selected amount and redraws every row. A caller that wants the clicked row marked therefore
 * has to pass that row's amount, not its position.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.RewardListBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.listener.OnItemClickListener;

import java.util.List;

public class TipImgAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private int currentNum = -1;
    private int selectedNum = 1;    // 被选中的打赏数值
    private List<RewardListBean> list;
    public OnItemClickListener onItemClickListener;

    public TipImgAdapter(Context context, List<RewardListBean> list, int selectedNum, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.selectedNum = selectedNum;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Example: with amounts 1, 5 and 10 and selectedNum 5, only the second row turns grey; an
        // amount not in the list leaves every row white.
        if (selectedNum == list.get(position).getNum()) { // 此判断是为了区别选中的是哪一项
            viewHolder.itemView.setBackgroundResource(R.color.grey);
        } else {  // 未选中的item
            viewHolder.itemView.setBackgroundResource(R.color.white);
        }
        viewHolder.tv_num.setText(list.get(position).getNum() + "");
        // In that example, clicking the third row sends 2, which onClick reads back by unboxing
        // this tag.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);

        // Inflating without a parent leaves the row without layout params, so they are set here to
        // fill the list's width.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.view_holder_tip_img, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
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

    @Override
    public void onClick(View v) {
        int num = (int) v.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(num);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
