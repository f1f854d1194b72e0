/*
 * Drives the home recommendation screen as a fixed list of eight sections, each position tied to
 * one data list and shown as a nested RecyclerView or a single promoted image. Callers fill
 * sections through the setters, which refill the adapter's own lists in place and trigger a full
 * rebind. Each bind then builds a fresh child adapter over that list and wires its clicks.
 * Position chooses the section twice, once in getAdapterItemViewType and again in
 * onBindViewHolder, so both mappings must stay in step. Taps start other activities through the
 * stored Context, several only after a login check, while follow taps go to an external listener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.AlbumRankActivity;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.AnchorRankActivity;
import com.dradera.breadfm.activity.HotAnchorActivity;
import com.dradera.breadfm.activity.LableAlbumActivity;
import com.dradera.breadfm.activity.LatestAlbumActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.MoreLablesActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.bean.AlbumRankBean;
import com.dradera.breadfm.bean.AnchorRankBean;
import com.dradera.breadfm.bean.HomeHotTagAdBean;
import com.dradera.breadfm.bean.HomeHotTagBean;
import com.dradera.breadfm.bean.HomeIndexLivingBean;
import com.dradera.breadfm.bean.IndexAnchorBean;
import com.dradera.breadfm.bean.LatestAlbumBean;
import com.dradera.breadfm.bean.SpecialRecommendBean;
import com.dradera.breadfm.listener.FollowAnchorLinsener;
import com.dradera.breadfm.listener.HomeOnItemClickListener;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.FullyGridLayoutManager;
import com.dradera.breadfm.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐分类列表
 */
public class HomeRecommendAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Section type values, one per position; all eight inflate the same layout in
     * onCreateViewHolder, so they differ only in which binder runs and how holders are grouped.
     */
    public final static int TYPE_LABELS = 0xFF01;//热门标签
    public final static int TYPE_ALBUM = 0xFF02;//热门专辑
    public final static int TYPE_ANCHOR = 0xFF03;//热门主播
    public final static int TYPE_WORKOUT = 0xFF04;//作品排行
    public final static int TYPE_SPECIAL= 0xFF05;//专题推荐
    public final static int TYPE_LIVE = 0xFF06;//直播列表
    public final static int TYPE_ANCHOR_RANK = 0xFF07;//主播排行
    public final static int TYPE_LATEST_WORK = 0xFF08;//最新作品

    /**
     * Section data lists, created empty in the constructor and never replaced, only cleared and
     * refilled; child adapters are built over these same list instances.
     */
    private List<HomeHotTagBean.ResultBean> labels;//热门标签数据集合
    private List<HomeHotTagAdBean.ResultBean> labelsAd;//热门专辑数据
    private List<IndexAnchorBean.ResultBean> anchors;//热门主播数据
    private List<AlbumRankBean.RanksBean> workOuts;//作品排行
    private List<SpecialRecommendBean.ResultBean> specials;//专题推荐
    private List<HomeIndexLivingBean.ResultBean> lives;//全部直播
    private List<AnchorRankBean.RanksBean> anchorRanks;//主播排行
    private List<LatestAlbumBean.BooksBean> latestWors;//最新作品

    /**
     * Each child adapter is recreated every time its section binds, so these fields hold only the
     * most recent one.
     */
    private HomeHotLabelsAdapter labelsAdapter;//热门标签适配器
    private HomeAnchorAdapter anchorAdapter;//热门主播适配器
    private HomeWorkoutAdapter workoutAdapter;//作品排行适配器
    private HomeSpecialAdapter specialAdapter;//专题推荐适配器
    private HomeLiveAdapter liveAdapter;//直播适配器
    private HomeAnchorRankAdapter anchorRankAdapter;//主播排行适配器
    private HomeLatestWorkAdapter latestWorkAdapter;//最新作品适配器

    private HomeOnItemClickListener listener;
    /**
     * Receives follow taps from the hot anchor grid; when it is null, a logged-in tap on the
     * follow button does nothing.
     */
    private FollowAnchorLinsener followAnchorLinsener;

    /**
     * Used to start every activity and to load images; the Intents carry no new-task flag, so an
     * Activity context is expected here.
     */
    private Context context;

    public void setListener(HomeOnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFollowAnchorLinsener(FollowAnchorLinsener followAnchorLinsener) {
        this.followAnchorLinsener = followAnchorLinsener;
    }

    /**
     * Every list starts empty, so a section can bind before its data arrives and simply shows an
     * empty nested list.
     */
    public HomeRecommendAdapter(Context context) {
        this.context = context;
        labels = new ArrayList<>();
        labelsAd = new ArrayList<>();
        anchors = new ArrayList<>();
        workOuts = new ArrayList<>();
        specials = new ArrayList<>();
        lives = new ArrayList<>();
        anchorRanks = new ArrayList<>();
        latestWors = new ArrayList<>();
    }

    /**
     * Each setter copies the given items into the existing list and calls notifyDataSetChanged,
     * which rebinds all eight sections, not just this one; an empty list clears the section, and a
     * null argument makes addAll throw.
     */
    public void setLabels(List<HomeHotTagBean.ResultBean> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    public void setLabelsAd(List<HomeHotTagAdBean.ResultBean> labelsAd) {
        this.labelsAd.clear();
        this.labelsAd.addAll(labelsAd);
        notifyDataSetChanged();
    }

    public void setAnchors(List<IndexAnchorBean.ResultBean> anchors) {
        this.anchors.clear();
        this.anchors.addAll(anchors);
        notifyDataSetChanged();
    }

    public void setWorkOuts(List<AlbumRankBean.RanksBean> workOuts) {
        this.workOuts.clear();
        this.workOuts.addAll(workOuts);
        notifyDataSetChanged();
    }

    public void setSpecials(List<SpecialRecommendBean.ResultBean> specials) {
        this.specials.clear();
        this.specials.addAll(specials);
        notifyDataSetChanged();
    }

    public void setLives(List<HomeIndexLivingBean.ResultBean> lives) {
        this.lives.clear();
        this.lives.addAll(lives);
        notifyDataSetChanged();
    }

    public void setAnchorRanks(List<AnchorRankBean.RanksBean> anchorRanks) {
        this.anchorRanks.clear();
        this.anchorRanks.addAll(anchorRanks);
        notifyDataSetChanged();
    }

    public void setLatestWors(List<LatestAlbumBean.BooksBean> latestWors) {
        this.latestWors.clear();
        this.latestWors.addAll(latestWors);
        notifyDataSetChanged();
    }

    /**
     * Wraps the given view in a CommonHolder, so the same id lookups run on it.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CommonHolder(view);
    }

    /**
     * All eight types inflate layout_home_hot_sort; the binder later shows either the common
     * module or the single album block. A viewType outside the eight constants falls through to
     * null.
     */
    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean
            isItem) {
        switch (viewType) {
            case TYPE_LABELS://热门标签
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_ALBUM://热门专辑
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_ANCHOR://热门主播
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_WORKOUT://作品排行
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_SPECIAL://专题推荐
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_LIVE://直播
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_ANCHOR_RANK://主播排行
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
            case TYPE_LATEST_WORK://最新作品
                return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_hot_sort, parent, false));
        }
        return null;
    }

    /**
     * Picks the binder by position rather than by view type, in the same order as
     * getAdapterItemViewType; any position from 7 up lands in the final branch, and the isItem
     * flag is not consulted.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean
            isItem) {
        if (viewHolder instanceof CommonHolder && position == 0) {//热门标签
            bindLabelsHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 1) {//热门专辑
            bindAlbumHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 2) {//热门主播
            bindAnchorHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 3) {//作品排行
            bindWorkOutHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 4) {//专题推荐
            bindSpecialHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 5) {//直播
            bindLiveHolder((CommonHolder) viewHolder);
        } else if (viewHolder instanceof CommonHolder && position == 6) {//主播排行
            bindAnchorRankHolder((CommonHolder) viewHolder);
        } else {//最新作品
            bindLatestWorsHolder((CommonHolder) viewHolder);
        }
    }

    /**
     * 热门标签
     *
     * @param holder
     */
    private void bindLabelsHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("热门标签");
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MoreLablesActivity.class));
            }
        });
        // Four-column grid of tags; the header's more link opens the full tag list.
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 4, RecyclerView
                .VERTICAL, false));
        // Built over the shared labels list, so the grid shows whatever setLabels last loaded.
        labelsAdapter = new HomeHotLabelsAdapter(context, labels);
        holder.recyclerView.setAdapter(labelsAdapter);
    }

    /**
     * 热推专辑
     *
     * @param holder
     */
    private void bindAlbumHolder(CommonHolder holder) {
        // This section uses only the single-image block, hiding the titled module.
        holder.layout_home_common_module.setVisibility(View.GONE);
        holder.layout_home_hot_album.setVisibility(View.VISIBLE);
        // Only the first element of labelsAd is shown; with an empty list, this bind gives the
        // image neither a picture nor a click handler.
        if (!UIUtils.isNullOrEmpty(labelsAd)) {
            Glide.with(context).load(labelsAd.get(0).getPic()).apply(GlideRequestOptions
                    .getInstance().normalRequestOption()).into(holder.iv_album_book);
            holder.iv_album_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads labelsAd.get(0) at tap time, so a later setLabelsAd changes
                    // the target. The type string picks the screen: "book" opens album detail with
                    // book_id, "tag" opens the tag album list with its title and id, "link" opens
                    // a web view with title and URL, and any other type does nothing.
                    if (labelsAd.get(0).getType().equals("book")) {
                        context.startActivity(new Intent(context, AlbumDetailActivity.class).putExtra
                                ("book_id", labelsAd.get(0).getType_id()));
                    } else if (labelsAd.get(0).getType().equals("tag")) {
                        context.startActivity(new Intent(context, LableAlbumActivity.class).putExtra
                                ("tagTitle", labelsAd.get(0).getTitle()).putExtra("tagId",
                                labelsAd.get(0).getType_id()));
                    } else if (labelsAd.get(0).getType().equals("link")) {
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra
                                ("title", labelsAd.get(0).getTitle()).putExtra("loadUrl",
                                labelsAd.get(0).getLink()));
                    }
                }
            });
        }
    }

    /**
     * 热门主播
     *
     * @param holder
     */
    private void bindAnchorHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        // Only this section and the latest-works section change the module background; here it
        // gets the rounded white shape.
        holder.layout_home_common_module.setBackgroundResource(R.drawable.shape_white_corner);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("热门主播");
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HotAnchorActivity.class));
            }
        });
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 4, RecyclerView
                .VERTICAL, false));
        anchorAdapter = new HomeAnchorAdapter(context, anchors);
        holder.recyclerView.setAdapter(anchorAdapter);
        // The position given to child clicks indexes anchors, the same list the child adapter was
        // built over.
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.itemView:
                        // Opening an anchor page requires login; otherwise the login screen opens
                        // and the tap goes no further.
                        if(UIUtils.isLogin(context)){
                            context.startActivity(new Intent(context, AnchorHomePageActivity.class)
                                    .putExtra("anchor_id",anchors.get(position).getAnchor_id())
                                    .putExtra("anchor_user_id",anchors.get(position).getAnchor_user_id()));
                        }else{
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;
                    case R.id.tv_focus:
                        if(UIUtils.isLogin(context)){
                            if(followAnchorLinsener != null){
                                // The boolean sent is the anchor's current follow state: is_follow
                                // 0 sends false, and any other value, for example 1, sends true
                                // with the anchor id.
                                if(anchors.get(position).getIs_follow() == 0){
                                    followAnchorLinsener.onFollowLinsener(anchors.get(position)
                                            .getAnchor_id(),false);
                                }else{
                                    followAnchorLinsener.onFollowLinsener(anchors.get(position)
                                            .getAnchor_id(),true);
                                }
                            }
                        }else{
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 热门作品排行
     *
     * @param holder
     */
    private void bindWorkOutHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("作品排行");
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AlbumRankActivity.class));
            }
        });
        // Single-column vertical list of ranked works; this section attaches no item click
        // handling.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false));
        workoutAdapter = new HomeWorkoutAdapter(context, workOuts);
        holder.recyclerView.setAdapter(workoutAdapter);
    }

    /**
     * 专题推荐
     *
     * @param holder
     */
    private void bindSpecialHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("专题推荐");
        // This section has a title but no more link.
        holder.tv_more.setVisibility(View.GONE);
        // Horizontal orientation makes the topics scroll sideways in one row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .HORIZONTAL, false));
        specialAdapter = new HomeSpecialAdapter(context, specials);
        holder.recyclerView.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same type-string routing as the promoted album, keyed by the tapped
                // position in specials; unknown types do nothing.
                if (specials.get(position).getType().equals("book")) {
                    context.startActivity(new Intent(context, AlbumDetailActivity.class).putExtra
                            ("book_id", specials.get(position).getType_id()));
                } else if (specials.get(position).getType().equals("tag")) {
                    context.startActivity(new Intent(context, LableAlbumActivity.class).putExtra
                            ("tagTitle", specials.get(position).getTitle()).putExtra("tagId",
                            specials.get(position).getType_id()));
                } else if (specials.get(position).getType().equals("link")) {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra
                            ("title", specials.get(position).getTitle()).putExtra("loadUrl",
                            specials.get(position).getLink()));
                }
            }
        });
    }

    /**
     * 直播
     *
     * @param holder
     */
    private void bindLiveHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        // The live section shows no header: both title and more link are hidden.
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_more.setVisibility(View.GONE);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false));
        liveAdapter = new HomeLiveAdapter(context, lives);
        holder.recyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Watching requires login; the tapped item's live id, pull URL and group id are
                // passed to WatchLivingActivity.
                if(UIUtils.isLogin(context)){
                    context.startActivity(new Intent(context, WatchLivingActivity.class)
                            .putExtra("liveId",lives.get(position).getLive_id())
                            .putExtra("pull_url",lives.get(position).getPull_url())
                            .putExtra("tim_group_id",lives.get(position).getTim_group_id()));
                }else{
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });
    }

    /**
     * 主播排行
     *
     * @param holder
     */
    private void bindAnchorRankHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("主播排行");
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AnchorRankActivity.class));
            }
        });
        // Three columns, where the tag and anchor grids use four.
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3, RecyclerView
                .VERTICAL, false));
        anchorRankAdapter = new HomeAnchorRankAdapter(context, anchorRanks);
        holder.recyclerView.setAdapter(anchorRankAdapter);
    }

    /**
     * 最新作品
     *
     * @param holder
     */
    private void bindLatestWorsHolder(CommonHolder holder) {
        holder.layout_home_common_module.setVisibility(View.VISIBLE);
        // Sets a plain white background for this section, resolved with Resources.getColor without
        // a theme.
        holder.layout_home_common_module.setBackgroundColor(context.getResources().getColor(R.color
                .white));
        holder.layout_home_hot_album.setVisibility(View.GONE);
        holder.tv_title.setText("最新作品");
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LatestAlbumActivity.class));
            }
        });
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false));
        latestWorkAdapter = new HomeLatestWorkAdapter(context, latestWors);
        holder.recyclerView.setAdapter(latestWorkAdapter);
    }

    /**
     * Always eight sections regardless of data; a section with an empty list still shows its
     * header.
     */
    @Override
    public int getAdapterItemCount() {
        return 8;
    }

    /**
     * Must stay aligned with onBindViewHolder: positions 0 to 6 map to tags through anchor rank,
     * and everything else maps to latest works. Giving each section its own type keeps holders
     * grouped per section, so visibility changes made for one section are not seen by another.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        if (position == 0) {
            return TYPE_LABELS;//热门标签
        } else if (position == 1) {
            return TYPE_ALBUM;//热门专辑
        } else if (position == 2) {
            return TYPE_ANCHOR;//热门主播
        } else if (position == 3) {
            return TYPE_WORKOUT;//作品排行
        } else if (position == 4) {
            return TYPE_SPECIAL;//专题推荐
        }else if (position == 5){
            return TYPE_LIVE;//直播
        } else if (position == 6) {
            return TYPE_ANCHOR_RANK;//主播排行
        }else{
            return TYPE_LATEST_WORK;//最新作品
        }
    }

    /**
     * One holder type serves every section: it looks up both the titled module and the
     * single-album block, and each binder chooses which to show.
     */
    public class CommonHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_more;/*标题 查看更多*/
        private RecyclerView recyclerView;
        private LinearLayout layout_home_common_module;//通用列表类型
        private LinearLayout layout_home_hot_album;//热门单个专辑推荐
        private ImageView iv_album_book;

        public CommonHolder(View view) {
            super(view);
            layout_home_common_module = (LinearLayout) view.findViewById(R.id
                    .layout_home_common_module);
            tv_title = (TextView) view.findViewById(R.id.tv_hot_title);
            tv_more = (TextView) view.findViewById(R.id.tv_hot_more);
            recyclerView = (RecyclerView) view.findViewById(R.id.hot_recyclerView);
            layout_home_hot_album = (LinearLayout) view.findViewById(R.id.layout_home_hot_album);
            iv_album_book = (ImageView) view.findViewById(R.id.iv_hot_album_book);
        }
    }
}
