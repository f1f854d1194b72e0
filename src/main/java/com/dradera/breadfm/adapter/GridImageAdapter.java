/*
 * RecyclerView adapter for a picture-picker grid. The host sets the picked list and a limit, and
 * the adapter shows one cell per picture plus a trailing add cell while below the limit. A tap on
 * a picture is reported through OnItemClickListener, and a delete edits the list directly and
 * redraws the grid.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures with an "add" cell after them while fewer than selectMax are picked.
 * The add cell asks the host to open the picker; a picture's delete icon drops it from the list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private Context context;
    private onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine unless setSelectMax changes it; reaching it hides the add cell.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * The list is kept by reference, so deletions here change the caller's list; the caller must
     * notify the adapter after setting it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and a limit of 9 there are 4 cells, the last being the add cell; with 9
        // pictures there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell always sits at index list.size(), and getItemCount only creates it while
        // below the limit.
        if (position == list.size()) {
            // Clearing the recycled view's Glide request keeps an earlier picture load from
            // landing on the add icon.
            Glide.with(context).clear(holder.iv_image);
            holder.iv_image.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_image.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).into(holder.iv_image);
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.iv_del.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time because earlier deletions shift the position
            // this row was bound at; the full redraw then restores the add cell if it had been
            // hidden.
            list.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
        // setOnItemClickListener must have been called before a picture is tapped.
        holder.iv_image.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition(), v));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView iv_del;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }
}
