/*
 * Displays a list of book articles, each with a checkbox, and tracks which rows are ticked in a
 * map from position to boolean. The constructor fills the map with false for every position. Each
 * checkbox click flips that position's entry and then posts two events on the default EventBus:
 * first the list of selected articles, then a SelectEvent carrying the count. setMap replaces the
 * whole selection, posts the list again and redraws every row. The map's keys must cover every
 * bound position, because binding and clicking unbox map.get(position) directly.
 */
package com.dradera.breadfm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean.BookInfoBean.BookArticlesBean;
import com.dradera.breadfm.event.SelectEvent;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchLoadAdapter extends RecyclerView.Adapter<BatchLoadAdapter.ItemViewHolder> {
    private List<BookArticlesBean> mItems;
    /**
     * Public and also returned by getMap, so callers can read or change the selection directly;
     * keys are adapter positions 0..size-1 and each value says whether that row is ticked.
     */
    public HashMap<Integer, Boolean> map;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView tv_album_index;
        public final TextView tv_album_name;
        public final TextView tv_album_size;
        public final TextView tv_book_duration;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            tv_album_index = itemView.findViewById(R.id.tv_album_index);
            tv_album_name = itemView.findViewById(R.id.tv_album_name);
            tv_album_size = itemView.findViewById(R.id.tv_album_size);
            tv_book_duration = itemView.findViewById(R.id.tv_book_duration);
        }
    }

    public BatchLoadAdapter(List<BookArticlesBean> items) {
        this.mItems = items;
        map = new HashMap<>();
        init(); //初始化map，让map的key与mItems的position一一对应
    }

    /**
     * 初始化map，让map的key与mItems的position一一对应
     */
    private void init() {
        // With a null or empty list the map stays empty, which matches getItemCount returning 0;
        // three articles give {0=false, 1=false, 2=false}.
        if (mItems != null && mItems.size() > 0) {
            int len = mItems.size();
            for (int i = 0; i < len; i++) {
                map.put(i, false);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_load, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        if (mItems != null && mItems.size() > 0) {
            // The index shown is one-based, so position 0 displays "1".
            holder.tv_album_index.setText(String.valueOf(position + 1));
            holder.tv_album_name.setText(mItems.get(position).getSection_title());
            holder.tv_album_size.setText(mItems.get(position).getFilesize());
            holder.tv_book_duration.setText(mItems.get(position).getDuration());
            // The tag carries the position to the click handler below.
            holder.checkBox.setTag(new Integer(position));
            // Rebinding restores the ticked state from the map, because a recycled holder would
            // otherwise keep the checkbox state of the row it showed before.
            if (map != null) {
                holder.checkBox.setChecked(map.get(position));
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer id = (Integer) v.getTag();
                    if (map != null) {
                        // The checkbox has already toggled itself on screen; this mirrors the
                        // change into the map. Example: with three rows all false, clicking row 1
                        // stores 1=true, selected counts 1, and the handler posts [article 1] and
                        // then SelectEvent(1); clicking again stores false and posts an empty list
                        // and SelectEvent(0).
                        if (map.get(position)) {
                            map.put(position, false);
                            EventBus.getDefault().post(new SelectEvent(selected(map)));
                        } else {
                            map.put(id, true);
                            EventBus.getDefault().post(new SelectEvent(selected(map)));
                        }
                    }
                }
            });
        }
    }

    /**
     * 从map中计算被选中的mItem
     */
    private int selected(HashMap<Integer, Boolean> map) {
        // Counts the true entries and logs each selected key; the call to getSelectedItem here
        // posts the selected-article list, so the list is published before the SelectEvent built
        // from this count.
        int cnt = 0;
        for (Integer key : map.keySet()) {
            if (map.get(key)) {
                cnt++;
                MyLogger.i("key", "key---" + key);
            }
        }
        getSelectedItem(map);
        return cnt;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Takes a map from outside, for example one with every value true to select all;
     * getSelectedItem posts the resulting list, and notifyDataSetChanged rebinds the rows so their
     * checkboxes follow the new map.
     */
    public void setMap(HashMap<Integer, Boolean> newmap) {
        this.map = newmap;
        getSelectedItem(map);
        this.notifyDataSetChanged();
    }

    /**
     * 获取被选中的item
     */
    public List<BookArticlesBean> getSelectedItem(HashMap<Integer, Boolean> map) {
        // Iterates keys in HashMap order, which is not guaranteed to be ascending; each true key
        // picks mItems.get(key), so a key beyond the list size throws. Every call posts the list
        // on the default EventBus, even when it is empty.
        List<BookArticlesBean> items = new ArrayList<BookArticlesBean>();
        for (Integer key : map.keySet()) {
            if (map.get(key)) {
                items.add(mItems.get(key));
            }
        }
        EventBus.getDefault().post(items);
        return items;
    }
}
