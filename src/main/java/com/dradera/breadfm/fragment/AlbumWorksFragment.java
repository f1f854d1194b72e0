/*
 * Shows one album's chapter list with a grid of section jumps, plays or downloads the chapters the
 * user may open, and runs the purchase flow for chapters marked "unpay". Book data arrives through
 * EventBus in onRecvNativeMessage, which refills the lists the two adapters were built on. Tapping
 * a locked chapter's pay icon stores selectPos and fetches the balance. The shared Handler then
 * opens either a per-chapter or a whole-book bottom dialog. One click listener serves both dialogs
 * and posts the purchase, and a successful reply posts a RefreshAlbumEvent. Playback turns
 * chapters into Music objects and loads every openable chapter into the AudioPlayer list.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.BatchLoadActivity;
import com.dradera.breadfm.activity.DownloadActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.PlayAlbumActivity;
import com.dradera.breadfm.activity.RechargeActivity;
import com.dradera.breadfm.adapter.AlbumPosAdapter;
import com.dradera.breadfm.adapter.AlbumWorkOutsAdapter;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.bean.BuyBookBean;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.PosDataBean;
import com.dradera.breadfm.bean.UserFenBeiBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.RefreshAlbumEvent;
import com.dradera.breadfm.executor.PlayOnlineMusic;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.database.GreenDaoManager;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.DoubleCompare;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.NetworkUtils;
import com.dradera.breadfm.utils.PlayAlbumUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumWorksFragment extends BaseFragment implements OnRecyclerViewClickListener {
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.ll_pos_index)
    LinearLayout llPosIndex;
    @BindView(R.id.tv_article_count)
    TextView tvArticleCount;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.selectPoiView)
    RecyclerView selectPoiView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initRecyclerView on bookArticlesBeans; that list object is handed to the adapter,
     * so updates clear and refill it instead of assigning a new list.
     */
    private AlbumWorkOutsAdapter workOutsAdapter;
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> bookArticlesBeans = new ArrayList<>();
    private AlbumDetailActivity detailActivity;
    /**
     * Null until the first book event arrives; the dialogs, downloads and playback all read it and
     * expect that event to have come first.
     */
    private AlbumDetailBean.BookInfoBean bookInfoBean;
    private AlbumPosAdapter albumPosAdapter;
    /**
     * Given to AlbumPosAdapter in initPosView and refilled in place on each book event, one entry
     * per grid cell.
     */
    private List<PosDataBean> posDataBeans = new ArrayList<>();
    /**
     * True while the section grid is shown in place of the chapter list. It is flipped by the
     * section-index button and reset when a section is chosen or setPosViewGone runs.
     */
    private boolean isClickPos;
    private TUIKitDialog tuiKitDialog;
    /**
     * Copied from bookInfoBean on each book event; used as the download key and passed to
     * DownloadActivity.
     */
    private int book_id;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each request shows the progress dialog before sending, so every reply hides it here
            // first, whatever its result.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                // A balance reply opens a purchase dialog only when its code is 200. The dialog
                // type follows pricetype: 1 opens the per-chapter dialog and any other value opens
                // the whole-book one.
                case InterfaceManager.REQUEST_APP_FENBEI:
                    UserFenBeiBean fenBeiBean = new Gson().fromJson(response, UserFenBeiBean.class);
                    if (fenBeiBean != null) {
                        if (fenBeiBean.getCode() == 200) {
                            fenbeiBalance = fenBeiBean.getFenbei();
                            if (bookInfoBean.getPricetype() == 1) {
                                // selectPos was set by onChildViewClick before requestFenbei ran,
                                // so the dialog starts at the chapter whose pay icon was tapped.
                                initBuyChapterDialog(selectPos);
                            } else {
                                initBuyFullDialog();
                            }
                        }
                    }
                    break;
                // Chapter purchases and whole-book purchases share one reply format and one
                // handler.
                case InterfaceManager.REQUEST_APP_BUYARTICLE:
                case InterfaceManager.REQUEST_APP_BUYBOOK:
                    BuyBookBean buyBookBean = new Gson().fromJson(response, BuyBookBean.class);
                    MyLogger.i("buyBookBean", "response--" + JSON.toJSONString(buyBookBean));
                    if (buyBookBean != null) {
                        if (buyBookBean.getCode() == 200) {
                            TXToastUtil.getInstatnce().showMessage("购买成功");
                            // The event carries the book id so subscribers can reload that album;
                            // the pay states shown here change only when new book data reaches
                            // onRecvNativeMessage.
                            EventBus.getDefault().post(new RefreshAlbumEvent(true, bookInfoBean.getBook_id()));
                        } else {
                            TXToastUtil.getInstatnce().showMessage("购买失败");
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Index into bookArticlesBeans of the chapter whose pay icon was tapped last.
     */
    private int selectPos;
    private TextView tv_current_index;
    private TextView tv_total_index;
    private Dialog buyChapterDialog;
    private TextView tv_price;
    private TextView tv_balance;
    private TextView tv_btn_1;
    private TextView tv_btn_2;
    private TextView tv_btn_3;
    /**
     * Balance from the last successful balance reply; shown in both dialogs and compared with the
     * price before a chapter purchase.
     */
    private double fenbeiBalance = 0;
    /**
     * Ids for the "next ten" option, rebuilt each time initBuyChapterDialog runs.
     */
    private List<Integer> articleIdTenList = new ArrayList<>();
    /**
     * Ids of every chapter still marked "unpay", in list order; the "remaining" option buys these.
     */
    private List<Integer> articleIdAllList = new ArrayList<>();
    /**
     * Id of the chapter the per-chapter dialog was opened for; sent as the chapter id in a
     * purchase.
     */
    private int article_id;
    /**
     * Shared by both purchase dialogs. tv_btn_1 to tv_btn_3 exist only in the chapter dialog, and
     * the tv_buy branch reaches them only when pricetype is 1, the same test the Handler uses to
     * pick the dialog.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the recharge screen and closes whichever purchase dialog is open; each
                // dismiss helper does nothing for a dialog that is not showing.
                case R.id.tv_recharge:
                    startActivity(new Intent(activity, RechargeActivity.class));
                    dissBuyChapterDialog();
                    dissBuyFullDialog();
                    break;
                case R.id.tv_btn_1:
                    // The three buttons act as a radio group through their selected state, which
                    // the tv_buy branch reads back later.
                    tv_btn_1.setSelected(true);
                    tv_btn_2.setSelected(false);
                    tv_btn_3.setSelected(false);
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.getFinal_price() + "</font> 分贝"));
                    break;
                case R.id.tv_btn_2:
                    tv_btn_1.setSelected(false);
                    tv_btn_2.setSelected(true);
                    tv_btn_3.setSelected(false);
                    // The shown price is the per-chapter price times the id count; a final price
                    // of 5 with seven ids in articleIdTenList shows 35.
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.getFinal_price() * articleIdTenList.size() + "</font> 分贝"));
                    break;
                case R.id.tv_btn_3:
                    tv_btn_1.setSelected(false);
                    tv_btn_2.setSelected(false);
                    tv_btn_3.setSelected(true);
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.getFinal_price() * articleIdAllList.size() + "</font> 分贝"));
                    break;
                case R.id.tv_buy:
                    // Option one, the single chapter, starts selected when the dialog opens, so a
                    // buy tap with no other choice buys only the tapped chapter.
                    if (bookInfoBean.getPricetype() == 1) { //逐集购买
                        if (tv_btn_1.isSelected()) { //第xx章购买
                            if (DoubleCompare.compare(new BigDecimal(bookInfoBean.getFinal_price()), new BigDecimal(fenbeiBalance)) >= 0) {
                                requestBuyarticle("single", article_id, null);
                                dissBuyChapterDialog();
                            } else {
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }

                        } else if (tv_btn_2.isSelected()) { //后十章
                            if (DoubleCompare.compare(new BigDecimal(bookInfoBean.getFinal_price() * articleIdTenList.size()), new BigDecimal(fenbeiBalance)) >= 0) {
                                // The chapter id is sent along with the id list; requestBuyarticle
                                // joins the list with commas.
                                requestBuyarticle("next-ten", article_id, articleIdTenList);
                                dissBuyChapterDialog();
                            } else {
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }

                        } else { //剩余全购
                            if (DoubleCompare.compare(new BigDecimal(bookInfoBean.getFinal_price() * articleIdAllList.size()), new BigDecimal(fenbeiBalance)) >= 0) {
                                requestBuyarticle("remain", article_id, articleIdAllList);
                                dissBuyChapterDialog();
                            } else {
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }
                        }
                    } else {
                        // The whole-book dialog has no option buttons, so this path sends only the
                        // book id.
                        requestBuyBook(); //整本购买
                        dissBuyFullDialog();
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(AlbumDetailBean.BookInfoBean data) {
        MyLogger.i("onRecvNativeMessage", "Works---" + JSON.toJSONString(bookInfoBean));
        bookInfoBean = data;
        if (bookInfoBean != null) {
            book_id = bookInfoBean.getBook_id();
            tvArticleCount.setText("共" + bookInfoBean.getArticle_count() + "集");
            bookArticlesBeans.clear();
            bookArticlesBeans.addAll(bookInfoBean.getBook_articles());
            workOutsAdapter.notifyDataSetChanged();

            posDataBeans.clear();
            // UIUtils.sortList gives labels of the form "start ~ end" for the chapter count with
            // group size 20. Each label becomes one grid cell, and the first cell starts checked.
            List<String> splitList = UIUtils.sortList(bookInfoBean.getBook_articles().size(), 20);
            for (int i = 0; i < splitList.size(); i++) {
                PosDataBean bean = new PosDataBean();
                if (i == 0) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
                bean.setIndexSection(splitList.get(i));
                // The label's start is one-based, so "21 ~ 40" gives oneIndex 20, the list
                // position scrolled to when that cell is tapped.
                bean.setOneIndex(Integer.parseInt(splitList.get(i).split(" ~ ")[0]) - 1);
                posDataBeans.add(bean);
            }
            MyLogger.i("posDataBeans", "posDataBeans---" + JSON.toJSONString(posDataBeans));
            albumPosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_works;
    }

    @Override
    protected void initView(View inflate) {
        // The host must be an AlbumDetailActivity, or this cast fails; the section-index button
        // calls setExpanded on it.
        detailActivity = (AlbumDetailActivity) activity;
        initRecyclerView();
        initPosView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        workOutsAdapter = new AlbumWorkOutsAdapter(activity, bookArticlesBeans);
        recyclerView.setAdapter(workOutsAdapter);
        workOutsAdapter.setListener(this);
    }

    private void initPosView() {
        // Four section cells per row.
        selectPoiView.setLayoutManager(new GridLayoutManager(activity, 4));
        albumPosAdapter = new AlbumPosAdapter(activity, posDataBeans);
        selectPoiView.setAdapter(albumPosAdapter);
        albumPosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped cell, then shows the chapter list again and jumps it to that
                // section's first chapter. isClickPos is reset so the next toggle opens the grid.
                albumPosAdapter.updateStatus(position, true);
                isClickPos = false;
                selectPoiView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                llPosIndex.setBackgroundResource(R.color.cF6F6F6);
                recyclerView.scrollToPosition(posDataBeans.get(position).getOneIndex());
            }
        });
    }

    /**
     * Does nothing when the user is not logged in, so no dialog opens in that case.
     */
    public void requestFenbei() {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            // The user id and app token are placed in the request path.
            String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            InterfaceManager.executeHttpGetRequest(handler, "http://api.audioapp.example/api/app_fenbei/" + userId + "/" + apptoken, InterfaceManager.REQUEST_APP_FENBEI);
        }
    }

    /**
     * @param articleType 购买类型
     * @param id          当前章节id
     * @param list        购买章节id集合
     */
    private void requestBuyarticle(String articleType, int id, List<Integer> list) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("apptoken", apptoken);
            params.put("book_id", bookInfoBean.getBook_id());
            params.put("article_type", articleType);
            // "single" sends the chapter id in both id fields. "next-ten" and "remain" send an
            // empty article_id and the list joined with commas, so [12, 13, 14] is sent as
            // "12,13,14".
            if (articleType.equals("single")) {
                params.put("article_id", id);
                params.put("article_id_str", id);
            } else {
                params.put("article_id", "");
                params.put("article_id_str", listToString(list, ","));
                MyLogger.i("initBuyChapterDialog", "idStr---" + listToString(list, ","));
            }
            // The reply reaches the Handler tagged REQUEST_APP_BUYARTICLE.
            InterfaceManager.executeHttpPostRequest(handler, "http://api.audioapp.example/api/app_buyarticle", params, InterfaceManager.REQUEST_APP_BUYARTICLE);
        }
    }

    /**
     * Buys the current book as a whole, sending only the user, token and book id; the Handler
     * treats its reply like a chapter purchase.
     */
    private void requestBuyBook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("apptoken", apptoken);
            params.put("book_id", bookInfoBean.getBook_id());
            InterfaceManager.executeHttpPostRequest(handler, "http://api.audioapp.example/api/app_buybook", params, InterfaceManager.REQUEST_APP_BUYBOOK);
        }
    }

    /**
     * Appends the separator after each item, then cuts the last character, so it assumes a
     * one-character separator: [12, 13] with "," builds "12,13," and returns "12,13".
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Butter Knife routes clicks on all three bound views here, and the view id picks the action.
     */
    @OnClick({R.id.ll_play_all, R.id.iv_download, R.id.ll_pos_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play_all:
                // "Play all" starts from this book's first chapter that is not "unpay"; playing it
                // opens PlayAlbumActivity.
                for (AlbumDetailBean.BookInfoBean.BookArticlesBean bean : bookArticlesBeans) {
                    if (!"unpay".equals(bean.getPay_status())) {
                        playOnLineMusic(bean);
                        break;
                    }
                }
                break;
            case R.id.iv_download:
                // Only chapters not marked "unpay" go to the batch screen, as a Serializable list
                // together with the book id, cover and name.
                if (UIUtils.isLogin(activity)) {
                    List<AlbumDetailBean.BookInfoBean.BookArticlesBean> list = new ArrayList<>();
                    for (int i = 0; i < bookInfoBean.getBook_articles().size(); i++) {
                        if (!TextUtils.equals(bookInfoBean.getBook_articles().get(i).getPay_status(), "unpay")) {
                            list.add(bookInfoBean.getBook_articles().get(i));
                        }
                    }
                    startActivity(new Intent(activity, BatchLoadActivity.class)
                            .putExtra("book_id", bookInfoBean.getBook_id())
                            .putExtra("book_cover", bookInfoBean.getBook_cover())
                            .putExtra("albumName", bookInfoBean.getBook_name())
                            .putExtra("BookArticlesBean", (Serializable) list));
                } else { //未登录
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_pos_index:
                // Switches between the chapter list and the section grid. When opening the grid it
                // also calls setExpanded(false) on the host and highlights the button.
                if (!isClickPos) {
                    detailActivity.setExpanded(false);
                    recyclerView.setVisibility(View.GONE);
                    selectPoiView.setVisibility(View.VISIBLE);
                    llPosIndex.setBackgroundResource(R.drawable.shape_button_pos_index);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    selectPoiView.setVisibility(View.GONE);
                    llPosIndex.setBackgroundResource(R.color.cF6F6F6);
                }
                isClickPos = !isClickPos;
                break;
        }
    }

    @Override
    public void onItemViewClick(int pos) {
        // pos indexes bookArticlesBeans, the adapter's list; tapping a locked chapter only shows a
        // toast.
        if (!bookArticlesBeans.get(pos).getPay_status().equals("unpay")) {
            // Updates the row's state in the adapter before playback starts.
            workOutsAdapter.updateStatus(pos, true);
            playOnLineMusic(bookArticlesBeans.get(pos));
        } else {
            TXToastUtil.getInstatnce().showMessage("请先购买");
        }
    }

    @Override
    public void onChildViewClick(int pos, int id) {
        switch (id) {
            case R.id.iv_pay_status: //是否购买
                // Stored before the request, because the balance reply handled in the Handler
                // reads it to build the chapter dialog.
                selectPos = pos;
                if (UIUtils.isLogin(activity)) {
                    // The same icon buys a locked chapter or downloads an open one.
                    if (bookArticlesBeans.get(pos).getPay_status().equals("unpay")) {
                        requestFenbei();
                    } else {
                        downLoadAudio(bookArticlesBeans.get(pos));
                    }
                } else { //未登录
                    TXToastUtil.getInstatnce().showMessage("请先登录");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    private void downLoadAudio(AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        // On mobile data the user must confirm first, and on other networks the download is queued
        // at once; with no network only a toast appears.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (NetworkUtils.isActiveNetworkMobile(activity)) {
                tuiKitDialog = new TUIKitDialog(activity);
                tuiKitDialog.builder().setCancelable(true).setCancelOutside(true)
                        .setTitle("当前处于移动网络，下载将消耗较多流量，是否继续下载？").setDialogWidth(0.75f)
                        .setPositiveButton("继续下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tuiKitDialog.dismiss();
                                toMyDownLoadView(bean);
                            }
                        }).setNegativeButton("取消下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tuiKitDialog.dismiss();
                    }
                }).show();
            } else {
                toMyDownLoadView(bean);
            }
        } else {
            TXToastUtil.getInstatnce().showMessage("网络不可用");
        }
    }

    private void toMyDownLoadView(AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        // Files go into a folder per book name under Constants.AUDIO_DIR, each named by
        // FileUtils.getMp3FileName from the chapter title.
        String dirPath = Constants.AUDIO_DIR + bookInfoBean.getBook_name() + "/";
        String dirUri = FileUtils.mkdirs(dirPath);
        String targetPath = dirUri + FileUtils.getMp3FileName(bean.getSection_title());
        try {
            LoadChapterBean album = new LoadChapterBean();
            album.setAudioId(bean.getId());
            album.setAudioName(bean.getSection_title());
            album.setAudioPath(bean.getAudio());
            album.setAudioIndex(bean.getSection_index());
            album.setAudioDuration(bean.getDuration());
            album.setAudioDurationtime(bean.getDurationtime());
            album.setAudioFilesize(bean.getFilesize());
            // Every new task record starts with isLoad false and carries the chapter's id, audio
            // address, index, duration and size.
            album.setIsLoad(false);
            FMApplication.downloadManager.addNewDownload(book_id, bookInfoBean.getBook_name(), bookInfoBean.getBook_cover(), album, targetPath, true, true, null);
        } catch (DbException e) {
            e.printStackTrace();
            TXToastUtil.getInstatnce().showMessage("下载失败");
        }
        // The GreenDao insert, the navigation and the toast below run after the add attempt,
        // whether or not it threw.
        GreenDaoManager.getInstance().insertDownLoadBean(new DownLoadBean((long) book_id, bookInfoBean.getBook_name(), bookInfoBean.getBook_cover()));
        startActivity(new Intent(activity, DownloadActivity.class)
                .putExtra("book_id", book_id)
                .putExtra("book_cover", bookInfoBean.getBook_cover()));
        TXToastUtil.getInstatnce().showMessage("已添加到下载任务");
    }

    /**
     * Album fields come from bookInfoBean and chapter fields from the given bean. The cover is
     * passed in separately so the player list can reuse the cover of the chapter that actually
     * played.
     */
    private Music toMusic(AlbumDetailBean.BookInfoBean.BookArticlesBean bean, String cover) {
        Music music = new Music();
        music.setAlbumId((long) bookInfoBean.getBook_id());
        music.setAlbumName(bookInfoBean.getBook_name());
        music.setAlbumAnchor(bookInfoBean.getAnchor());
        music.setAlbumCover(cover);
        music.setType(1);
        music.setChapterId(bean.getId());
        music.setChapterName(bean.getSection_title());
        music.setAudioPath(bean.getAudio());
        // durationtime is multiplied by 1000 before boxing, so 125 becomes 125000.
        music.setDuration(Long.valueOf(bean.getDurationtime() * 1000));
        music.setChapterIndex(bean.getSection_index());
        music.setFilesize(bean.getFilesize());
        return music;
    }

    private void playOnLineMusic(AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        // PlayOnlineMusic works asynchronously after execute, and only its success callback
        // changes player state or opens the player screen.
        new PlayOnlineMusic(activity, toMusic(bean, bookInfoBean.getBook_cover())) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {
                MyLogger.i("onExecuteSuccess", JSON.toJSONString(music));
                // The player's list is refilled with this album's chapters that are not "unpay", in
                // the order of PlayAlbumActivity's chapter sheet, whose positions index it; the
                // cover is the file the tapped chapter got.
                AudioPlayer.get().getMusicList().clear();
                for (AlbumDetailBean.BookInfoBean.BookArticlesBean article : bookArticlesBeans) {
                    if (!"unpay".equals(article.getPay_status())) {
                        AudioPlayer.get().getMusicList().add(toMusic(article, music.getAlbumCover()));
                    }
                }
                AudioPlayer.get().addAndPlay(music);
                // The Music's Long album id is narrowed back to an int for the extra.
                startActivity(new Intent(AlbumWorksFragment.this.activity, PlayAlbumActivity.class).putExtra("book_id", (int) music.getAlbumId().longValue()));
                // Marks the current playback as not coming from local audio.
                Constants.isPlayLocalAudio = false;
            }

            @Override
            public void onExecuteFail(Exception e) {
                TXToastUtil.getInstatnce().showMessage(R.string.unable_to_play);
            }
        }.execute();
    }

    /**
     * Needs fenbeiBalance already set by the Handler and a valid index in pos. It builds a new
     * bottom dialog on each call and points the shared text and button fields at that dialog's
     * views.
     */
    private void initBuyChapterDialog(int pos) {
        buyChapterDialog = new Dialog(activity, R.style.dialog_bottom_full);
        buyChapterDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        buyChapterDialog.setCancelable(true);
        Window window = buyChapterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View buyView = View.inflate(activity, R.layout.layout_buy_chapter_dialog, null);
        window.setContentView(buyView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of the content.
        window.setLayout(-1, -2);
        buyChapterDialog.show();
        article_id = bookArticlesBeans.get(pos).getId();
        MyLogger.i("initBuyChapterDialog", "position--" + pos + "---article_id---" + article_id);

        articleIdAllList.clear();
        for (int i = 0; i < bookArticlesBeans.size(); i++) {
            if (bookArticlesBeans.get(i).getPay_status().equals("unpay")) {
                articleIdAllList.add(bookArticlesBeans.get(i).getId());
            }
        }
        MyLogger.i("initBuyChapterDialog", "剩余未购买---" + JSON.toJSONString(articleIdAllList) + "\n--size--" + articleIdAllList.size());

        // up to ten unpaid chapters starting from the selected one
        if (articleIdAllList != null && articleIdAllList.size() > 0) {
            articleIdTenList.clear();
            for (int i = 0; i < articleIdAllList.size(); i++) {
                if (articleIdAllList.get(i) == article_id) {
                    // remsize counts the unpaid chapters after the selected one, which is the
                    // first id taken. With 15 unpaid chapters and the selected id at index 3,
                    // remsize is 11 and indexes 3 to 12 are taken. At index 8, remsize is 6 and
                    // indexes 8 to 14, seven ids, are taken.
                    int remsize = articleIdAllList.size() - 1 - i;
                    if (remsize >= 10) {
                        articleIdTenList.addAll(articleIdAllList.subList(i, i + 10));
                    } else {
                        articleIdTenList.addAll(articleIdAllList.subList(i, remsize + i + 1));
                    }
                }
            }
        }
        MyLogger.i("initBuyChapterDialog", "后10章未购买---" + JSON.toJSONString(articleIdTenList) + "\n--size--" + articleIdTenList.size());

        tv_current_index = buyView.findViewById(R.id.tv_current_index);
        tv_current_index.setText(Html.fromHtml("您将从 <font color='#FF7E18'>" + "第 " + bookArticlesBeans.get(pos).getSection_index() + "章</font> 开始购买"));
        tv_total_index = buyView.findViewById(R.id.tv_total_index);
        tv_total_index.setText("本书共" + bookArticlesBeans.size() + "章," + bookInfoBean.getFinal_price() + "分贝/章");

        tv_price = buyView.findViewById(R.id.tv_price);
        tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.getFinal_price() + "</font> 分贝"));

        tv_balance = buyView.findViewById(R.id.tv_balance);
        tv_balance.setText(Html.fromHtml("余额: <font color='#FF7E18'>" + fenbeiBalance + "</font> 分贝"));

        tv_btn_1 = buyView.findViewById(R.id.tv_btn_1);
        tv_btn_1.setText("第" + bookArticlesBeans.get(pos).getSection_index() + "章");
        tv_btn_1.setOnClickListener(clickListener);
        // The single chapter is the default option.
        tv_btn_1.setSelected(true);

        tv_btn_2 = buyView.findViewById(R.id.tv_btn_2);
        tv_btn_2.setOnClickListener(clickListener);

        tv_btn_3 = buyView.findViewById(R.id.tv_btn_3);
        tv_btn_3.setOnClickListener(clickListener);

        buyView.findViewById(R.id.tv_buy).setOnClickListener(clickListener);
        buyView.findViewById(R.id.tv_recharge).setOnClickListener(clickListener);
    }

    /**
     * Shows only the chapter count, the price and the balance, plus the buy and recharge buttons;
     * its views replace the shared text fields set by any earlier dialog.
     */
    private void initBuyFullDialog() {
        buyFullDialog = new Dialog(activity, R.style.dialog_bottom_full);
        buyFullDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        buyFullDialog.setCancelable(true);
        Window window = buyFullDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View buyView = View.inflate(activity, R.layout.layout_buy_full_dialog, null);
        window.setContentView(buyView);
        window.setLayout(-1, -2);
        buyFullDialog.show();

        tv_total_index = buyView.findViewById(R.id.tv_total_index);
        tv_total_index.setText("本书共" + bookArticlesBeans.size() + "章");

        tv_price = buyView.findViewById(R.id.tv_price);
        tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.getFinal_price() + "</font> 分贝"));

        tv_balance = buyView.findViewById(R.id.tv_balance);
        tv_balance.setText(Html.fromHtml("余额: <font color='#FF7E18'>" + fenbeiBalance + "</font> 分贝"));

        buyView.findViewById(R.id.tv_buy).setOnClickListener(clickListener);
        buyView.findViewById(R.id.tv_recharge).setOnClickListener(clickListener);
    }

    /**
     * Clearing the field after dismiss makes repeated calls harmless; the recharge branch relies
     * on this when it calls both helpers.
     */
    private void dissBuyChapterDialog() {
        if (buyChapterDialog != null && buyChapterDialog.isShowing()) {
            buyChapterDialog.dismiss();
            buyChapterDialog = null;
        }
    }

    private Dialog buyFullDialog;

    private void dissBuyFullDialog() {
        if (buyFullDialog != null && buyFullDialog.isShowing()) {
            buyFullDialog.dismiss();
            buyFullDialog = null;
        }
    }

    /**
     * Public way to bring back the chapter list. The null checks cover calls made while the views
     * are not bound, since the view binder's unbind sets these fields to null.
     */
    public void setPosViewGone() {
        if (null != recyclerView && null != selectPoiView) {
            isClickPos = false;
            recyclerView.setVisibility(View.VISIBLE);
            selectPoiView.setVisibility(View.GONE);
            llPosIndex.setBackgroundResource(R.color.cF6F6F6);
        }
    }
}
