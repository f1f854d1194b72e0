/*
 * Drives the search page's keyword list, which always has exactly two rows: row 0 holds the
 * popular search words and row 1 the user's search history. Each row is a title plus a
 * TagFlowLayout. Binding a row builds a fresh tag adapter over the current list and installs a tag
 * click listener that passes the tapped word's id and name to the OnKeywordClickListener given at
 * construction. The two setters swap in new lists and refresh both rows, which is how new data
 * reaches the tags.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.SearchKeywordData;
import com.dradera.breadfm.listener.OnKeywordClickListener;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagFlowLayout;
import com.dradera.breadfm.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes returned by getAdapterItemViewType. Both inflate the same
     * layout and differ only in how they are bound.
     */
    public static final int INDEX_SEARCH_WORD = 1;//搜索词
    public static final int INDEX_SEARCH_HISTORY = 2;//搜索历史

    private Context context;
    private List<SearchKeywordData.SearchWordBean> searchWordBeanList;
    private List<SearchKeywordData.UserSearchWordBean> userSearchWordBeanList;
    private OnKeywordClickListener listener;

    /**
     * Each is replaced on every bind of its row and holds the tag adapter last given to that row's
     * layout.
     */
    private SearchWordAdapter searchWordAdapter;
    private SearchWordHistoryAdapter wordHistoryAdapter;

    public SearchKeywordAdapter(Context context, OnKeywordClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Both lists start empty, so binding before any data arrives shows empty tag areas.
        searchWordBeanList = new ArrayList<>();
        userSearchWordBeanList = new ArrayList<>();
    }

    public void setSearchWordBeanList(List<SearchKeywordData.SearchWordBean> searchWordBeanList) {
        // The given list is stored as is. notifyDataSetChanged then rebinds both rows, which
        // builds new tag adapters over the current lists.
        this.searchWordBeanList = searchWordBeanList;
        notifyDataSetChanged();
    }

    public void setUserSearchWordBeanList(List<SearchKeywordData.UserSearchWordBean> userSearchWordBeanList) {
        this.userSearchWordBeanList = userSearchWordBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        switch (viewType) {
            case INDEX_SEARCH_WORD:
                return new CommonHolder(LayoutInflater.from(context).inflate(R.layout.layout_search_keyword_view, parent, false));
            case INDEX_SEARCH_HISTORY:
                return new CommonHolder(LayoutInflater.from(context).inflate(R.layout.layout_search_keyword_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Position alone picks the binding: 0 gets the popular words and every other position gets
        // the history. With only two rows, position 1 is always the history.
        if (holder instanceof CommonHolder && position == 0) {
            bindOneHolder((CommonHolder) holder);
        } else {
            bindTwoHolder((CommonHolder) holder);
        }
    }

    /**
     * 搜索词区域
     */
    private void bindOneHolder(CommonHolder holder) {
        holder.tv_title.setText("大家都在搜");
        searchWordAdapter = new SearchWordAdapter(context, searchWordBeanList);
        holder.tagFlowLayout.setAdapter(searchWordAdapter);
        holder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    // position is the tapped tag's index in the tag adapter. The id and name are
                    // read from the list field at the moment of the click.
                    listener.onKeywordClick(searchWordBeanList.get(position).getId(), searchWordBeanList.get(position).getName());
                }
                return true;
            }
        });
    }

    /**
     * 搜索历史区域
     */
    private void bindTwoHolder(CommonHolder holder) {
        holder.tv_title.setText("搜索历史");
        wordHistoryAdapter = new SearchWordHistoryAdapter(context, userSearchWordBeanList);
        holder.tagFlowLayout.setAdapter(wordHistoryAdapter);
        holder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onKeywordClick(userSearchWordBeanList.get(position).getId(), userSearchWordBeanList.get(position).getName());
                }
                return true;
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // Fixed at two, the popular-words row and the history row, so both rows appear even when a
        // list is empty.
        return 2;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (position == 0) {
            return INDEX_SEARCH_WORD;
        }
        return INDEX_SEARCH_HISTORY;
    }

    public class CommonHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TagFlowLayout tagFlowLayout;

        public CommonHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tagFlowLayout = itemView.findViewById(R.id.tagFlowLayout);
        }
    }
}
