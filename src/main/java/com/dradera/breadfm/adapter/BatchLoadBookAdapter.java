/*
 * Lists a book's sections with a checkbox each, for choosing which to batch load. The public map
 * keys list positions to checked flags. init fills false for every position, clicks toggle
 * entries, and setMap swaps in a whole new map. After each change the adapter posts the list of
 * selected sections on the default EventBus. After a click it also posts a SelectEvent holding the
 * count, so listeners learn both what is selected and how many.
 */
package com.dradera.breadfm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.event.SelectEvent;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchLoadBookAdapter extends RecyclerView.Adapter<BatchLoadBookAdapter.ItemViewHolder> {

    private List<BookInfoData.ResultsBean.BookArticlesBean> mItems;
    /**
     * Every position from 0 to size-1 needs an entry, because onBindViewHolder and the counting
     * loops unbox each value.
     */
    public HashMap<Integer, Boolean> map;


    public BatchLoadBookAdapter(List<BookInfoData.ResultsBean.BookArticlesBean> items) {
        mItems = items;
        map = new HashMap<>();
        init();
    }

    private void init() {
        if (mItems != null && mItems.size() > 0) {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                map.put(i, false);
            }
        }
    }

    @Override
    public BatchLoadBookAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_load_book, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A null or empty list leaves the holder unbound; getItemCount already reports 0 for null.
        if (mItems != null && mItems.size() > 0) {
            holder.tv_album_index.setText(String.valueOf(position + 1));
            holder.tv_album_name.setText(mItems.get(position).section_title);
            holder.tv_album_size.setText(mItems.get(position).filesize);
            holder.tv_book_duration.setText(mItems.get(position).duration);
            // The position is stored on the checkbox so the click listener can read it back from
            // the view.
            holder.checkBox.setTag(new Integer(position));
            if (map != null) {
                holder.checkBox.setChecked(map.get(position));
            } else {
                holder.checkBox.setChecked(false);
            }
            // Each bind sets a new listener, so a recycled checkbox acts for the row it now shows.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    if (map != null) {
                        if (map.get(position)) {
                            map.put(position, false);
                        } else {
                            map.put(pos, true);
                        }
                        // selected posts the list of chosen sections first, then this SelectEvent
                        // carries the count; with rows 1 and 3 of five checked, the count is 2.
                        EventBus.getDefault().post(new SelectEvent(selected(map)));
                    }
                }
            });
        }
    }

    /**
     * Counts the true entries, logging each checked key, and calls getSelectedItem so the
     * selection list is posted along with the count.
     */
    private int selected(HashMap<Integer, Boolean> map) {
        int size = 0;
        Iterator<Integer> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            if (map.get(key)) {
                MyLogger.i("key","key---"+key);
                size++;
            }
        }
        getSelectedItem(map);
        return size;
    }

    @Override
    public int getItemCount() {
        return mItems== null?0:mItems.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;
        public final TextView tv_album_index;
        public final TextView tv_album_name;
        public final TextView tv_album_size;
        public final TextView tv_book_duration;

        public ItemViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            tv_album_index = (TextView) view.findViewById(R.id.tv_album_index);
            tv_album_name = (TextView) view.findViewById(R.id.tv_album_name);
            tv_album_size = (TextView) view.findViewById(R.id.tv_album_size);
            tv_book_duration = (TextView) view.findViewById(R.id.tv_book_duration);
        }
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replacing the map posts the new selection and rebinds every row so the checkboxes show the
     * new flags.
     */
    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
        getSelectedItem(map);
        notifyDataSetChanged();
    }

    /**
     * 获取选中实体
     */
    public List<BookInfoData.ResultsBean.BookArticlesBean> getSelectedItem(HashMap<Integer, Boolean> map) {
        List<BookInfoData.ResultsBean.BookArticlesBean> itemList = new ArrayList<>();
        Iterator<Integer> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            if (map.get(key)) {
                itemList.add(mItems.get(key));
            }
        }
        EventBus.getDefault().post(itemList);
        return itemList;
    }
}
