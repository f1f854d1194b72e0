/*
 * Builds a channel page as one RecyclerView whose rows are themselves RecyclerViews. Position 0
 * shows the first channel as a vertical book list, position 1 shows a five-column tag grid, and
 * each later position shows the next channel as a three-column book grid. Channels arrive through
 * setAllChannelDataList, and tags arrive through the public allTagDataList field plus
 * setTagDataList; each copies into a list the adapter owns and then redraws everything. Tapping a
 * book opens BookInfoActivity with its book_id, and tapping a tag or a channel's more link opens
 * LabelSearchBookActivity with a channel id and name.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.LabelSearchBookActivity;
import com.dradera.breadfm.bean.HomeOtherChannelData;
import com.dradera.breadfm.bean.TagsData;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.listener.MoreLabelClickListener;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeOtherTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    public final static int TOP_ITEM = 1;//第一个Item--书籍列表
    public final static int TAG_ITEM = 2;//第二个Item--标签Grid列表
    public final static int BOTTOM_ITEM = 3;//剩下的Item--书籍Grid列表

    /**
     * The full tag list, assigned directly by the caller; it must be set before setTagDataList
     * runs, because that method reads it without a null check.
     */
    public List<TagsData.ResultsBean> allTagDataList;
    /**
     * The tags actually shown. The same list object is handed to every HomeMoreLabelAdapter, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<TagsData.ResultsBean> tagDataList;
    private List<HomeOtherChannelData> allChannelDataList;

    /**
     * Replaced by a fresh instance each time the tag row is bound.
     */
    private HomeMoreLabelAdapter moreLabelAdapter;

    public HomeOtherTagsAdapter(Context context) {
        this.context = context;
        tagDataList = new ArrayList<>();
        allChannelDataList = new ArrayList<>();
    }

    /**
     * When collapsed, at most the first nine tags are shown; when expanded, all of them are. With
     * 14 tags, collapsed gives 9 tags plus the toggle = 10 cells (two rows of five), and expanded
     * gives 14 + 1 = 15 cells (three rows).
     */
    public void setTagDataList(boolean isChecked) {
        tagDataList.clear();
        if (isChecked) {
            tagDataList.addAll(allTagDataList);
        } else {
            if (allTagDataList.size() >= 9) {
                tagDataList.addAll(allTagDataList.subList(0, 9));
            } else {
                tagDataList.addAll(allTagDataList);
            }
        }

        MyLogger.i("TagDataList", "外层---" + JSON.toJSONString(tagDataList));

        // Rebinding everything also rebinds the tag row, which builds a new HomeMoreLabelAdapter
        // over the refilled list.
        notifyDataSetChanged();
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach this adapter until
     * this method is called again.
     */
    public void setAllChannelDataList(List<HomeOtherChannelData> allChannelDataList) {
        this.allChannelDataList.clear();
        this.allChannelDataList.addAll(allChannelDataList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (TOP_ITEM == viewType) {//第一个Item--书籍列表
            View tagItem = LayoutInflater.from(context).inflate(R.layout.item_label_list_view, parent, false);
            holder = new OneViewHolder(tagItem);
        } else if (TAG_ITEM == viewType) {//第二个Item--标签Grid列表
            View childItem = LayoutInflater.from(context).inflate(R.layout.item_label_view, parent, false);
            holder = new TwoViewHolder(childItem);
        } else {//剩下的Item--书籍Grid列表
            View bottomItem = LayoutInflater.from(context).inflate(R.layout.item_label_list_view, parent, false);
            holder = new ThreeViewHoldeer(bottomItem);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top row is always channel 0. Bottom rows subtract one because position 1 is taken by
        // the tag grid, so position 2 shows channel 1.
        if (holder instanceof OneViewHolder) {//第一个Item--书籍列表
            bindOneItemData((OneViewHolder) holder, 0);
        } else if (holder instanceof TwoViewHolder) {//第二个Item--标签Grid列表
            bindTwoItemData((TwoViewHolder) holder);
        } else {//剩下的Item--书籍Grid列表
            bindThreeItemData((ThreeViewHoldeer) holder, position - 1);
        }
    }

    /**
     * One row per channel, plus one for the tag row. With three channels the count is 4: positions
     * 0 (channel 0), 1 (tags), 2 (channel 1) and 3 (channel 2). With no channels the count is 1,
     * and the single top row stays unfilled.
     */
    @Override
    public int getItemCount() {
        return allChannelDataList.size() + 1;
    }

    private void bindOneItemData(OneViewHolder holder, final int pos) {
        if (allChannelDataList.size() > 0) {
            holder.tv_tag_name.setText(allChannelDataList.get(pos).getTitle());
            // A new layout manager and adapter are set on every bind, so a recycled holder never
            // keeps another channel's books.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            HomeTagBookAdapter bookAdapter = new HomeTagBookAdapter(context, allChannelDataList.get(pos).getList());
            // The divider decoration is added once, when this holder is created.
            holder.recyclerView.setAdapter(bookAdapter);

            // The click looks the book up in allChannelDataList at tap time, using the channel pos
            // and the item position, so it reads whatever list is current then.
            bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    context.startActivity(new Intent(context, BookInfoActivity.class)
                            .putExtra("book_id", allChannelDataList.get(pos).getList().get(position).book_id));
                }
            });

            holder.tv_more_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, LabelSearchBookActivity.class)
                            .putExtra("channelId", allChannelDataList.get(pos).getType_id())
                            .putExtra("name", allChannelDataList.get(pos).getTitle()));
                }
            });
        }
    }

    private void bindTwoItemData(TwoViewHolder holder) {
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        moreLabelAdapter = new HomeMoreLabelAdapter(context, tagDataList, new MoreLabelClickListener() {
            @Override
            public void onLastTagListener(int pos, boolean isLastTag, boolean isChecked) {
                // A pos equal to tagDataList.size() is the inner adapter's toggle cell; any
                // smaller pos indexes the tags as currently shown.
                if (pos != tagDataList.size()) {
                    context.startActivity(new Intent(context, LabelSearchBookActivity.class)
                            .putExtra("channelId", tagDataList.get(pos).type_id)
                            .putExtra("name", tagDataList.get(pos).title));
                } else {
                    // Only the toggle cell reports isLastTag true, so this re-filters the shown
                    // tags using the flag the inner adapter just flipped.
                    if (isLastTag) {
                        setTagDataList(isChecked);
                    }
                }
            }
        });
        holder.recyclerView.setAdapter(moreLabelAdapter);
    }

    private void bindThreeItemData(ThreeViewHoldeer holder, final int pos) {
        if (allChannelDataList.size() > 0) {
            holder.tv_tag_name.setText(allChannelDataList.get(pos).getTitle());
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            HomeOtherBottomTagBookAdapter bottomTagBookAdapter = new HomeOtherBottomTagBookAdapter(context, allChannelDataList.get(pos).getList());
            holder.recyclerView.setAdapter(bottomTagBookAdapter);

            bottomTagBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    context.startActivity(new Intent(context, BookInfoActivity.class)
                            .putExtra("book_id", allChannelDataList.get(pos).getList().get(position).book_id));
                }
            });

            holder.tv_more_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, LabelSearchBookActivity.class)
                            .putExtra("channelId", allChannelDataList.get(pos).getType_id())
                            .putExtra("name", allChannelDataList.get(pos).getTitle()));
                }
            });
        }
    }

    /**
     * Only positions 0 and 1 have fixed types; every later position shares BOTTOM_ITEM, so those
     * holders are recycled among channels.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP_ITEM;
        } else if (position == 1) {
            return TAG_ITEM;
        } else {
            return BOTTOM_ITEM;
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tv_tag_name;
        @BindView(R.id.tv_more_book)
        TextView tv_more_book;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView.addItemDecoration(new CustomDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage, 15));
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ThreeViewHoldeer extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tv_tag_name;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_more_book)
        TextView tv_more_book;

        public ThreeViewHoldeer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
