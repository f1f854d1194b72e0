/*
 * Lays an optional header row above the rows that a subclass supplies. The final overrides route
 * the header position and the header view type to the header, and shift every other position down
 * by getStart() before handing it to the abstract item methods. setHeaderView inflates the header
 * once, keeps it in headerView and asks for a full rebind, so row counts and positions change as
 * soon as it returns.
 */
package com.dradera.breadfm.widget.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose subclasses work with "adapter items" only: an optional header view
 * (setHeaderView) takes the first row, and positions given to the subclass do not count it.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reserved for the header row. If getAdapterItemViewType ever returned -1000, that
     * item would be built from the single header view.
     */
    private static final int TYPE_HEADER = -1000;
    private View headerView;

    /**
     * Holder for the header view.
     */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /**
     * 设置列表头部，返回生成的头部 View
     */
    public View setHeaderView(int layoutId, RecyclerView recyclerView) {
        // Inflating with the RecyclerView as parent and attach set to false gives the view the
        // list's layout params without adding it yet.
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        notifyDataSetChanged();
        return headerView;
    }

    /**
     * Returns 1 when a header is set and 0 otherwise. For example, with a header and 5 items,
     * getItemCount is 6, and adapter position 3 reaches the subclass as item 2.
     */
    private int getStart() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(headerView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row gets no bind call; only positions at or past getStart() are passed on,
        // shifted down by one when there is a header.
        if (position >= getStart()) {
            onBindViewHolder((VH) holder, position - getStart(), true);
        }
    }

    @Override
    public final int getItemCount() {
        return getAdapterItemCount() + getStart();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < getStart()) {
            return TYPE_HEADER;
        }
        return getAdapterItemViewType(position - getStart());
    }
}
