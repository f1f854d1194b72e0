/*
 * Fills the tag grid that HomeOtherTagsAdapter lays out in five columns, with one cell per tag
 * plus a trailing toggle cell that expands or collapses the list. Taps on tags and on the toggle
 * both go to the MoreLabelClickListener. The toggle also flips the static Constants.isChecked,
 * which outlives any single adapter instance and sets the toggle icon's selected state.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.TagsData;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.listener.MoreLabelClickListener;
import com.dradera.breadfm.utils.UIUtils;

import java.util.List;

public class HomeMoreLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MoreLabelClickListener listener;
    private List<TagsData.ResultsBean> allTagDataList;

    public HomeMoreLabelAdapter(Context context, List<TagsData.ResultsBean> allTagDataList, MoreLabelClickListener listener) {
        this.context = context;
        this.allTagDataList = allTagDataList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oneItem = LayoutInflater.from(context).inflate(R.layout.item_home_index_tags_list, parent, false);
        return new OneViewHolder(oneItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneViewHolder) {
            bindOneItemData((OneViewHolder) holder, position);
        }
    }

    /**
     * The extra slot is the toggle cell; for example, nine tags give ten cells, with the toggle at
     * position 9.
     */
    @Override
    public int getItemCount() {
        return allTagDataList.size() + 1;
    }

    private void bindOneItemData(OneViewHolder holder, final int pos) {
        // When UIUtils.isNullOrEmpty rejects the list, the lone toggle cell is left unbound: it
        // keeps its inflated layout and gets no click handler.
        if (!UIUtils.isNullOrEmpty(allTagDataList)) {
            // A position equal to the list size marks the toggle cell; every lower position is a
            // tag index.
            if (pos != allTagDataList.size()) {
                holder.tv_tag_name.setVisibility(View.VISIBLE);
                holder.iv_tag_more.setVisibility(View.GONE);
                holder.tv_tag_name.setText(allTagDataList.get(pos).title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the tag index with both flags false.
                            listener.onLastTagListener(pos, false,false);
                        }
                    }
                });
            } else {
                holder.tv_tag_name.setVisibility(View.GONE);
                holder.iv_tag_more.setVisibility(View.VISIBLE);

                // The icon's selected state mirrors the global flag, so a rebound cell shows
                // whether the list is currently expanded.
                holder.iv_tag_more.setSelected(Constants.isChecked);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the callback, so the listener receives the
                        // new state: starting from false, a tap sends true, which asks for
                        // expansion.
                        Constants.isChecked = !Constants.isChecked;
                        if (listener != null) {
                            listener.onLastTagListener(pos, true,Constants.isChecked);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returning the position gives every cell its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tv_tag_name;
        @BindView(R.id.iv_tag_more)
        ImageView iv_tag_more;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
