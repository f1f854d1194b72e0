/*
 * Lays out an anchor's home page as exactly two fixed sections: works at position 0 and timeline
 * posts at position 1. Both use the same section layout, which holds a header and an inner
 * RecyclerView. setAlbumList and setDynamicList copy fresh data into the adapter's own lists and
 * redraw. Each bind then creates a new inner AnchorAlbumAdapter or AnchorDynamicAdapter over those
 * lists. Taps inside the sections start other screens, and a praise tap on a post is passed to the
 * TimeLineZanLinsener given at construction.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.DynamicCommentDetailsActivity;
import com.dradera.breadfm.activity.GiftGivingActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.UserWorksActivity;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.listener.TimeLineZanLinsener;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorHomePageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * View type tags returned by getAdapterItemViewType; both types inflate the same layout.
     */
    public static final int TYPE_ALBUM = 0xff01;
    public static final int TYPE_DYNAMIC = 0xff02;

    private Context context;
    /**
     * Owned lists: callers' lists are copied in with addAll, so later changes to a caller's list
     * do not show until the setter runs again.
     */
    private List<AnchorInfoBean.InfoBean.BookListBean> albumList;
    private List<TimeLineBean.ResultBean> dynamicList;
    /**
     * Replaced on each bind of its section; it holds the most recently created inner adapter.
     */
    private AnchorAlbumAdapter anchorAlbumAdapter;
    private AnchorDynamicAdapter anchorDynamicAdapter;
    /**
     * May be null, in which case praise taps are ignored.
     */
    private TimeLineZanLinsener lineZanLinsener;
    /**
     * The anchor whose works are listed; a null or empty id hides the "more" link.
     */
    private String anchorId;

    public AnchorHomePageAdapter(Context context, TimeLineZanLinsener timeLineZanLinsener) {
        this.context = context;
        albumList = new ArrayList<>();
        dynamicList = new ArrayList<>();
        lineZanLinsener = timeLineZanLinsener;
    }

    /**
     * anchorId is set before the refresh, so the rebind of the works section sees the new id when
     * it decides whether to show "more".
     */
    public void setAlbumList(List<AnchorInfoBean.InfoBean.BookListBean> bookList, String anchorId) {
        this.anchorId = anchorId;
        albumList.clear();
        albumList.addAll(bookList);
        notifyDataSetChanged();
    }

    public void setDynamicList(List<TimeLineBean.ResultBean> resultList){
        dynamicList.clear();
        dynamicList.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Wraps any view the base adapter passes here in a CommonHolder.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        // Both types inflate the same layout; the sections differ only in how onBindViewHolder
        // fills them.
        switch (viewType) {
            case TYPE_ALBUM:
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_home_page, parent, false));
            case TYPE_DYNAMIC:
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_home_page, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Binding goes by position, not by view type: position 0 always gets works and position 1
        // always gets posts.
        if (holder instanceof CommonHolder && position == 0) {
            bindAlbumHolder((CommonHolder) holder);
        } else if (holder instanceof CommonHolder && position == 1) {
            bindDynamicHolder((CommonHolder) holder);
        }

    }

    /**
     * 专辑
     */
    private void bindAlbumHolder(CommonHolder commonHolder) {
        // The whole section is hidden when there are no works. Otherwise the title reads "Works"
        // and the count is hidden.
        commonHolder.layout_home_common_module.setVisibility(UIUtils.isNullOrEmpty(albumList) ? View.GONE : View.VISIBLE);
        commonHolder.layout_top.setVisibility(View.VISIBLE);
        commonHolder.tv_title.setText("作品");
        commonHolder.tv_count.setVisibility(View.GONE);

        // The "more" link opens the anchor's full works list, so it is shown only when an anchor
        // id is known.
        if (!TextUtils.isEmpty(anchorId)) {
            commonHolder.tv_more.setVisibility(View.VISIBLE);
        } else {
            commonHolder.tv_more.setVisibility(View.GONE);
        }
        commonHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserWorksActivity receives isAnchorCome as false along with the anchor id.
                context.startActivity(new Intent(context, UserWorksActivity.class)
                        .putExtra("isAnchorCome", false)
                        .putExtra("anchorId", anchorId));
            }
        });
        commonHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is created on every bind and reads albumList directly, so it sees
        // the latest data after setAlbumList.
        anchorAlbumAdapter = new AnchorAlbumAdapter(context, albumList);
        commonHolder.recyclerView.setAdapter(anchorAlbumAdapter);

        anchorAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes albumList, the same list the inner adapter shows, so the
                // book id matches the tapped row.
                context.startActivity(new Intent(context, AlbumDetailActivity.class)
                        .putExtra("book_id", albumList.get(position).getBook_id()));
            }
        });
    }

    /**
     * 动态
     */
    private void bindDynamicHolder(CommonHolder commonHolder) {
        // Follows the same show/hide rule as the works section, based on dynamicList. The title
        // reads "Posts", and the count shows how many posts are loaded, for example "3" for three
        // items.
        commonHolder.layout_home_common_module.setVisibility(UIUtils.isNullOrEmpty(dynamicList) ? View.GONE : View.VISIBLE);
        commonHolder.layout_top.setVisibility(View.VISIBLE);
        commonHolder.tv_title.setText("动态");
        commonHolder.tv_count.setVisibility(View.VISIBLE);
        commonHolder.tv_count.setText(dynamicList.size() + "");
        commonHolder.tv_more.setVisibility(View.GONE);

        // Sets a grey background behind the post rows.
        commonHolder.recyclerView.setBackgroundColor(context.getResources().getColor(R.color.cF6F6F6));
        commonHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        anchorDynamicAdapter = new AnchorDynamicAdapter(context, dynamicList);
        commonHolder.recyclerView.setAdapter(anchorDynamicAdapter);
        // Delete icons are always hidden on this page.
        anchorDynamicAdapter.setDelete(false);

        anchorDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the tapped child id registered in AnchorDynamicAdapter.
                // iv_del_dynamic has no case here, so its taps do nothing.
                switch (view.getId()) {
                    case R.id.layout_zan:
                        if (lineZanLinsener != null) {
                            // Passes the post id and its current is_praise value; the listener
                            // decides what to do with them.
                            lineZanLinsener.onTimeLineZan(dynamicList.get(position).getId(), dynamicList.get(position).getIs_praise());
                        }
                        break;

                    case R.id.layout_comment:
                        // Comment and reward need a signed-in user, otherwise the login screen
                        // opens instead. The post itself is passed as a Serializable extra.
                        if (UIUtils.isLogin(context)) {
                            context.startActivity(new Intent(context, DynamicCommentDetailsActivity.class)
                                    .putExtra("resultBean", (Serializable) dynamicList.get(position)));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;

                    case R.id.layout_reward:
                        if (UIUtils.isLogin(context)) {
                            // The type "timeLineReward" tells GiftGivingActivity that the reward
                            // is for a post.
                            context.startActivity(new Intent(context, GiftGivingActivity.class)
                                    .putExtra("type", "timeLineReward")
                                    .putExtra("resultBean", (Serializable) dynamicList.get(position)));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // There are always two sections, even when both lists are empty; an empty section only
        // hides its contents.
        return 2;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Any position past 1 falls back to the post type.
        switch (position) {
            case 0:
                return TYPE_ALBUM;
            case 1:
                return TYPE_DYNAMIC;

        }
        return TYPE_DYNAMIC;
    }

    /**
     * Holds the views of one section layout, looked up once when the holder is created.
     */
    public class CommonHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_home_common_module;
        private RelativeLayout layout_top;
        private TextView tv_title;
        private TextView tv_count;
        private TextView tv_more;
        private RecyclerView recyclerView;
        public CommonHolder(View itemView) {
            super(itemView);
            layout_home_common_module = (LinearLayout) itemView.findViewById(R.id.layout_home_common_module);
            layout_top = (RelativeLayout) itemView.findViewById(R.id.layout_top);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
