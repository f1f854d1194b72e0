/*
 * Shows PayDecibleBean entries as CheckBoxes and keeps at most one of them checked. Each bound box
 * stores its position as its tag and uses the adapter as its click listener. onClick clears every
 * bean and checks the clicked one unless it was already selected, records the choice in
 * currentNum, and reports the position to the OnItemClickListener. It then redraws all rows.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.PayDecibleBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.listener.OnItemClickListener;

import java.util.List;

public class PayDecibleAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<PayDecibleBean> list;
    /**
     * Position of the checked entry, or -1 for none. Clicking 2 from -1 selects 2, clicking 2
     * again resets to -1, and clicking 0 next selects 0.
     */
    private int currentNum = -1;
    public OnItemClickListener onItemClickListener;

    public PayDecibleAdapter(Context context, List<PayDecibleBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        boolean isChecked = list.get(position).isChecked();
        Integer i = list.get(position).getInteger();
        viewholder.iv_fenbei.setChecked(isChecked);
        // getInteger supplies a drawable resource id that becomes the box's background.
        viewholder.iv_fenbei.setBackgroundResource(i);
        // onClick reads this tag back to find which entry was tapped.
        viewholder.iv_fenbei.setTag(position);
        viewholder.iv_fenbei.setOnClickListener(this);
        viewholder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.view_holder_decible, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fenbei)
        CheckBox iv_fenbei;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        // All beans are cleared first, so after this method at most the clicked one is checked.
        for (PayDecibleBean pay : list) {
            pay.setChecked(false);
        }
        if (currentNum == -1) {
            list.get(tag).setChecked(true);
            currentNum = tag;
        } else if (currentNum == tag) {
            for (PayDecibleBean pay : list) {
                pay.setChecked(false);
            }
            currentNum = -1;
        } else if (currentNum != tag) {
            for (PayDecibleBean pay : list) {
                pay.setChecked(false);
            }
            list.get(tag).setChecked(true);
            currentNum = tag;
        }

        // The listener is told the tapped position even when the tap deselected the entry.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(tag);
        }
        // A full refresh makes every box redraw from the updated checked flags.
        notifyDataSetChanged();
    }
}
