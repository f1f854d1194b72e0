/*
 * Drives the home channel page as one RecyclerView that mixes ranked book rows from
 * waterfallDataList with a single row that holds a grid of tags. getItemViewType puts the tag row
 * at index min(3, book count), so onCreateViewHolder inflates a TwoViewHolder there and a
 * OneViewHolder everywhere else. getPosition shifts the rows after the grid back by one so they
 * index the book list. Callers fill data through setWaterfallDataList and setTagDataList, and
 * setTagDataList needs allTagDataList assigned first.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.LabelSearchBookActivity;
import com.dradera.breadfm.bean.TagsData;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.listener.MoreLabelClickListener;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页-频道标签分类 适配器
 */
public class HomeChannelTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types. Position 3 is the tag grid (or the last row when there are fewer than three
     * books) and every other position is a book row.
     */
    public static final int TOP_ITEM = 1;
    public static final int TAG_ITEM = 2;

    private Context context;
    /**
     * The complete tag set, assigned from outside; setTagDataList copies either all of it or its
     * first nine entries into tagDataList.
     */
    public List<TagsData.ResultsBean> allTagDataList;
    /**
     * The tags currently shown in the grid. This same list instance is handed to each new
     * HomeMoreLabelAdapter, so clearing and refilling it changes what the grid shows.
     */
    private List<TagsData.ResultsBean> tagDataList;
    /**
     * Books in rank order; its size plus one is the row count.
     */
    private List<WaterfallData.ResultsBean> waterfallDataList;
    /**
     * Replaced with a new adapter each time the tag row is bound.
     */
    private HomeMoreLabelAdapter moreLabelAdapter;

    /**
     * The channel title from the last setWaterfallDataList call; the click handler compares it to
     * choose which analytics event to send.
     */
    private String title;

    public HomeChannelTagsAdapter(Context context) {
        this.context = context;
        tagDataList = new ArrayList<>();
        waterfallDataList = new ArrayList<>();
    }

    /**
     * Rebuilds the visible tag list: isAll true copies every tag, and false copies at most nine.
     * allTagDataList is read without a null check, so it must be set first. For example, 14 tags
     * with isAll false keeps the first 9, and 6 tags keeps all 6.
     */
    public void setTagDataList(boolean isAll) {
        tagDataList.clear();
        if (isAll) {
            tagDataList.addAll(allTagDataList);
        } else {
            if (allTagDataList.size() >= 9) {
                tagDataList.addAll(allTagDataList.subList(0, 9));
            } else {
                tagDataList.addAll(allTagDataList);
            }
        }
        MyLogger.i("TagDataList", "外层---" + JSON.toJSONString(tagDataList));
        // Rebinding the whole adapter also rebinds the tag row, which creates a fresh grid adapter
        // over the refilled list.
        notifyDataSetChanged();
    }

    /**
     * clear true replaces the books, while false appends the new ones after the current list; the
     * title is overwritten in both cases.
     */
    public void setWaterfallDataList(String title, boolean clear, List<WaterfallData.ResultsBean> waterfallDataList) {
        this.title = title;
        if (clear) {
            this.waterfallDataList.clear();
        }
        this.waterfallDataList.addAll(waterfallDataList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View inflate;
        if (TAG_ITEM == viewType) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_label_view, viewGroup, false);
            viewHolder = new TwoViewHolder(inflate);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_home_channel_tag_book_layout, viewGroup, false);
            viewHolder = new OneViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class, not the position, picks the binder, so it always matches the type that
        // onCreateViewHolder chose.
        if (viewHolder instanceof TwoViewHolder) {
            bindTwoItemData((TwoViewHolder) viewHolder);
        } else if (viewHolder instanceof OneViewHolder) {
            bindOneItemData((OneViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // There is one row more than there are books, for the tag grid. With no books the count is
        // 1, and that single row is the grid, since min(3, 0) is 0.
        return waterfallDataList.size() + 1;
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_book_rank)
        ImageView iv_book_rank;
        @BindView(R.id.tv_book_rank)
        TextView tv_book_rank;
        @BindView(R.id.ll_book_bg)
        LinearLayout ll_book_bg;
        @BindView(R.id.iv_book_img)
        ImageView iv_book_img;
        @BindView(R.id.tv_book_name)
        TextView tv_book_name;
        @BindView(R.id.tv_book_outline)
        TextView tv_book_outline;
        @BindView(R.id.tv_play_num)
        TextView tv_play_num;
        @BindView(R.id.tv_book_sectcount)
        TextView tv_book_sectcount;
        @BindView(R.id.view_line)
        View view_line;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindOneItemData(OneViewHolder vh, int position) {
        // Nothing is bound while the book list is empty.
        if (!UIUtils.isNullOrEmpty(waterfallDataList)) {
            // Rows 0 to 2 are the top three books and use the images icon_book_rank_1 to 3, a grey
            // background and no divider. Later rows show a numeric rank on white with a divider.
            if (position < 3) {
                vh.iv_book_rank.setVisibility(View.VISIBLE);
                vh.tv_book_rank.setVisibility(View.GONE);
                vh.ll_book_bg.setBackgroundColor(context.getResources().getColor(R.color.cF4F4F4));
                vh.view_line.setVisibility(View.GONE);
                if (position == 0) {
                    vh.iv_book_rank.setImageResource(R.drawable.icon_book_rank_1);
                } else if (position == 1) {
                    vh.iv_book_rank.setImageResource(R.drawable.icon_book_rank_2);
                } else if (position == 2) {
                    vh.iv_book_rank.setImageResource(R.drawable.icon_book_rank_3);
                }
            } else {
                vh.iv_book_rank.setVisibility(View.GONE);
                vh.tv_book_rank.setVisibility(View.VISIBLE);
                vh.view_line.setVisibility(View.VISIBLE);
                vh.ll_book_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
                // The shown rank is the book's index plus one. Row 4, which follows the tag row,
                // reads index 3 and shows 4.
                vh.tv_book_rank.setText((getPosition(position) + 1) + "");
            }
            // Every field is read at getPosition(position), which keeps the rows after the tag
            // grid aligned with the book list.
            Glide.with(context).load(waterfallDataList.get(getPosition(position)).book_img).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(vh.iv_book_img);
            vh.tv_book_name.setText(waterfallDataList.get(getPosition(position)).book_name);
            vh.tv_book_outline.setText(waterfallDataList.get(getPosition(position)).book_outline);
            vh.tv_play_num.setText(waterfallDataList.get(getPosition(position)).play_num);
            vh.tv_book_sectcount.setText(waterfallDataList.get(getPosition(position)).book_sectcount);
            // The listener keeps the position from this bind, and each rebind installs a new
            // listener in its place.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLogger.i("title", "title---" + title);
                    // An analytics event carrying the book name is sent only for these two channel
                    // titles. Any other title sends no event before the book page opens.
                    if (title.equals("男频")) {
                        MobclickAgent.onEvent(context, "femalefrequency", waterfallDataList.get(getPosition(position)).book_name);
                    } else if (title.equals("女频")) {
                        MobclickAgent.onEvent(context, "malefrequency", waterfallDataList.get(getPosition(position)).book_name);
                    }

                    context.startActivity(new Intent(context, BookInfoActivity.class)
                            .putExtra("book_id", waterfallDataList.get(getPosition(position)).book_id));
                }
            });
        }
    }

    private void bindTwoItemData(TwoViewHolder vh) {
        // Each bind of this row creates a new five-column grid layout and a new
        // HomeMoreLabelAdapter.
        vh.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        moreLabelAdapter = new HomeMoreLabelAdapter(context, tagDataList, new MoreLabelClickListener() {
            @Override
            public void onLastTagListener(int pos, boolean isLast, boolean isAll) {
                // A pos equal to the tag count is not a tag, so it is never used to index
                // tagDataList. Any smaller pos opens the label search with that tag's type_id and
                // title.
                if (pos != tagDataList.size()) {
                    context.startActivity(new Intent(context, LabelSearchBookActivity.class)
                            .putExtra("channelId", tagDataList.get(pos).type_id)
                            .putExtra("name", tagDataList.get(pos).title));
                } else {
                    // On that extra cell, isLast true refills the tags by isAll (all of them, or
                    // the first nine), which rebinds this row.
                    if (isLast) {
                        setTagDataList(isAll);
                    }
                }
            }
        });
        vh.recyclerView.setAdapter(moreLabelAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is the tag grid, so it sits after the top three books, or after all books
        // when there are fewer than three.
        if (position == Math.min(3, waterfallDataList.size())) {
            return HomeChannelTagsAdapter.TAG_ITEM;
        } else {
            return HomeChannelTagsAdapter.TOP_ITEM;
        }
    }

    // 位置3是标签项，其后的列表下标需减一
    private int getPosition(int pos) {
        // For example, with the grid at row 3, row 5 reads book index 4, while rows 0 to 2 read
        // their own index.
        return pos > 3 ? pos - 1 : pos;
    }
}
