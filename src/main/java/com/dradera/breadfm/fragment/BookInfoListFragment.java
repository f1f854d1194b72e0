/*
 * Shows a book's chapter list and lets the user play, sort, jump through and download chapters,
 * and buy unpaid chapters with the fenbei balance. Book data arrives as an EventBus
 * BookInfoData.ResultsBean event. It fills bookArticlesBeans, the list given to the adapter, and
 * the range entries for the jump popup; RefreshBookInfoEvent moves the adapter's play highlight
 * through onChangeImpl. Tapping a playable chapter rebuilds the AudioPlayer queue from that list
 * and plays the match. Tapping an "unpay" chapter first requests the balance; the shared handler
 * then opens a per-chapter or full-book dialog depending on pricetype, and later receives the
 * purchase reply.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.GameReportHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.BatchLoadBookActivity;
import com.dradera.breadfm.activity.RechargeActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.MemberCenterActivity;
import com.dradera.breadfm.activity.PlayerDetailActivity;
import com.dradera.breadfm.adapter.AlbumPosAdapter;
import com.dradera.breadfm.adapter.BookInfoListAdapter;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bean.BuyBookData;
import com.dradera.breadfm.bean.DownLoadDataHolder;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.PosDataBean;
import com.dradera.breadfm.bean.UserFenBeiBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.ChangeBookIdEvent;
import com.dradera.breadfm.event.RefreshBookInfoEvent;
import com.dradera.breadfm.httpRequest.HttpCallback;
import com.dradera.breadfm.httpRequest.HttpClient;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.OnPlayerEventListener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.ClickUtil;
import com.dradera.breadfm.utils.DoubleCompare;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.PlayAlbumUtils;
import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is registered as a player listener for its view's lifetime, but every listener
 * callback below is empty; the play highlight is driven by the EventBus handlers instead.
 */
public class BookInfoListFragment extends BaseFragment implements OnPlayerEventListener {
    @BindView(R.id.iv_sort_book)
    ImageView ivSortBook;
    @BindView(R.id.tv_article_count)
    TextView tvArticleCount;
    @BindView(R.id.iv_article_jiantou)
    ImageView ivArticleJiantou;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first book event arrives; most methods below dereference it without a check,
     * so they rely on that event having been received.
     */
    private BookInfoData.ResultsBean bookInfoBean;
    /**
     * This one list instance is handed to the adapter, sorted in place by the sort button, and
     * indexed by adapter click positions, so every position refers to its current order.
     */
    private List<BookInfoData.ResultsBean.BookArticlesBean> bookArticlesBeans = new ArrayList<>();
    private BookInfoListAdapter infoListAdapter;
    private int playerChapterIndex;
    /**
     * section_index of the chapter to highlight, or 0 when the player's current Music belongs to
     * another book.
     */
    private int playIndex = 0;
    /**
     * false means the next tap on the sort icon sorts descending; the flag flips after every tap.
     */
    private boolean isSortBook = false;//排序方式

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_info_list;
    }

    @Override
    protected void initData() {
    }


    /**
     * Runs on the main thread and needs initView to have run, because it writes tvArticleCount and
     * infoListAdapter. The old playIndex is pushed to the adapter and reset to 0, then
     * onChangeImpl recomputes it from the player's current Music.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(BookInfoData.ResultsBean bean) {
        MyLogger.i("onRecvNativeMessage", "bean--" + "作品--" + JSON.toJSONString(bean));
        bookInfoBean = bean;
        if (null != bookInfoBean) {
            tvArticleCount.setText("共" + bookInfoBean.article_count + "集");
            // clear plus addAll keeps the same list instance the adapter was built with, instead
            // of replacing it.
            bookArticlesBeans.clear();
            bookArticlesBeans.addAll(bookInfoBean.book_articles);
            infoListAdapter.setPlayIndex(playIndex);
            playIndex = 0;
            onChangeImpl(AudioPlayer.get().getPlayMusic());

            //列表位置区间
            posDataBeans.clear();
            // Splits the chapter count into range labels of 20 for the jump popup; each label is
            // expected to look like "start ~ end".
            List<String> list = UIUtils.sortList(bookInfoBean.book_articles.size(), 20);
            for (int i = 0; i < list.size(); i++) {
                PosDataBean posDataBean = new PosDataBean();
                // Only the first range starts checked.
                if (i == 0) {
                    posDataBean.setChecked(true);
                } else {
                    posDataBean.setChecked(false);
                }
                posDataBean.setIndexSection(list.get(i));

                String[] split = list.get(i).split(" ~ ");
                // The label's start is one-based, so "21 ~ 40" yields oneIndex 20, the list
                // position to scroll to. Integer.parseInt throws NumberFormatException if the
                // start is not numeric.
                posDataBean.setOneIndex(Integer.parseInt(split[0]) - 1);
                posDataBeans.add(posDataBean);
            }
        }
    }

    /**
     * Moves the highlight only when the event is flagged as a refresh and carries a Music;
     * otherwise it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(RefreshBookInfoEvent bean) {
        MyLogger.i("RefreshBookInfoEvent", "bean--" + JSON.toJSONString(bean));
        if (null != bean && bean.isRefreshBookInfo()) {
            if (null != bean.getMusic()) {
                onChangeImpl(bean.getMusic());
            }
        }
    }


    /**
     * Sets up the list before any event handler can touch infoListAdapter, then registers for
     * player events; onDestroyView removes the registration.
     */
    @Override
    protected void initView(View view) {
        initRecyclerView();
        AudioPlayer.get().addOnPlayEventListener(this);
    }

    @Override
    public void onDestroyView() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroyView();
    }

    /**
     * The adapter gets the shared bookArticlesBeans list and the current playIndex; the inflated
     * empty view shows while the list has no items.
     */
    private void initRecyclerView() {//列表数据
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        infoListAdapter = new BookInfoListAdapter(activity, bookArticlesBeans, playIndex);
        recyclerView.setAdapter(infoListAdapter);
        View view = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        infoListAdapter.setEmptyView(view);
        infoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps are dropped here before any queue or network work starts.
                if (!ClickUtil.isNotFastClick())
                    return;
                // TextUtils.equals is null-safe, so a chapter with a null pay_status counts as
                // playable.
                if (!TextUtils.equals(bookArticlesBeans.get(position).pay_status, "unpay")) {
                    // The queue is rebuilt on every tap, so it reflects the current sort order and
                    // pay states.
                    setPlayAlbumList();
                    MyLogger.i("onItemClick", "getMusicList---" + AudioPlayer.get().getMusicList().size()
                            + "---position---" + position);
                    for (int i = 0; i < AudioPlayer.get().getMusicList().size(); i++) {
                        // The match uses the chapter index rather than the position, because the
                        // queue skips "unpay" chapters. For example, with [paid 1, unpay 2, paid
                        // 3], tapping position 2 (section 3) matches queue entry 1.
                        if (AudioPlayer.get().getMusicList().get(i).getChapterIndex() == bookArticlesBeans.get(position).section_index) {
                            AudioPlayer.get().addAndPlay(AudioPlayer.get().getMusicList().get(i));
                            playIndex = bookArticlesBeans.get(position).section_index;
                            infoListAdapter.setPlayIndex(playIndex);
                            startActivity(new Intent(activity, PlayerDetailActivity.class)
                                    .putExtra("book_id", bookInfoBean.book_id));
                            Constants.isPlayLocalAudio = false;
                        }
                    }
                } else {
                    // selectPos is stored because the buy dialog opens later, in handleMessage,
                    // once the balance reply arrives.
                    if (UIUtils.isLogin(activity)) {
                        selectPos = position;
                        requestFenbei();
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                }
            }
        });
    }


    //网络请求结果处理
    private Handler handler = new Handler() {
        // Receives every HTTP reply this fragment requests, keyed by msg.what, with msg.obj taken
        // as the raw response string. The progress dialog is dismissed first for every reply,
        // whatever its kind. The no-argument Handler binds to the looper of the thread that
        // constructs the fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_FENBEI://获取用户分贝余额
                    UserFenBeiBean fenBeiBean = gson.fromJson(response, UserFenBeiBean.class);
                    if (fenBeiBean != null) {
                        // A reply with any other code, or one that fails to parse, leaves no
                        // dialog open and shows nothing.
                        if (fenBeiBean.getCode() == 200) {
                            fenbeiBalance = fenBeiBean.getFenbei();
                            // pricetype 1 sells single chapters starting from the tapped one; any
                            // other value sells the whole book.
                            if (bookInfoBean.pricetype == 1){
                                initBuyChapterDialog(selectPos);
                            }else {
                                initBuyFullDialog();//全书购买
                            }
                        }

                    }
                    break;
                // Single-chapter and whole-book purchases share one reply format and one outcome
                // handling.
                case HttpManager.REQUEST_FMAPP_BUY_ARTICLE://章节购买
                case HttpManager.REQUEST_FMAPP_BUY_BOOK://全书购买
                    BuyBookData buyBookBean = gson.fromJson(response, BuyBookData.class);
                    MyLogger.i("buyBookBean", "response--" + JSON.toJSONString(buyBookBean));
                    if (null != buyBookBean) {
                        if (buyBookBean.errorcode == 200) {
                            TXToastUtil.getInstatnce().showMessage("购买成功");
                            // Other subscribers receive the book id to reload it; this fragment
                            // has no subscriber for ChangeBookIdEvent itself.
                            EventBus.getDefault().post(new ChangeBookIdEvent(true, bookInfoBean.book_id));
                        } else {
                            TXToastUtil.getInstatnce().showMessage("购买失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing when the user is not logged in. The user id and app token go into the URL path,
     * and the reply returns to handler under REQUEST_APP_FENBEI.
     */
    public void requestFenbei() {
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            String uid = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getUserid();
            String token = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getApptoken();
            String getFenBei3URL = "https://api.audiobook.example/api/app_fenbei/" + uid + "/" + token;
            InterfaceManager.executeHttpGetRequest(handler, getFenBei3URL, InterfaceManager.REQUEST_APP_FENBEI);
        }
    }

    //章节购买
    private void requestBuyarticle(String articleType, int articleId, List<Integer> articleIdList) {
        // The progress dialog is shown before the cached user data is checked. The request is
        // posted only when that data exists, and its reply returns under
        // REQUEST_FMAPP_BUY_ARTICLE.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            String uid = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getUserid();
            String token = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getApptoken();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("user_id", uid);
            paramsMap.put("apptoken", token);
            paramsMap.put("book_id", bookInfoBean.book_id);
            paramsMap.put("article_type", articleType);
            // "single" sends the one id in both fields. Every other type sends an empty article_id
            // and the joined ids, for example [12, 13, 14] as "12,13,14".
            if (articleType.equals("single")) {
                paramsMap.put("article_id", articleId);
                paramsMap.put("article_id_str", articleId);
            }else {
                paramsMap.put("article_id", "");
                paramsMap.put("article_id_str", listToString(articleIdList, ","));
                MyLogger.i("initBuyChapterDialog", "idStr---" + listToString(articleIdList, ","));
            }
            InterfaceManager.executeHttpPostRequest(handler, "https://api.audiobook.example/api/fmapp_buyarticle",
                    paramsMap, HttpManager.REQUEST_FMAPP_BUY_ARTICLE);
        }
    }

    //全书购买
    private void requestBuyBook() {
        // Sends only the user credentials and book_id; the reply returns under
        // REQUEST_FMAPP_BUY_BOOK and is handled like a chapter purchase.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            String uid = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getUserid();
            String token = UseridTokenCache.getUseridTokenCache(activity)
                    .getDataBean().getApptoken();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("user_id", uid);
            paramsMap.put("apptoken", token);
            paramsMap.put("book_id", bookInfoBean.book_id);
            InterfaceManager.executeHttpPostRequest(handler, "https://api.audiobook.example/api/fmapp_buybook",
                    paramsMap, HttpManager.REQUEST_FMAPP_BUY_BOOK);
        }
    }

    /**
     * Position in bookArticlesBeans of the last tapped "unpay" chapter, read when the balance
     * reply opens the chapter dialog.
     */
    private int selectPos;//选中的position
    /**
     * Last balance received from the server; it is shown in both dialogs and compared against
     * prices when buying.
     */
    private double fenbeiBalance = 0;
    /**
     * These views are reassigned each time a dialog is built, so clickListener always acts on the
     * most recently built dialog. The four tab buttons are assigned only by the chapter dialog.
     */
    private TextView tv_current_index;
    private TextView tv_total_index;
    private TextView tv_price;
    private TextView tv_balance;
    private TextView tv_btn_1;
    private TextView tv_btn_2;
    private TextView tv_btn_3;
    private TextView tv_btn_4;

    /**
     * Id of the tapped chapter; it is sent for "single" purchases and anchors the ten and fifty
     * chapter lists.
     */
    private int article_id;//点击章
    /**
     * Ids of unpaid chapters starting at the tapped one: at most 10, at most 50, and all of them,
     * recomputed each time the chapter dialog opens.
     */
    private List<Integer> articleIdTenList = new ArrayList<>();
    private List<Integer> articleIdFiftyList = new ArrayList<>();
    private List<Integer> articleIdAllList = new ArrayList<>();


    private Dialog buyChapterDialog;//购买章
    private Dialog buyFullDialog;//购买全书

    /**
     * Appends each element followed by the separator, then cuts one trailing character. With ","
     * that removes the last separator: [3, 4] becomes "3,4,", then "3,4".
     */
    public String listToString(List list, String symbol) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(symbol);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * One entry point for the four bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_download_book, R.id.iv_sort_book, R.id.ll_all_play_book, R.id.ll_article_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_download_book:// 下载
                if (UIUtils.isLogin(activity)) {
                    if (!ClickUtil.isNotFastClick() || UIUtils.isNullOrEmpty(bookInfoBean))
                        return;
                    // This local list hides the field of the same name. It reads book_articles in
                    // the server's order, so the current sort has no effect on it, and it keeps
                    // only chapters not marked "unpay".
                    List<BookInfoData.ResultsBean.BookArticlesBean> bookArticlesBeans = new ArrayList<>();
                    for (int i = 0; i < bookInfoBean.book_articles.size(); i++) {
                        if (!TextUtils.equals(bookInfoBean.book_articles.get(i).pay_status, "unpay")) {
                            bookArticlesBeans.add(bookInfoBean.book_articles.get(i));
                        }
                    }
                    // The DownLoadDataHolder singleton carries the book details and the chapter
                    // list to BatchLoadBookActivity, which is started without extras.
                    DownLoadDataHolder.getInstance().setBook_id(bookInfoBean.book_id);
                    DownLoadDataHolder.getInstance().setBook_cover(bookInfoBean.book_cover);
                    DownLoadDataHolder.getInstance().setAlbumName(bookInfoBean.book_name);
                    DownLoadDataHolder.getInstance().setDownList(bookArticlesBeans);

                    startActivity(new Intent(activity, BatchLoadBookActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_sort_book:// 排序
                // Sorting uses BookArticlesBean's natural ordering; the first tap reverses it and
                // the next restores it, alternating from then on.
                if (!isSortBook) {
                    ivSortBook.setImageResource(R.drawable.icon_sort_pos);
                    Collections.sort(bookArticlesBeans,
                            Collections.<BookInfoData.ResultsBean.BookArticlesBean>reverseOrder());
                } else {
                    ivSortBook.setImageResource(R.drawable.icon_sort_rev);
                    Collections.sort(bookArticlesBeans);
                }
                isSortBook = !isSortBook;
                // The list jumps back to the top, so the new first item is visible after the
                // reorder.
                recyclerView.scrollToPosition(0);
                infoListAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_all_play_book:// 播放全部
                if (!ClickUtil.isNotFastClick() || UIUtils.isNullOrEmpty(bookInfoBean))
                    return;
                setPlayAlbumList();
                if (AudioPlayer.get().getMusicList().isEmpty())
                    return;
                // Starts from the first queued track. The queue holds only chapters that are not
                // "unpay", so nothing plays when every chapter is unpaid.
                AudioPlayer.get().addAndPlay(AudioPlayer.get().getMusicList().get(0));
                infoListAdapter.setPlayIndex(AudioPlayer.get().getMusicList().get(0).getChapterIndex());
                startActivity(new Intent(activity, PlayerDetailActivity.class)
                        .putExtra("book_id", bookInfoBean.book_id));
                Constants.isPlayLocalAudio = false;
                break;
            case R.id.ll_article_count:// 点击章节
                // isClickPos tracks whether the range popup is open, so the same tap opens or
                // closes it.
                if (!isClickPos) {
                    initChapterIntervalPop(viewLine);
                } else {
                    dismissPop();
                }
                isClickPos = !isClickPos;
                break;
        }
    }

    /**
     * Set to true when the popup opens and reset to false by dismissPop.
     */
    private boolean isClickPos = false;//是否点击位置
    private PopupWindow popupView;
    /**
     * Rebuilt on every book event and handed to a new AlbumPosAdapter each time the popup opens.
     */
    private List<PosDataBean> posDataBeans = new ArrayList<>();
    private AlbumPosAdapter albumPosAdapter;

    /**
     * A new PopupWindow and adapter are created on every open. The local popupView is the inflated
     * content View and hides the field, so this.popupView refers to the window.
     */
    private void initChapterIntervalPop(View anchorView) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_chapter_interval_layout, null);
        this.popupView = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupView.setOutsideTouchable(true);
        this.popupView.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));

        RecyclerView mRecyclerView = popupView.findViewById(R.id.recyclerView);
        // Four range labels per row, full screen width, dropped below the anchor line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        albumPosAdapter = new AlbumPosAdapter(activity, posDataBeans);
        mRecyclerView.setAdapter(albumPosAdapter);
        albumPosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                albumPosAdapter.updateStatus(position, true);

                dismissPop();

                // Scrolls the chapter list to the one-based range start minus one, as computed
                // when the book event arrived.
                recyclerView.scrollToPosition(posDataBeans.get(position).getOneIndex());
            }
        });
        this.popupView.showAsDropDown(anchorView);
        // Closes caused by an outside touch are routed through dismissPop as well.
        this.popupView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPop();
            }
        });
    }

    /**
     * 关闭PopWindow
     */
    private void dismissPop() {
        // Does nothing when no popup is showing. Nulling the field makes the next tap build a
        // fresh window.
        if (null != popupView && popupView.isShowing()) {
            isClickPos = false;
            popupView.dismiss();
            popupView = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initBuyChapterDialog(int position) {//章
        buyChapterDialog = new Dialog(activity, R.style.dialog_bottom_full);
        buyChapterDialog.setCanceledOnTouchOutside(true);
        buyChapterDialog.setCancelable(true);
        Window window = buyChapterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        final View statusView = View.inflate(activity, R.layout.layout_buy_chapter_dialog, null);
        window.setContentView(statusView);
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buyChapterDialog.show();
        article_id = bookArticlesBeans.get(position).id;
        MyLogger.i("initBuyChapterDialog", "position--"+position + "---article_id---" + article_id);
        //计算剩余集数
        articleIdAllList.clear();
        // Collects unpaid ids in the displayed order, so "next 10" and "next 50" follow the
        // current sort direction.
        for (int i = 0; i < bookArticlesBeans.size(); i++) {
            if (bookArticlesBeans.get(i).pay_status.equals("unpay")) {
                articleIdAllList.add(bookArticlesBeans.get(i).id);
            }
        }
        MyLogger.i("initBuyChapterDialog", "剩余未购买---" + JSON.toJSONString(
                articleIdAllList) + "\n--size--" + articleIdAllList.size());
        //计算后10集
        if (articleIdAllList != null && articleIdAllList.size() > 0) {
            articleIdTenList.clear();
            for (int i = 0; i < articleIdAllList.size(); i++) {
                // tab is the number of unpaid ids after the match. With 25 unpaid ids and the
                // tapped one at i = 20, tab = 4, so subList(20, 25) takes 5 ids; at i = 3, tab =
                // 21, so subList(3, 13) takes 10.
                if (articleIdAllList.get(i) == article_id) {
                    int tab = articleIdAllList.size() - 1 - i;
                    if (tab >= 10) {
                        articleIdTenList.addAll(articleIdAllList.subList(i, i+10));
                    }else {
                        articleIdTenList.addAll(articleIdAllList.subList(i, tab+i+1));
                    }
                }
            }
        }
        MyLogger.i("initBuyChapterDialog", "后10章未购买---" + JSON.toJSONString(
                articleIdTenList) + "\n--size--" + articleIdTenList.size());
        //计算后50集
        if (articleIdAllList != null && articleIdAllList.size() > 0) {
            articleIdFiftyList.clear();
            for (int i = 0; i < articleIdAllList.size(); i++) {
                // The same window computed with a limit of 50: at i = 20 of 100 unpaid ids, tab =
                // 79, so subList(20, 70) takes 50 ids.
                if (articleIdAllList.get(i) == article_id) {
                    int tab = articleIdAllList.size() - 1 - i;
                    if (tab >= 50) {
                        articleIdFiftyList.addAll(articleIdAllList.subList(i, i+50));
                    }else {
                        articleIdFiftyList.addAll(articleIdAllList.subList(i, tab+i+1));
                    }
                }
            }
        }
        MyLogger.i("initBuyChapterDialog", "后50章未购买---" + JSON.toJSONString(
                articleIdFiftyList) + "\n--size--" + articleIdFiftyList.size());
        tv_current_index = statusView.findViewById(R.id.tv_current_index);
        // Shows the tapped chapter's section_index, not its list position.
        tv_current_index.setText(Html.fromHtml("您将从 <font color='#FF7E18'>第 " +
                bookArticlesBeans.get(position).section_index + "章</font> 开始购买"));
        tv_total_index = statusView.findViewById(R.id.tv_total_index);
        tv_total_index.setText("本书共" + bookArticlesBeans.size() + "章," +
                bookInfoBean.final_price + "分贝/章");
        tv_price = statusView.findViewById(R.id.tv_price);
        tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.final_price + "</font> 分贝"));
        tv_balance = statusView.findViewById(R.id.tv_balance);
        tv_balance.setText(Html.fromHtml("余额: <font color='#FF7E18'>" + fenbeiBalance + "</font> 分贝"));
        tv_btn_1 = statusView.findViewById(R.id.tv_btn_1);
        tv_btn_1.setText("本章");
        tv_btn_1.setOnClickListener(clickListener);
        // The single-chapter tab starts selected, so buying without changing tabs purchases just
        // the tapped chapter.
        tv_btn_1.setSelected(true);

        tv_btn_2 = statusView.findViewById(R.id.tv_btn_2);
        tv_btn_2.setOnClickListener(clickListener);
        tv_btn_4 = statusView.findViewById(R.id.tv_btn_4);
        tv_btn_4.setOnClickListener(clickListener);
        tv_btn_3 = statusView.findViewById(R.id.tv_btn_3);
        tv_btn_3.setOnClickListener(clickListener);
        statusView.findViewById(R.id.tv_vip).setOnClickListener(clickListener);
        statusView.findViewById(R.id.tv_buy).setOnClickListener(clickListener);
        statusView.findViewById(R.id.tv_recharge).setOnClickListener(clickListener);
    }

    private void initBuyFullDialog() { //全书
        // This dialog binds no tab buttons, so only tv_total_index, tv_price and tv_balance are
        // replaced; the whole-book branch of clickListener never reads the tabs.
        buyFullDialog = new Dialog(activity, R.style.dialog_bottom_full);
        buyFullDialog.setCanceledOnTouchOutside(true);
        buyFullDialog.setCancelable(true);
        Window window = buyFullDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        final View statusView = View.inflate(activity, R.layout.layout_buy_full_dialog, null);
        window.setContentView(statusView);
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buyFullDialog.show();
        tv_total_index = statusView.findViewById(R.id.tv_total_index);
        tv_total_index.setText("本书共" + bookArticlesBeans.size() + "章");
        tv_price = statusView.findViewById(R.id.tv_price);
        tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.final_price + "</font> 分贝"));
        tv_balance = statusView.findViewById(R.id.tv_balance);
        tv_balance.setText(Html.fromHtml("余额: <font color='#FF7E18'>" + fenbeiBalance + "</font> 分贝"));
        statusView.findViewById(R.id.tv_vip).setOnClickListener(clickListener);
        statusView.findViewById(R.id.tv_buy).setOnClickListener(clickListener);
        statusView.findViewById(R.id.tv_recharge).setOnClickListener(clickListener);
    }

    /**
     * Each helper does nothing unless its dialog is showing, so callers can invoke both without
     * knowing which dialog is open.
     */
    private void dissBuyChapterDialog() {//关闭章对话框
        if (null != buyChapterDialog && buyChapterDialog.isShowing()) {
            buyChapterDialog.dismiss();
            buyChapterDialog = null;
        }
    }

    private void dissBuyFullDialog() { //关闭全书对话框
        if (null != buyFullDialog && buyFullDialog.isShowing()) {
            buyFullDialog.dismiss();
            buyFullDialog = null;
        }
    }

    /**
     * Shared by both dialogs. Tab clicks update the selection and the price label, while tv_buy
     * reads the selected tab to decide what to buy.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn_1://本章
                    tv_btn_1.setSelected(true);
                    tv_btn_2.setSelected(false);
                    tv_btn_3.setSelected(false);
                    tv_btn_4.setSelected(false);
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + bookInfoBean.final_price + "</font> 分贝"));
                    break;
                case R.id.tv_btn_2://后10章
                    tv_btn_1.setSelected(false);
                    tv_btn_2.setSelected(true);
                    tv_btn_3.setSelected(false);
                    tv_btn_4.setSelected(false);
                    // The price is the unit price times the number of ids: final_price 5.0 with 7
                    // ids in the list shows 35.0.
                    double p2 = bookInfoBean.final_price * articleIdTenList.size();
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + p2 + "</font> 分贝"));
                    break;
                case R.id.tv_btn_4://后50章
                    tv_btn_1.setSelected(false);
                    tv_btn_2.setSelected(false);
                    tv_btn_3.setSelected(false);
                    tv_btn_4.setSelected(true);
                    double p3 = bookInfoBean.final_price * articleIdFiftyList.size();
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + p3 + "</font> 分贝"));
                    break;
                case R.id.tv_btn_3://全书
                    tv_btn_1.setSelected(false);
                    tv_btn_2.setSelected(false);
                    tv_btn_3.setSelected(true);
                    tv_btn_4.setSelected(false);
                    double p4 = bookInfoBean.final_price * articleIdAllList.size();
                    tv_price.setText(Html.fromHtml("价格: <font color='#FF7E18'>" + p4 + "</font> 分贝"));
                    break;
                case R.id.tv_vip://开通VIP
                    if (UIUtils.isLogin(activity)) {
                        startActivity(new Intent(activity, MemberCenterActivity.class));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    // Both dialogs are closed whichever one was open, because the other helper is
                    // a no-op.
                    dissBuyChapterDialog();//关闭章对话框
                    dissBuyFullDialog();//关闭全书对话框
                    break;
                case R.id.tv_recharge://充值
                    if (UIUtils.isLogin(activity)) {
                        startActivity(new Intent(activity, RechargeActivity.class));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    dissBuyChapterDialog();//关闭章对话框
                    dissBuyFullDialog();//关闭全书对话框
                    break;
                case R.id.tv_buy:// 购买
                    // The selected tab picks the purchase: tab 1 is single, tab 2 the ten list,
                    // tab 4 the fifty list, and tab 3 (any other case) the full list.
                    if (bookInfoBean.pricetype == 1) {//购买章
                        if (tv_btn_1.isSelected()) {//本章
                            // The report takes an int amount, and intValue truncates: a price of
                            // 12.9 is reported as 12.
                            GameReportHelper.onEventPurchase("buy_chapter",
                                    bookInfoBean.book_name, bookInfoBean.book_id,
                                    1, "fenbei", "¥", true,
                                    new Double(bookInfoBean.final_price).intValue());

                            BigDecimal bPrice = new BigDecimal(bookInfoBean.final_price);
                            BigDecimal bBalance = new BigDecimal(fenbeiBalance);
                            // The request is sent and the dialog closed only when
                            // DoubleCompare.compare(price, balance) is non-negative; otherwise a
                            // toast appears and the dialog stays open.
                            if (DoubleCompare.compare(bPrice, bBalance) >= 0) {//余额充足
                                requestBuyarticle("single", article_id, null);

                                dissBuyChapterDialog();//关闭章对话框
                            } else {//余额不足
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }
                        } else if (tv_btn_2.isSelected()) {//后10章
                            GameReportHelper.onEventPurchase("buy_chapter",
                                    bookInfoBean.book_name, bookInfoBean.book_id,
                                    articleIdTenList.size(), "fenbei", "¥", true,
                                    new Double(bookInfoBean.final_price * articleIdTenList.size()).intValue());

                            BigDecimal bPrice = new BigDecimal(bookInfoBean.final_price * articleIdTenList.size());
                            BigDecimal bBalance = new BigDecimal(fenbeiBalance);
                            if (DoubleCompare.compare(bPrice, bBalance) >= 0) {//余额充足
                                // The ten list is sent as "next-ten", while the fifty list and the
                                // full list both use "remain".
                                requestBuyarticle("next-ten", article_id, articleIdTenList);
                                dissBuyChapterDialog();//关闭章对话框
                            } else {//余额不足
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }
                        } else if (tv_btn_4.isSelected()) {//后50章
                            GameReportHelper.onEventPurchase("buy_chapter",
                                    bookInfoBean.book_name, bookInfoBean.book_id,
                                    articleIdFiftyList.size(), "fenbei", "¥", true,
                                    new Double(bookInfoBean.final_price * articleIdFiftyList.size()).intValue());

                            BigDecimal bPrice = new BigDecimal(bookInfoBean.final_price * articleIdFiftyList.size());
                            BigDecimal bBalance = new BigDecimal(fenbeiBalance);
                            if (DoubleCompare.compare(bPrice, bBalance) >= 0) {//余额充足
                                requestBuyarticle("remain", article_id, articleIdFiftyList);

                                dissBuyChapterDialog();//关闭章对话框
                            } else {//余额不足
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }
                        } else {
                            GameReportHelper.onEventPurchase("buy_chapter",
                                    bookInfoBean.book_name, bookInfoBean.book_id,
                                    articleIdAllList.size(), "fenbei", "¥", true,
                                    new Double(bookInfoBean.final_price * articleIdAllList.size()).intValue());

                            BigDecimal bPrice = new BigDecimal(bookInfoBean.final_price * articleIdAllList.size());
                            BigDecimal bBalance = new BigDecimal(fenbeiBalance);
                            if (DoubleCompare.compare(bPrice, bBalance) >= 0) {//余额充足
                                requestBuyarticle("remain", article_id, articleIdAllList);

                                dissBuyChapterDialog();//关闭章对话框
                            } else {//余额不足
                                TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                            }
                        }
                    } else {//购买全书
                        // Whole-book path: counted as one item at final_price, with no tab views
                        // involved.
                        GameReportHelper.onEventPurchase("buy_book",
                                bookInfoBean.book_name, bookInfoBean.book_id,
                                1, "fenbei", "¥", true,
                                new Double(bookInfoBean.final_price).intValue());

                        BigDecimal bPrice = new BigDecimal(bookInfoBean.final_price);
                        BigDecimal bBalance = new BigDecimal(fenbeiBalance);
                        if (DoubleCompare.compare(bPrice, bBalance) >= 0) {//余额充足
                            requestBuyBook();

                            dissBuyFullDialog();//关闭全书对话框
                        } else {
                            TXToastUtil.getInstatnce().showMessage("余额不足,请先充值！");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds one Music per chapter not marked "unpay", in the current list order, and hands each
     * to PlayAlbumUtils. An empty list returns early and leaves the existing queue untouched.
     */
    private void setPlayAlbumList() {
        if (bookArticlesBeans == null || UIUtils.isNullOrEmpty(bookArticlesBeans))
            return;
        // The queue is emptied first, so it ends up holding only this book's playable chapters.
        AudioPlayer.get().getMusicList().clear();//清空list
        for (int i = 0; i < bookArticlesBeans.size(); i++) {
            if (!TextUtils.equals(bookArticlesBeans.get(i).pay_status, "unpay")) {//跳过未购买文章
                Music music = new Music();
                // Long.valueOf throws NumberFormatException if book_id is not numeric.
                music.setAlbumId(Long.valueOf(bookInfoBean.book_id));
                music.setAlbumName(bookInfoBean.book_name);
                music.setAlbumAnchor(bookInfoBean.anchor);

                // The cover path is set even when the download has only just been started, so the
                // file may not exist yet when playback begins.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //专辑图
                    String albumFileName = FileUtils.getAlbumFileName(bookInfoBean.book_name);
                    File file = new File(FileUtils.getAlbumDir(), albumFileName);
                    if (!file.exists() && !TextUtils.isEmpty(bookInfoBean.book_cover)) {
                        //下载专辑图（默认封面）
                        downloadAlbum(bookInfoBean.book_cover, albumFileName);
                    }
                    music.setAlbumCover(file.getPath());
                }
                music.setType(1);
                music.setChapterId(bookArticlesBeans.get(i).id);
                music.setChapterName(bookArticlesBeans.get(i).section_title);
                music.setAudioPath(bookArticlesBeans.get(i).audio);
                // Multiplying by 1000L makes this long arithmetic: 3600 becomes 3600000 with no
                // int overflow.
                music.setDuration(bookArticlesBeans.get(i).durationtime * 1000L);
                music.setChapterIndex(bookArticlesBeans.get(i).section_index);
                music.setFilesize(bookArticlesBeans.get(i).filesize);
                PlayAlbumUtils.getInstatnce().setPlayAlbumList(music);
            }
        }
    }

    /**
     * Starts the cover download and ignores the result. A failed download leaves the file absent,
     * so the next queue rebuild starts it again.
     */
    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File response) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * A null Music changes nothing. For a Music with albumId 42 and chapter index 7 while book_id
     * is "42", playIndex becomes 7; for any other album it becomes 0.
     */
    private void onChangeImpl(Music music) {
        MyLogger.i("BookInfoListFragment", "music---" + JSON.toJSONString(music));
        if (music == null) return;
        playerChapterIndex = music.getChapterIndex();
        if (bookInfoBean.book_id.equals(String.valueOf(music.getAlbumId()))) {
            playIndex = playerChapterIndex;
        } else {
            playIndex = 0;
        }
        infoListAdapter.setPlayIndex(playIndex);
    }


    /**
     * Empty, so player changes do not reach the highlight directly; it moves only through the book
     * and refresh events.
     */
    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }
}
