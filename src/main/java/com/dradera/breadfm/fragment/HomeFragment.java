/*
 * Home screen fragment. initView sets up a vertical RecyclerView with a HomeRecommendAdapter whose
 * header holds a BGABanner, and updateView fires nine independent HTTP requests that all reply
 * through one Handler. Each reply is parsed with Gson according to its request code and, if the
 * status code matches, passed to the matching adapter setter or to the banner, so the sections
 * fill in whatever order the replies arrive. The shared fields user_id and apptoken are filled
 * from the token cache before the anchor, living and follow requests. Follow taps come from the
 * adapter, record isFollow, and after a successful reply reload the anchor section.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.GuessLikeActivity;
import com.dradera.breadfm.activity.LableAlbumActivity;
import com.dradera.breadfm.activity.SearchAlbumActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.adapter.HomeBannerAdapter;
import com.dradera.breadfm.adapter.HomeRecommendAdapter;
import com.dradera.breadfm.bean.AlbumRankBean;
import com.dradera.breadfm.bean.AnchorRankBean;
import com.dradera.breadfm.bean.HomeBannerBean;
import com.dradera.breadfm.bean.HomeHotTagAdBean;
import com.dradera.breadfm.bean.HomeHotTagBean;
import com.dradera.breadfm.bean.HomeIndexLivingBean;
import com.dradera.breadfm.bean.IndexAnchorBean;
import com.dradera.breadfm.bean.LatestAlbumBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.SpecialRecommendBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.FollowAnchorLinsener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.camera.RecordVideoSet;
import com.dradera.breadfm.utils.camera.record.CustomCameraActivity;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements BGABanner.Delegate<SimpleDraweeView, HomeBannerBean.ResultBean>,FollowAnchorLinsener {

    /**
     * These four fields are filled by the companion ViewBinder, so they are null before binding
     * and after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_guess_like)
    ImageView ivGuessLike;
    @BindView(R.id.btn_top)
    Button mToTopBtn;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty; all loading starts in updateView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new HomeRecommendAdapter(activity);
        // Raises this pool's cap for the view type reported at position 0 to 500 holders, far
        // above the RecyclerView default of 5. The type is read before setHeaderView runs below,
        // so it reflects the adapter as it stands at this moment.
        pool.setMaxRecycledViews(adapter.getItemViewType(0),500);
        mRecyclerView.setRecycledViewPool(pool);
        mRecyclerView.setAdapter(adapter);
        // The fragment receives follow and unfollow taps from list items and turns them into
        // requestFollow calls.
        adapter.setFollowAnchorLinsener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//to top button

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 is the first row, which is the banner header once setHeaderView has
                // run.
                int topRowVerticalPosition = layoutManager.findFirstVisibleItemPosition();
                // Example: if scrolling stops with item 4 first visible, the button is shown; if
                // it stops at 0, it is hidden. The settling state changes nothing, so the button
                // stays hidden during a fling and reappears only once scrolling is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动结束
                    if (topRowVerticalPosition == 0) {//滑动到顶部
                        mToTopBtn.setVisibility(View.GONE);
                    } else {//没到顶部
                        mToTopBtn.setVisibility(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mToTopBtn.setVisibility(View.GONE);
                }
            }
        });

        homeBannerAdapter = new HomeBannerAdapter();
        // setHeaderView inflates the banner layout into the list and returns it, which is why the
        // banner is looked up in the returned view and not in the fragment's root.
        haderView = adapter.setHeaderView(R.layout.item_home_banner, mRecyclerView);
        bgaBanner = haderView.findViewById(R.id.recommed_banner);
        bgaBanner.setDelegate(this);
        bgaBanner.setAdapter(homeBannerAdapter);
        setXrefeshViewConfig();
    }
    @Override
    protected void updateView() {
        // Only the banner request shows the progress dialog; the other eight run silently.
        requestBanner();
        requestHotTag();
        requestHotTagAd();
        requestIndexAnchor();
        requestAlbumRank();
        requestSpecials();
        requestIndexLiving();
        requestAnchorRank();
        requestNewest();
    }
    /**
     * 横幅广告
     */
    private void requestBanner() {
        // Any reply dismisses this dialog, because handleMessage dismisses it for every message,
        // so it can close before the banner itself arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_index_banner", InterfaceManager.REQUEST_APP_INDEX_BANNER);
    }
    /**
     * 热门标签
     */
    private void requestHotTag() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_hot_tag", InterfaceManager.REQUEST_APP_HOT_TAG);
    }
    /**
     * 热门标签广告
     */
    private void requestHotTagAd() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_hot_tag_ad", InterfaceManager.REQUEST_APP_HOT_TAG_AD);
    }
    /**
     * 首页主播
     */
    private void requestIndexAnchor() {
        // Without a cached data bean, the fields keep their previous values (initially "0" and
        // ""), and those are sent.
        if(UseridTokenCache.getUseridTokenCache(activity).getDataBean()!=null) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken= UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        Map<String,Object> reqMap= new HashMap<>();
        reqMap.put("user_id",user_id);
        reqMap.put("apptoken",apptoken);

        InterfaceManager.executeHttpPostRequest(handler, "https://fm-server.example/api/app_index_anchor",reqMap, InterfaceManager.REQUEST_APP_INDEX_ANCHOR);
    }
    /**
     * 作品排行
     */
    private void requestAlbumRank() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/rank/album/0/3", InterfaceManager.REQUEST_APP_RANK_1);
    }
    /**
     * 专题专辑
     */
    private void requestSpecials() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_hotrecommend", InterfaceManager.REQUEST_APP_HOT_RECOMMEND);
    }
    /**
     * 首页直播
     */
    private void requestIndexLiving() {
        // Guarded by UIUtils.isLogin rather than by the null check that requestIndexAnchor uses;
        // when logged out, the earlier field values are sent.
        if(UIUtils.isLogin(activity)){
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken= UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }

        Map<String,Object> reqMap= new HashMap<>();
        reqMap.put("user_id",user_id);
        reqMap.put("apptoken",apptoken);

        InterfaceManager.executeHttpPostRequest(handler, "https://fm-server.example/api/app_index_living",reqMap, InterfaceManager.REQUEST_APP_INDEX_LIVING);
    }
    /**
     * 最受欢迎主播排行
     */
    private void requestAnchorRank() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/rank/anchor/0/3", InterfaceManager.REQUEST_APP_RANK_2);
    }
    /**
     * 最新作品
     */
    private void requestNewest() {

        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_newest/public_time/0/10", InterfaceManager.REQUEST_APP_NEWEST);
    }
    /**
     * 关注
     */
    private void requestFollow(String anchorId) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Overwrites the shared user_id from the cache; the path is the anchor id followed by this
        // user id.
        user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        InterfaceManager.executeHttpGetRequest(handler, "https://fm-server.example/api/app_follow/"+anchorId+"/"+user_id, InterfaceManager.REQUEST_APP_FOLLOW);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed for every reply, whatever its request code or outcome.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {

                case InterfaceManager.REQUEST_APP_INDEX_BANNER://主页广告
                    MyLogger.i("InterfaceManager", "REQUEST_APP_INDEX_BANNER--"+response);
                    // Gson yields null for a null or empty body; each case then returns at once
                    // rather than breaking, so nothing else in the message runs.
                    HomeBannerBean bean = new Gson().fromJson(response, HomeBannerBean.class);
                    if( bean == null) return;
                    // The banner endpoint signals success with 1, while every other case here
                    // checks for 200.
                    if (bean.getCode()==1) {
                        // The list is cleared before filling, so replies replace rather than
                        // append. If a successful reply has an empty result, the list ends up
                        // empty and setBanner skips setData, leaving the banner's earlier pages on
                        // screen.
                        bannerList.clear();
                        if(!UIUtils.isNullOrEmpty(bean.getResult())){
                            bannerList.addAll(bean.getResult());
                        }
                        setBanner();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_INDEX_ANCHOR://首页主播
                    MyLogger.i("InterfaceManager", "REQUEST_APP_INDEX_ANCHOR--"+response);
                    IndexAnchorBean indexAnchorBean = new Gson().fromJson(response, IndexAnchorBean.class);
                    if( indexAnchorBean == null) return;
                    if (indexAnchorBean.getCode()==200) {
                        // A null or empty result skips the setter, so the section keeps whatever
                        // it showed before.
                        if(!UIUtils.isNullOrEmpty(indexAnchorBean.getResult())){
                            adapter.setAnchors(indexAnchorBean.getResult());
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_RANK_1://作品排行
                    MyLogger.i("REQUEST_APP_RANK_1", "REQUEST_APP_RANK_1--"+response);
                    AlbumRankBean rank1Bean = new Gson().fromJson(response, AlbumRankBean.class);
                    // Like cases 1, 96, 48 and 98, a null parse result returns early here. The
                    // same applies to cases 121, 128, 129, 8450 and 34.
                    if( rank1Bean == null) return;
                    if (rank1Bean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(rank1Bean.getRanks())){
                           adapter.setWorkOuts(rank1Bean.getRanks());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_HOT_RECOMMEND://专题专辑
                    MyLogger.i("REQUEST_APP_HOT_RECOMMEND", "response--"+response);
                    SpecialRecommendBean specialRecommendBean = new Gson().fromJson(response, SpecialRecommendBean.class);
                    if( specialRecommendBean == null) return;
                    if (specialRecommendBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(specialRecommendBean.getResult())){
                            adapter.setSpecials(specialRecommendBean.getResult());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_HOT_TAG://热门标签
                    HomeHotTagBean homeHotTagBean = new Gson().fromJson(response, HomeHotTagBean.class);
                    if( homeHotTagBean == null) return;
                    if (homeHotTagBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(homeHotTagBean.getResult())){
                            adapter.setLabels(homeHotTagBean.getResult());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_HOT_TAG_AD://热门标签广告
                    HomeHotTagAdBean hotTagAdBean = new Gson().fromJson(response, HomeHotTagAdBean.class);
                    if( hotTagAdBean == null) return;
                    if (hotTagAdBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(hotTagAdBean.getResult())){
                           adapter.setLabelsAd(hotTagAdBean.getResult());
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_INDEX_LIVING://首页直播
                    MyLogger.i("REQUEST_APP_INDEX_LIVING", "REQUEST_APP_INDEX_LIVING--"+response);
                    HomeIndexLivingBean homeIndexLivingBean = new Gson().fromJson(response, HomeIndexLivingBean.class);
                    if( homeIndexLivingBean == null) return;
                    if (homeIndexLivingBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(homeIndexLivingBean.getResult())){

                            adapter.setLives(homeIndexLivingBean.getResult());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_RANK_2://最受欢迎主播排行
                    MyLogger.i("REQUEST_APP_RANK_2", "REQUEST_APP_RANK_2--"+response);
                    AnchorRankBean rankBeanBean = new Gson().fromJson(response, AnchorRankBean.class);
                    if( rankBeanBean == null) return;
                    if (rankBeanBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(rankBeanBean.getRanks())){
                            adapter.setAnchorRanks(rankBeanBean.getRanks());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_NEWEST://最新发布
                    MyLogger.i("REQUEST_APP_NEWEST", "REQUEST_APP_NEWEST--"+response);
                    LatestAlbumBean latestAlbumBean = new Gson().fromJson(response, LatestAlbumBean.class);
                    if( latestAlbumBean == null) return;
                    if (latestAlbumBean.getCode()==200) {
                        if(!UIUtils.isNullOrEmpty(latestAlbumBean.getBooks())){
                            adapter.setLatestWors(latestAlbumBean.getBooks());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_FOLLOW://关注
                    MyLogger.i("InterfaceManager", "REQUEST_APP_FOLLOW--"+response);
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if( reqResultBean == null) return;
                    if (reqResultBean.getCode()==200) {
                        // isFollow holds the state before the tap, as set in onFollowLinsener:
                        // false gives the follow-success toast and true gives the unfollow toast.
                        if(!isFollow) {
                            TXToastUtil.getInstatnce().showMessage("关注成功");
                        }else{
                            TXToastUtil.getInstatnce().showMessage("取消关注");
                        }
                        // Reloading the anchors makes the list reflect the new follow state rather
                        // than patching one item.
                        requestIndexAnchor();
                    } else {
                        // Any non-200 code shows the server's own error message.
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getError_msg());
                    }
                    break;

                default:
                    break;
            }

        }

    };
    /**
     * Pull refresh and pull load are both disabled, so the listener runs only if a refresh is
     * started another way. In that case stopRefresh runs 500 ms later, and the null check covers a
     * view cleared by unbind in the meantime.
     */
    protected void setXrefeshViewConfig() {
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(2000);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedContent(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {

                //延迟结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 500);
            }
        });
    }


    /**
     * The ViewBinder routes these same three ids here through debounced listeners.
     */
    @OnClick({R.id.ll_search, R.id.iv_guess_like,R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search://search

                startActivity(new Intent(activity, SearchAlbumActivity.class));
                break;
            case R.id.btn_top:
                // After the smooth scroll ends at the top, the scroll listener sees first position
                // 0 while idle and hides this button.
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.iv_guess_like://猜你喜欢的作品
                startActivity(new Intent(activity, GuessLikeActivity.class));
                break;
        }
    }

    /**
     * Builds a recording config with a 30 limit and the caller's small-video flag, and passes it
     * to the camera screen under the RECORD_VIDEO_CONFIG extra.
     */
    public void customRecord(boolean isSmallVideo) {
        RecordVideoSet setting = new RecordVideoSet();
        setting.setLimitRecordTime(30);//录制时长限制
        setting.setSmallVideo(isSmallVideo);//短视频
        Intent intent = new Intent(getActivity(), CustomCameraActivity.class);
        intent.putExtra("RECORD_VIDEO_CONFIG", setting);//录制参数
        startActivity(intent);
    }

    /**
     * Ends any pending refresh, pushes the slides only when both banner and data exist, and then
     * redraws the whole list so the header row picks up the change.
     */
    private void setBanner() {
        if (xRefreshView != null) {
            xRefreshView.stopRefresh();
        }
        if( bgaBanner !=null && bannerList.size() > 0 ) {
            bgaBanner.setData(R.layout.item_image_banner, bannerList, null);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, HomeBannerBean.ResultBean model, int position) {
        // Dispatch is by the item's type string: "book" and "picbook" share the album detail
        // screen, "tag" opens the label list, "link" opens a web view, and any other type does
        // nothing.
        if (model.getType().equals("book") || model.getType().equals("picbook")) {
            startActivity(new Intent(activity, AlbumDetailActivity.class)
                    .putExtra("book_id",model.getType_id()));
        } else if (model.getType().equals("tag")) {
            startActivity(new Intent(activity, LableAlbumActivity.class)
                    .putExtra("tagTitle",model.getTitle())
                    .putExtra("tagId",model.getType_id()));
        } else if (model.getType().equals("link")) {
            // TextUtils.isEmpty is true for null as well as "", so a link item without a URL is
            // ignored.
            if (!TextUtils.isEmpty(model.getLink())) {
                startActivity(new Intent(activity,WebViewActivity.class)
                        .putExtra("title",model.getTitle())
                        .putExtra("loadUrl",model.getLink()));
            }
        }
    }
    @Override
    public void onFollowLinsener(String anchor_id, boolean isFollow) {
        // Stored before the request because the handler reads it when the reply arrives; a second
        // tap before then overwrites it.
        this.isFollow = isFollow;
        requestFollow(anchor_id);

    }


    /**
     * These defaults, "0" and "", are what the anchor and living requests send when no user is
     * cached.
     */
    private String user_id="0";
    private String apptoken ="";
    private boolean  isFollow=false;
    /**
     * Banner slides, replaced on each successful banner reply and shown by setBanner.
     */
    private List<HomeBannerBean.ResultBean> bannerList = new ArrayList<>();
    private HomeRecommendAdapter adapter;
    private HomeBannerAdapter homeBannerAdapter;
    private BGABanner bgaBanner;
    private View haderView;
    /**
     * RecycledViewPool 复用缓存的数据
     */
    final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool() {

        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
            super.putRecycledView(scrap);
        }

        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            return super.getRecycledView(viewType);
        }
    };
}
