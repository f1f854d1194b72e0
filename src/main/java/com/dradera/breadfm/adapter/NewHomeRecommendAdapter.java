/*
 * Feeds the home recommendation RecyclerView with a fixed layout: a banner at position 0, one
 * featured new book with an audio preview at 1, a special-topic card at 3, and one titled book
 * section per HomeRecommendData at position 2 and from 4 on. The setters replace the data and call
 * notifyDataSetChanged. onBindViewHolder then routes each position to a bind method, which reads
 * that data and installs click listeners that open detail screens. The adapter owns one
 * MediaPlayer: setAnchorNewBookData prepares it, and the play button starts it after pausing the
 * shared AudioPlayer.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorInfoActivity;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.CollectionToBuyActivity;
import com.dradera.breadfm.activity.LabelSearchBookActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.SpecialBookActivity;
import com.dradera.breadfm.activity.SpecialBookListActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.bean.AnchorNewBookData;
import com.dradera.breadfm.bean.HomeEliteData;
import com.dradera.breadfm.bean.HomeRecommendData;
import com.dradera.breadfm.bean.IndexBannerData;
import com.dradera.breadfm.bean.SpecialListData;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewHomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only positions 0, 1 and 3 get their own type, so every other position, including 2, is
     * OTHER_ITEM.
     */
    public static final int HEAD_ITEM = 0;
    public static final int TOP_ITEM = 1;
    public static final int SPECIAL_ITEM = 2;
    public static final int OTHER_ITEM = 3;


    private Context context;
    /**
     * Both lists are created once and refilled in place by the setters, so the banner delegate and
     * the click listeners that read these fields see the current contents.
     */
    private List<IndexBannerData.ResultBean> bannerList;
    private List<HomeRecommendData> recommendList;
    /**
     * Starts as an empty bean so row 1 can be bound before any data arrives.
     */
    private AnchorNewBookData.ResultsBean anchorNewBookData;
    private MediaPlayer mediaPlayer;
    private SpecialListData.ResultsBean specialData;

    public NewHomeRecommendAdapter(Context context) {
        this.context = context;
        bannerList = new ArrayList<>();
        recommendList = new ArrayList<>();
        anchorNewBookData = new AnchorNewBookData.ResultsBean();
        mediaPlayer = new MediaPlayer();

        specialData = new SpecialListData.ResultsBean();

    }

    public void setBannerList(List<IndexBannerData.ResultBean> bannerList) {
        // The list is copied into the owned list, and a null argument throws from addAll.
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);

        // banner is set only by bindHeadData, so before row 0 has been bound this step is skipped
        // and the data reaches the banner on that first bind.
        if(banner != null && !UIUtils.isNullOrEmpty(this.bannerList)){
            banner.setData(R.layout.item_banner,this.bannerList,null);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument skips the audio setup and an empty bean is stored instead, since the next
     * bind of row 1 reads its fields.
     */
    public void setAnchorNewBookData(AnchorNewBookData.ResultsBean anchorNewBookData) {
        this.anchorNewBookData = anchorNewBookData != null ? anchorNewBookData : new AnchorNewBookData.ResultsBean();
        if(anchorNewBookData!=null) try {
            if (!TextUtils.isEmpty(anchorNewBookData.audio))  {
                // reset returns the player to its idle state, which setDataSource requires even if
                // an earlier track was prepared or playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this.anchorNewBookData.audio);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // A source that cannot be opened is only logged; the bean stays stored and the rows
            // still refresh.
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * The rebind is what flips row 1's play icon back to unselected after the pause.
     */
    public void setPlayerPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        notifyDataSetChanged();
    }

    public void setSpecialData(SpecialListData.ResultsBean specialData) {
        // Stored as given, with no empty-bean replacement; row 3 reads its picture, title and
        // type_id on the next bind.
        this.specialData = specialData;
        notifyDataSetChanged();
    }

    public void setRecommendList(List<HomeRecommendData> recommendList) {
        this.recommendList.clear();
        this.recommendList.addAll(recommendList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // OTHER_ITEM falls to the else branch, so position 2 and every position from 4 on get a
        // TwoViewHolder.
        if (viewType == HEAD_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rec_head_banner, parent, false);
            holder = new HeadViewHolder(view);
        } else if (TOP_ITEM == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_work_view, parent, false);
            holder = new OneViewHolder(view);
        } else if (SPECIAL_ITEM == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_special_view, parent, false);
            holder = new SpecialViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_reco_list_view, parent, false);
            holder = new TwoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Section rows map to recommendList by position minus 3, with position 2 taken as index 0.
        // For three entries, positions 2, 4 and 5 read indices 0, 1 and 2, and position 3 is the
        // special card.
        if (holder instanceof HeadViewHolder && position == 0) {
            bindHeadData((HeadViewHolder) holder);
        } else if (holder instanceof OneViewHolder && position == 1) {
            bindOneItemData((OneViewHolder) holder);
        } else if (holder instanceof TwoViewHolder && position == 2) {
            bindTwoItemData((TwoViewHolder) holder, 0);
        } else if (holder instanceof SpecialViewHolder && position == 3) {
            bindSpecialItemData((SpecialViewHolder) holder);
        } else if (holder instanceof TwoViewHolder) {
            bindTwoItemData((TwoViewHolder) holder, position - 3);
        }
    }


    @Override
    public int getItemCount() {
        // Three fixed rows plus one per recommendation. An empty list gives a count of 3, so
        // position 3 never exists and the special card is not shown, while position 2 binds
        // nothing.
        return recommendList.size() + 3;
    }

    /**
     * Points at the most recently bound banner view, which lets setBannerList update it directly.
     */
    private BGABanner banner;
    private HomeIndexBannerAdapter bannerAdapter;

    /**
     * 处理HeadItem View数据
     */
    private void bindHeadData(HeadViewHolder viewHolder) {
        // A fresh banner adapter is attached on every bind of row 0.
        bannerAdapter = new HomeIndexBannerAdapter();
        banner = viewHolder.banner;
        banner.setAdapter(bannerAdapter);
        if (!UIUtils.isNullOrEmpty(bannerList)) {
            banner.setData(R.layout.item_banner, bannerList, null);
        }
        banner.setDelegate(new BGABanner.Delegate(){

            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, final int position) {
                // position is the banner page index and indexes bannerList directly, because the
                // same list was passed to setData.
                MyLogger.i("getTitle", "getTitle---" + bannerList.get(position).getTitle());

                // Two analytics events are sent: a plain banner count and one labeled with the
                // banner title.
                MobclickAgent.onEvent(context, "banner");
                MobclickAgent.onEvent(context, "banner", bannerList.get(position).getTitle());

                // The banner type picks the target screen; a type not listed here gets no
                // navigation.
                switch (bannerList.get(position).getType()) {
                    case "book":
                        context.startActivity(new Intent(context, BookInfoActivity.class).putExtra("book_id", bannerList.get(position).getType_id()));
                        break;
                    case "userlink":
                        // The logged-in user id is appended to the link to build the page address;
                        // without a login the user is sent to the login screen.
                        if (UIUtils.isLogin(context)) {
                            String userId = UseridTokenCache.getUseridTokenCache(context).getDataBean().getUserid();
                            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", bannerList.get(position).getTitle()).putExtra("loadUrl", bannerList.get(position).getLink() + userId));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;
                    case "link":
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", bannerList.get(position).getTitle()).putExtra("loadUrl", bannerList.get(position).getLink()));
                        break;
                    case "tag":  //标签分类
                        // 标签
                        context.startActivity(new Intent(context, LabelSearchBookActivity.class).putExtra("channelId", bannerList.get(position).getType_id()).putExtra("name", bannerList.get(position).getTitle()));
                        break;
                    // type_id is parsed to int for this screen, so a non-numeric id throws
                    // NumberFormatException.
                    case "compilation": //合集
                        //   合集
                        context.startActivity(new Intent(context, CollectionToBuyActivity.class).putExtra("compilation_id", Integer.parseInt(bannerList.get(position).getType_id())));
                        break;
                    case "player":
                        context.startActivity(new Intent(context, AnchorInfoActivity.class).putExtra("anchor_id", bannerList.get(position).getType_id()).putExtra("isPlayerCome", false));
                        break;
                }

            }
        });
    }


    class TwoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag_name;
        RecyclerView recyclerView;
        /**
         * Records whether a divider was already added to this holder's list, so a recycled holder
         * does not get a second one.
         */
        CustomDecoration decoration;

        public TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 大神新作
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item_view;
        ImageView iv_book_cover;
        ImageView iv_book_play;
        TextView tv_book_name;
        TextView tv_book_description;
        TextView tv_subscribe_num;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 专题
     */
    class SpecialViewHolder extends RecyclerView.ViewHolder {
        TextView tv_more_special;
        ImageView iv_book_cover;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * bannerView
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        BGABanner banner;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 returns OTHER_ITEM like the later sections, and onBindViewHolder tells it
        // apart by position.
        if (position == 0) {
            return HEAD_ITEM;
        } else if (position == 1) {
            return TOP_ITEM;
        } else if (position == 3) {
            return SPECIAL_ITEM;
        } else {
            return OTHER_ITEM;
        }
    }


    /**
     * 处理大神新作 View数据
     */
    private void bindOneItemData(final OneViewHolder viewHolder) {
        // Fills the card from anchorNewBookData as it is at bind time, with the cover drawn
        // through the shared rounded-corner Glide option.
        Glide.with(context).load(anchorNewBookData.book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into((viewHolder).iv_book_cover);
        (viewHolder).tv_book_name.setText(anchorNewBookData.book_name);
        (viewHolder).tv_book_description.setText(anchorNewBookData.book_outline);
        (viewHolder).tv_subscribe_num.setText(anchorNewBookData.fav_num + " 订阅");

        (viewHolder).ll_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is read at tap time, so the click uses the book from the latest
                // setAnchorNewBookData call.
                MobclickAgent.onEvent(context, "newworks",anchorNewBookData.book_name);

                context.startActivity(new Intent(context, BookInfoActivity.class).putExtra("book_id", anchorNewBookData.book_id));
            }
        });


        // The icon's selected state mirrors whether the preview is playing at bind time.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {//播放状态
            (viewHolder).iv_book_play.setSelected(false);
        } else {
            (viewHolder).iv_book_play.setSelected(true);
        }

        (viewHolder).iv_book_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the preview is playing pauses it. Otherwise the shared AudioPlayer
                // is paused if it is playing before the preview starts, so the two do not sound at
                // once.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    //播放
                    if (AudioPlayer.get().isPlaying()) { //是否存在于首页的循环播放状态
                        AudioPlayer.get().playPause();
                    }
                    mediaPlayer.start();
                    (viewHolder).iv_book_play.setSelected(true);
                } else {
                    //暂停
                    mediaPlayer.pause();
                    (viewHolder).iv_book_play.setSelected(false);
                }
            }
        });
    }

    private void bindSpecialItemData(final SpecialViewHolder viewHolder) {
        // A cover tap opens the topic's book list, passing its type_id as channelId; the more link
        // opens the topic screen with no extras.
        Glide.with(context).load(specialData.getPic()).apply(GlideRequestOptions.getInstance().normalRequestOption()).into((viewHolder).iv_book_cover);

        (viewHolder).iv_book_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SpecialBookListActivity.class)
                        .putExtra("title", specialData.getTitle())
                        .putExtra("channelId", specialData.getType_id()));
            }
        });

        (viewHolder).tv_more_special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SpecialBookActivity.class));
            }
        });
    }


    /**
     * 处理其他View数据
     */
    private void bindTwoItemData(final TwoViewHolder viewHolder, final int pos) {
        // An empty list leaves the row unbound, which is what happens at position 2 when there are
        // no entries.
        if (!UIUtils.isNullOrEmpty(recommendList)) {
            (viewHolder).tv_tag_name.setText(recommendList.get(pos).getTitle());
            // isItem_3 selects a vertical list with dividers; otherwise the books go into a
            // three-column grid. A new child adapter is created on each bind.
            if (recommendList.get(pos).isItem_3()) {
                (viewHolder).recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                Home3ItemBookAdapter home3ItemBookAdapter = new Home3ItemBookAdapter(context, recommendList.get(pos).getList());
                // RecyclerView keeps item decorations across setAdapter, so adding one on every
                // bind would stack dividers.
                if ((viewHolder).decoration == null) {
                    (viewHolder).decoration = new CustomDecoration(context, LinearLayoutManager.VERTICAL,
                            R.drawable.divider_mileage, 15);
                    (viewHolder).recyclerView.addItemDecoration((viewHolder).decoration);
                }
                (viewHolder).recyclerView.setAdapter(home3ItemBookAdapter);

                // The listeners capture pos and re-read recommendList on each tap.
                home3ItemBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        context.startActivity(new Intent(context, BookInfoActivity.class).putExtra("book_id", recommendList.get(pos).getList().get(position).type_id));
                    }
                });
            } else {

                (viewHolder).recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                Home6ItemBookAdapter home6ItemBookAdapter = new Home6ItemBookAdapter(context, recommendList.get(pos).getList());
                (viewHolder).recyclerView.setAdapter(home6ItemBookAdapter);
                home6ItemBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Only the section whose title equals this literal also logs the tapped
                        // book's title.
                        if (recommendList.get(pos).getTitle().equals("猜你喜欢")) {  //猜你喜欢埋点统计
                            MobclickAgent.onEvent(context, "guesslike", recommendList.get(pos).getList().get(position).title);
                        }

                        // Both layouts open the same detail screen, passing the tapped entry's
                        // type_id as book_id.
                        context.startActivity(new Intent(context, BookInfoActivity.class).putExtra("book_id", recommendList.get(pos).getList().get(position).type_id));
                    }
                });

            }
        }
    }

}
