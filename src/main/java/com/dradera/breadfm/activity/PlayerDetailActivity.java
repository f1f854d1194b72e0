/*
 * Runs the player screen for one book: it mirrors the track AudioPlayer is playing (title, seek
 * bar, play state) and loads book details, similar books, listening history and comments from the
 * server. It also offers the chapter list, speed, sleep timer, share, subscribe, favourite and
 * download actions. Requests go out through HttpManager or InterfaceManager with a request code,
 * and every reply comes back to the single handler, which switches on that code to refill lists,
 * redraw views or send follow-up requests. onChangeImpl refreshes the shared track state
 * (article_id, chapterIndex, playtime, duration) whenever the track changes; the play log,
 * download, favourite and sleep-timer code read it. A second handler, mHandler, receives ticks
 * from CountDownTimerService and uploads the counted time when the service's status reads 0.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.exception.DbException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.BookCommentAdapter;
import com.dradera.breadfm.adapter.PlayerChapterListAdapter;
import com.dradera.breadfm.adapter.PlayerHistoryAdapter;
import com.dradera.breadfm.adapter.SimilarBookAdapter;
import com.dradera.breadfm.bean.AlbumShareInfoBean;
import com.dradera.breadfm.bean.BookCommentData;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bean.CommentResBean;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.MyHistoryData;
import com.dradera.breadfm.bean.PlayerSpeedData;
import com.dradera.breadfm.bean.SimilarBookBean;
import com.dradera.breadfm.bean.StatusData;
import com.dradera.breadfm.bean.TimerCloseData;
import com.dradera.breadfm.bean.UserCurrentTimeBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.RefreshBookInfoEvent;
import com.dradera.breadfm.httpRequest.HttpCallback;
import com.dradera.breadfm.httpRequest.HttpClient;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.EditorListener;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.OnPlayerEventListener;
import com.dradera.breadfm.service.QuitTimer;
import com.dradera.breadfm.service.countDownTimer.CountDownTimerListener;
import com.dradera.breadfm.service.countDownTimer.CountDownTimerService;
import com.dradera.breadfm.storage.database.GreenDaoManager;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.tools.ShareUtils;
import com.dradera.breadfm.utils.SharedPreferenceUtils;
import com.dradera.breadfm.utils.SystemUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FloatingeditorDialog;
import com.dradera.breadfm.widget.SeekBarAndText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.defaults.view.PickerView;

/**
 * The three listener interfaces let QuitTimer, the seek bar and AudioPlayer all call back into
 * this activity; all three registrations are made in initView.
 */
public class PlayerDetailActivity extends BaseActivity implements QuitTimer.OnTimerListener,
        SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    /**
     * These package-private view fields are filled by the generated view binder and nulled when it
     * unbinds, so their names and types must match it.
     */
    TextView tvSectionTitle;
    ImageView ivPlayerCollect;
    ImageView ivPlayerCover;
    SeekBarAndText sbProgress;
    ImageView ivPlayerPlay;
    TextView tvStopTime;
    ImageView ivBookImg;
    TextView tvBookName;
    TextView tvArticleCount;
    TextView tvShareNum;
    TextView tvSubscribe;
    TextView tvBookDescription;
    RecyclerView recommendbookrecy;
    ImageView ivAnchorAvatar;
    TextView tvAnchorName;
    TextView tvAnchorDescribe;
    TextView tvCommentsCount;
    RecyclerView commentsrecy;
    TextView tvCommentsSize;


    /**
     * Each backing list is handed to its adapter once and later refilled in place (clear, then
     * addAll) by the handler, so the adapter keeps seeing the same list object.
     */
    private List<SimilarBookBean.ResultBean> similarBookList = new ArrayList<>();
    private List<BookCommentData.CommentsBean> commentsList = new ArrayList<>();
    private SimilarBookAdapter similarBookAdapter;
    private BookCommentAdapter commentAdapter;
    /**
     * These stay at their defaults unless initData finds a logged-in user, and they are sent as
     * they are with the requests below.
     */
    private String user_id = "0";
    private String apptoken = "";
    /**
     * Comes from the launching intent; it goes into request paths and bodies, and downLoadBook
     * parses it as a number.
     */
    private String book_id;
    /**
     * Holds the book's chapters whose pay_status is not "unpay". setBookInfoView rebuilds it, and
     * the chapter dialog re-sorts it in place.
     */
    private List<BookInfoData.ResultsBean.BookArticlesBean> articlesList = new ArrayList<>();
    private BookInfoData.ResultsBean resultsBean;
    private PlayerHistoryAdapter playerHistoryAdapter;
    private PlayerChapterListAdapter chapterAdapter;
    /**
     * Direction of articlesList in the chapter dialog: false is the chapters' natural order and
     * true is reversed. It keeps its value across dialog openings.
     */
    private boolean isSortBook = false;
    /**
     * Chapter index to resume from, or -1 when the intent has none; setPlayAlbumList compares it
     * with each queued Music's chapter index.
     */
    private int historyIndex;
    private List<MyHistoryData.ResultsBean> historyList = new ArrayList<>();
    private Dialog chapterDialog;
    private Dialog speedDialog;
    private Dialog timedCloseDialog;
    private Dialog shareDialog;
    private FloatingeditorDialog floatingeditorDialog;
    /**
     * Picker position and speed value, read from and written to shared preferences in
     * initPlayerSpeed.
     */
    private int speedIndex;
    private float speedValueArr;
    /**
     * Seconds played in the current track as last derived from the seek bar; it is reset to 0 on
     * each track change and sent with the play log.
     */
    private long playtime = 0;
    /**
     * section_index of the current track, not its position in any list; set by onChangeImpl and
     * passed to the chapter adapter.
     */
    private int chapterIndex = 0;
    private int timedCloseMinute;
    /**
     * Track length in milliseconds from Music.getDuration; minus playtime*1000 it gives the time
     * left for the end-of-track sleep timer.
     */
    private long duration;

    /**
     * 5*60*1000 = 300000 ms is the target given to CountDownTimerService before counting starts.
     */
    private long service_distination_total = 5L * 60 * 1000; //300S
    private CountDownTimerService countDownTimerService;
    /**
     * Latest counted time from the service in whole seconds, from milliseconds divided by 1000.
     */
    private long timer_couting=0;

    /**
     * Receives the 6666 messages posted by the listener set in initTaskTimer, so the service's
     * callback is handled through this Handler's queue on the thread that created the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 6666:
                    // Integer division drops the remainder, e.g. 61999 ms gives 61.
                    timer_couting = countDownTimerService.getCountingTime()/1000;
                    MyLogger.i("CountDownTimerService","getCountingTime---"+timer_couting);
                    // Status 0 triggers the upload of counted time; any other status only updates
                    // timer_couting.
                    if(countDownTimerService.getTimerStatus()==0){
                        MyLogger.i("CountDownTimerService","****完成签到任务了****="+timer_couting);
                        requestUserUseDuration();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Registers with the sleep timer, the player and the seek bar, then draws whatever track
        // AudioPlayer already holds. onChangeImpl runs before initTaskTimer, so
        // countDownTimerService is still null at that point and the counting step there is
        // skipped.
        QuitTimer.get().setOnTimerListener(this);
        AudioPlayer.get().addOnPlayEventListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        Music music = AudioPlayer.get().getPlayMusic();
        onChangeImpl(music);

        initRecommendRecyclerView();
        initCommentRecyclerView();
        initTaskTimer();
    }

    @Override
    protected void initData() {
        // historyIndex defaults to -1, which setBookInfoView treats as having no history to
        // resume.
        book_id = getIntent().getStringExtra("book_id");
        historyIndex = getIntent().getIntExtra("historyIndex", -1);
        MyLogger.i("MyLogger", "--book_id= " + book_id + "--historyIndex= " + historyIndex);

        // Only a logged-in user's id and token replace the defaults; otherwise requests carry the
        // defaults.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }

        // These four requests go out together, and their replies reach handler in whatever order
        // the server answers, each told apart by its request code.
        requestBookinfo();
        requestSimilarbook();
        requestHistoryBooklist();
        requestUserCurrentDuration();
    }

    @Override
    protected void updateView() {
        // Comments are loaded here rather than in initData; the handler also requests them again
        // after a comment is posted successfully.
        requestBookCommentlist();
    }

    private void initRecommendRecyclerView() {
        // Similar books scroll sideways in one row.
        recommendbookrecy.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        similarBookAdapter = new SimilarBookAdapter(activity, similarBookList);
        // With nested scrolling off, the list moves with the enclosing page instead of taking the
        // scroll gesture itself.
        recommendbookrecy.setNestedScrollingEnabled(false);
        recommendbookrecy.setAdapter(similarBookAdapter);
        // The adapter shows this view while similarBookList is empty, for example before the first
        // reply or after a failed one.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        similarBookAdapter.setEmptyView(emptyView);

        similarBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes similarBookList directly, the same list the adapter shows.
                startActivity(new Intent(PlayerDetailActivity.this, BookInfoActivity.class)
                        .putExtra("book_id", similarBookList.get(position).book_id));
            }
        });
    }

    private void initCommentRecyclerView() {
        commentsrecy.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new BookCommentAdapter(activity, commentsList);
        commentsrecy.setNestedScrollingEnabled(false);
        commentsrecy.setAdapter(commentAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        commentAdapter.setEmptyView(emptyView);
    }

    private void requestBookinfo() {
        // The handler dismisses this shared progress dialog as soon as any reply arrives,
        // whichever request it belongs to.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        // The handler passes a successful reply to setBookInfoView. Subscribe and favourite
        // replies call this method again to refresh their state.
        HttpManager.executeHttpPostRequest(handler, "https://api.audiobook.example/api/fmapp_bookinfo", map, HttpManager.REQUEST_FMAPP_BOOKINFO);
    }

    private void requestSimilarbook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        HttpManager.executeHttpGetRequest(handler, "http://api.audiobook.example/api/similar_book/" + book_id + "/" + 4, HttpManager.REQUEST_SIMILAR_BOOK);
    }

    private void requestHistoryBooklist() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("client", "breadfm");
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/user_history", map, HttpManager.REQUEST_USER_HISTORY);
    }

    private void requestBookCommentlist() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        HttpManager.executeHttpGetRequest(handler, "http://api.audiobook.example/api/fmapp_commentlist/" + book_id + "/" + user_id, HttpManager.REQUEST_FMAPP_COMMENT_LIST);
    }

    /**
     * Called from the floating editor's callback with the typed text. The handler shows the
     * server's message, and on success it reloads the comments.
     */
    public void requestBookComment(String content) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("user_name", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        map.put("content", content);
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/fmapp_bookcomment", map, HttpManager.REQUEST_FMAPP_BOOK_COMMENT);
    }

    private void requestBookSubscribe() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/fmapp_book_subscribe", map, HttpManager.REQUEST_FMAPP_BOOK_SUBSCRIBE);
    }

    /**
     * Sends article_id of the current track, so the favourite applies to the chapter on screen;
     * the reply triggers requestBookinfo, which redraws ivPlayerCollect.
     */
    private void requestBookFav() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        map.put("article_id", article_id);
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/fmapp_book_fav", map, HttpManager.REQUEST_FMAPP_BOOK_FAV);
    }

    /**
     * Goes through InterfaceManager. The handler keeps the result in resultBean and opens the
     * share dialog only when a result is present.
     */
    private void requestShareinfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpGetRequest(handler, "http://api.audiobook.example/api/app_shareinfo/" + book_id, InterfaceManager.REQUEST_APP_SHAREINFO);
    }

    /**
     * Does nothing when no user is logged in, and reads the user from the cache each time rather
     * than from user_id. It is sent on each track change, on play/pause taps and in onDestroy,
     * carrying chapterIndex and playtime.
     */
    private void requestPlaylog() {
        if (UIUtils.isLogin(this)) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
            map.put("book_id", book_id);
            map.put("article_id", article_id);
            map.put("article_index", chapterIndex);
            map.put("play_time", playtime);
            map.put("client", "breadfm");
            HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/save_playlog", map, HttpManager.REQUEST_FMAPP_PLAYLOG);
        }
    }

    /*
    * 获取用户当前时长
    * */
    private void requestUserCurrentDuration() {
        // The handler's REQUEST_FMAPP_USER_CURRENT_DURATION case uses the reply to decide whether
        // to start the counting timer.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("product", "breadfm");
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/user_current_duration", map, HttpManager.REQUEST_FMAPP_USER_CURRENT_DURATION);
    }



    /*
    * 上传用户当前时长
    * */
    private void requestUserUseDuration() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("product", "breadfm");
        // The service's counted milliseconds are sent as whole seconds, e.g. 300000 ms is sent as
        // 300.
        map.put("duration", countDownTimerService.getCountingTime()/1000L);
        HttpManager.executeHttpPostRequest(handler, "http://api.audiobook.example/api/user_use_duration", map, HttpManager.REQUEST_FMAPP_USER_USE_DURATION);
    }

    /**
     * Gets the shared CountDownTimerService and installs a listener whose onChange only posts
     * message 6666, so all timer handling runs through mHandler.
     */
    private void initTaskTimer() {
        if (countDownTimerService == null) {
            countDownTimerService = CountDownTimerService.getInstance();
        }
        CountDownTimerService.setCountDownTimerListener(new CountDownTimerListener() {
            @Override
            public void onChange() {
                mHandler.sendEmptyMessage(6666);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before parsing, so it closes even when a case breaks out
            // early.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_BOOKINFO:   //REQUEST_FMAPP_BOOKINFO
                    MyLogger.i("REQUEST_FMAPP_BOOKINFO", "播放器--response--" + response);
                    BookInfoData bookInfoData;
                    // A body that fails to parse leaves the screen unchanged.
                    try {
                        bookInfoData = gson.fromJson(response, BookInfoData.class);
                    } catch (JsonParseException e) {
                        break;
                    }
                    // An errorcode of 200 is treated as success; other codes leave the book views
                    // as they were.
                    if (bookInfoData != null && bookInfoData.errorcode == 200) {
                        setBookInfoView(bookInfoData.results);
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_BOOK_SUBSCRIBE:  //REQUEST_BOOK_SUBSCRIBE
                    StatusData statusData16 = gson.fromJson(response, StatusData.class);
                    MyLogger.i("REQUEST_FMAPP_BOOK_SUBSCRIBE", "response--" + response);
                    // A successful subscribe reloads book info, which redraws tvSubscribe from
                    // fav_info.
                    if (statusData16.errorcode == 200) {
                        requestBookinfo();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_COMMENT_LIST: //REQUEST_BOOK_COMMENTLIST
                    BookCommentData commentData = gson.fromJson(response, BookCommentData.class);
                    // The list is cleared before the success check, so a failed reply shows an
                    // empty list and counts of 0.
                    commentsList.clear();
                    if (commentData.errorcode == 200) {
                        commentsList.addAll(commentData.comments);
                    }
                    // Both labels use the size after the refill, e.g. three comments puts 3 in
                    // each.
                    tvCommentsCount.setText("全部评论( " + commentsList.size() + " )");
                    tvCommentsSize.setText(String.valueOf(commentsList.size()));
                    commentAdapter.notifyDataSetChanged();
                    break;
                case HttpManager.REQUEST_FMAPP_BOOK_COMMENT:  //REQUEST_BOOK_COMMENT
                    CommentResBean commentResBean = gson.fromJson(response, CommentResBean.class);
                    // The server's message is shown whether or not posting succeeded.
                    TXToastUtil.getInstatnce().showMessage(commentResBean.msg);
                    if (commentResBean.errorcode == 200) {
                        requestBookCommentlist();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_BOOK_FAV:  //REQUEST_BOOK_FAV
                    StatusData statusData22 = gson.fromJson(response, StatusData.class);
                    if (statusData22.errorcode == 200) {
                        requestBookinfo();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_PLAYLOG:  //REQUEST_FMAPP_PLAYLOG
                    MyLogger.i("REQUEST_FMAPP_PLAYLOG", "response--" + response);
                    break;
                case InterfaceManager.REQUEST_APP_SHAREINFO:  //REQUEST_SHAREINFO
                    AlbumShareInfoBean albumShareInfoBean = gson.fromJson(response, AlbumShareInfoBean.class);
                    MyLogger.i("albumShareInfoBean", JSON.toJSONString(albumShareInfoBean));
                    if (albumShareInfoBean != null && albumShareInfoBean.getCode() == 200) {
                        // Kept for setShareAuthorization, which reads the link, name, outline and
                        // cover from it.
                        resultBean = albumShareInfoBean.getResult();
                        if (resultBean != null) {
                            initShareDialog();
                        }
                    }
                    break;
                case HttpManager.REQUEST_USER_HISTORY:  //REQUEST_HISTORY_BOOKLIST
                    MyHistoryData histroyData = gson.fromJson(response, MyHistoryData.class);
                    // Refilled without notifying any adapter; the chapter dialog builds its
                    // history adapter from this list each time it opens.
                    historyList.clear();
                    if (histroyData.errorcode == 200) {
                        historyList.addAll(histroyData.results);
                    }
                    break;
                case HttpManager.REQUEST_SIMILAR_BOOK:  //REQUEST_SIMILAR_BOOK
                    SimilarBookBean similarBookBean = gson.fromJson(response, SimilarBookBean.class);
                    similarBookList.clear();
                    if (similarBookBean != null && similarBookBean.errorcode == 200) {
                        // A null or empty result leaves the list cleared.
                        if (!UIUtils.isNullOrEmpty(similarBookBean.result)) {
                            similarBookList.addAll(similarBookBean.result);
                        }
                    }
                    // The adapter is notified even on failure, so the emptied list and its empty
                    // view are shown.
                    similarBookAdapter.notifyDataSetChanged();
                    break;
                case HttpManager.REQUEST_FMAPP_USER_CURRENT_DURATION:  //REQUEST_USER_CURRENT_DURATION
                    MyLogger.i("CountDownTimerService", "当前时长---" + response);
                    UserCurrentTimeBean timeBean = gson.fromJson(response, UserCurrentTimeBean.class);

                    try {
                        // Counting starts only when percent is not 1 and the service reports
                        // status 0; an exception from a missing result field is caught and
                        // printed.
                        if (timeBean.result.percent != 1 && countDownTimerService.getTimerStatus() == 0) {
                            // The target is set before the start, so the count runs toward
                            // service_distination_total (300000 ms).
                            countDownTimerService.setmDistination_total(service_distination_total);
                            countDownTimerService.startCountDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_USER_USE_DURATION:  //REQUEST_USER_USE_DURATION
                    MyLogger.i("CountDownTimerService", "上传时长---" + response);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Draws the book's details and keeps the result in resultsBean for downLoadBook. It also
     * filters chapters into articlesList, marks the current chapter's favourite icon and may
     * rebuild the play queue from history.
     */
    private void setBookInfoView(BookInfoData.ResultsBean bookInfoData) {
        this.resultsBean = bookInfoData;
        articlesList.clear();
        for (int i = 0; i < resultsBean.book_articles.size(); i++) {
            // The same pay_status filter is used in setPlayAlbumList, so the chapter list and the
            // play queue built from the same reply hold the same chapters.
            if (!TextUtils.equals(resultsBean.book_articles.get(i).pay_status, "unpay")) {
                articlesList.add(resultsBean.book_articles.get(i));
            }
        }
        Glide.with(getApplicationContext()).load(bookInfoData.book_cover)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(ivPlayerCover);
        Glide.with(getApplicationContext()).load(bookInfoData.book_cover)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(ivBookImg);
        tvBookName.setText(bookInfoData.book_name);
        tvShareNum.setText(bookInfoData.share_num + "人订阅");
        tvArticleCount.setText(bookInfoData.article_count + "集");
        // An fav_info of 0 selects the first label and any other value the second; the chapter
        // icon below uses the same 0 test.
        if (0 == bookInfoData.fav_info) {
            tvSubscribe.setText("已订阅");
        } else {
            tvSubscribe.setText("免费订阅");
        }

        // Only the chapter whose id equals article_id changes the icon; if none matches, the icon
        // stays as it was.
        for (int i = 0; i < bookInfoData.book_articles.size(); i++) {
            if (article_id == bookInfoData.book_articles.get(i).id) {
                if (0 == bookInfoData.book_articles.get(i).fav_info) {
                    ivPlayerCollect.setImageResource(R.drawable.icon_player_book_collected);
                } else {
                    ivPlayerCollect.setImageResource(R.drawable.icon_player_book_uncollected);
                }
            }
        }

        tvBookDescription.setText(bookInfoData.book_outline);
        Glide.with(getApplicationContext()).load(bookInfoData.anchor_info.author_img)
                .apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivAnchorAvatar);
        tvAnchorName.setText(bookInfoData.anchor_info.author_name);
        tvAnchorDescribe.setText(bookInfoData.anchor_info.author_description);

        // The queue is rebuilt from history only when a history flag is set, the player view has
        // not been entered yet and the intent gave a historyIndex. Both flags are reset
        // afterwards, so later reloads after subscribe or favourite do not restart playback.
        if (Constants.isHavePlayHistory && !Constants.isToPlayerView && historyIndex != -1) {
            setPlayAlbumList(bookInfoData);
        }
        Constants.isHavePlayHistory = false;
        Constants.isToPlayerView = true;
    }

    /**
     * Replaces AudioPlayer's queue with this book's playable chapters, then starts the one whose
     * section_index equals historyIndex.
     */
    private void setPlayAlbumList(BookInfoData.ResultsBean infoData) {
        if (infoData != null) {
            if (!UIUtils.isNullOrEmpty(infoData.book_articles)) {
                // The queue is cleared in place, and only when book_articles has items; otherwise
                // the current queue is kept.
                AudioPlayer.get().getMusicList().clear();
                for (int i = 0; i < infoData.book_articles.size(); i++) {
                    if (!TextUtils.equals(infoData.book_articles.get(i).pay_status, "unpay")) {
                        Music music = new Music();
                        music.setAlbumId(Long.valueOf(infoData.book_id));
                        music.setAlbumName(infoData.book_name);
                        music.setAlbumAnchor(infoData.anchor);
                        // A cover path is set only when external storage is mounted. The path is
                        // stored whether or not the file exists yet, because downloadAlbum is only
                        // started here and not waited on.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            String mCoverName = FileUtils.getAlbumFileName(infoData.book_name);
                            File file = new File(FileUtils.getAlbumDir(), mCoverName);
                            if (!file.exists() && !TextUtils.isEmpty(infoData.book_cover)) {
                                downloadAlbum(infoData.book_cover, mCoverName);
                            }
                            music.setAlbumCover(file.getPath());
                        }
                        music.setType(1);
                        music.setChapterId(infoData.book_articles.get(i).id);
                        music.setChapterName(infoData.book_articles.get(i).section_title);
                        music.setAudioPath(infoData.book_articles.get(i).audio);
                        // durationtime is in seconds and becomes milliseconds, e.g. 125 gives
                        // 125000, the unit used by duration and the seek bar.
                        music.setDuration(infoData.book_articles.get(i).durationtime * 1000L);
                        music.setChapterIndex(infoData.book_articles.get(i).section_index);
                        music.setFilesize(infoData.book_articles.get(i).filesize);
                        AudioPlayer.get().getMusicList().add(music);
                    }
                }
                /*
                 * 章节序号与历史记录的序号相同时，播放这一章
                 */
                for (int j = 0; j < AudioPlayer.get().getMusicList().size(); j++) {
                    // The match is on section_index, not list position; if several entries share
                    // it, addAndPlay runs for each.
                    if (AudioPlayer.get().getMusicList().get(j).getChapterIndex() == historyIndex) {
                        MyLogger.i("isHavePlayHistory", "position*** " + j);
                        AudioPlayer.get().addAndPlay(AudioPlayer.get().getMusicList().get(j));
                    }
                }
            }
        }
    }

    /*
     * 下载图片
     * */
    private void downloadAlbum(String downloadurl, String file) {
        // The callbacks are empty: the only effect is the file written under the album directory.
        HttpClient.downloadFile(downloadurl, FileUtils.getAlbumDir(), file, new HttpCallback<File>() {


            @Override
            public void onSuccess(File t) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(Exception ex) {

            }
        });
    }

    public void onViewClicked(View view) {
        // Receives every click wired by the view binder; the view id picks one action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_player_collect:
                // Favourite, subscribe and the comment editor send a logged-out user to
                // LoginActivity instead.
                if (UIUtils.isLogin(activity)) {
                    requestBookFav();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_player_share:
                if (!TextUtils.isEmpty(book_id)) {
                    requestShareinfo();
                }
                break;
            case R.id.ll_dingshi_close:
                initTimedClose();
                break;
            case R.id.iv_player_times_speed:
                if (AudioPlayer.get().isSupportSpeed()) {
                    initPlayerSpeed();
                } else {
                    TXToastUtil.getInstatnce().showMessage("该设备不支持倍速播放!");
                }
                break;
            case R.id.iv_player_backward_15s:
                AudioPlayer.get().backward15Sec();
                break;
            case R.id.iv_player_last:
                // An end-of-track sleep timer (not a fixed-minute one) is stopped and hidden on
                // skipping, because its time was computed from the old track's duration and
                // playtime.
                if (QuitTimer.get() != null && !QuitTimer.get().isFixedTime) {
                    QuitTimer.get().isTimerStart = false;
                    QuitTimer.get().stop();
                    tvStopTime.setVisibility(View.INVISIBLE);
                }
                AudioPlayer.get().prev();
                break;
            case R.id.iv_player_play:
                // The play log goes out before the play state changes and carries the current
                // playtime.
                requestPlaylog();
                // Only a counting timer that was started is touched: status 1 pauses it and 2
                // resumes it, while any other status is left alone.
                if(countDownTimerService!=null&&countDownTimerService.isStartTimer){
                    int timerStatus = countDownTimerService.getTimerStatus();
                    MyLogger.i("CountDownTimerService","timerStatus---"+timerStatus);
                    switch (timerStatus) {
                        case 1:                   //正在执行任务时
                            countDownTimerService.pauseCountDown();
                            break;
                        case 2:                                //任务暂停时
                            countDownTimerService.startCountDown();
                            break;
                    }
                }
                // For an end-of-track timer, pausing stops it and resuming restarts it with the
                // time left, e.g. duration 600000 ms and playtime 200 s gives 400000 ms.
                if (QuitTimer.get().isTimerStart && !QuitTimer.get().isFixedTime) {
                    if (AudioPlayer.get().isPlaying()) {
                        QuitTimer.get().stop();
                    } else {
                        startTimer(true, 0, (duration - playtime * 1000));
                    }
                }
                AudioPlayer.get().playPause();
                break;
            case R.id.iv_player_next:
                if (QuitTimer.get() != null && !QuitTimer.get().isFixedTime) {
                    QuitTimer.get().isTimerStart = false;
                    QuitTimer.get().stop();
                    tvStopTime.setVisibility(View.INVISIBLE);
                }
                AudioPlayer.get().next();
                break;
            case R.id.iv_player_forward_15s:
                AudioPlayer.get().forward15Sec();
                break;
            case R.id.iv_player_zhangjie:
                // The chapter list is not offered while a local audio file is playing.
                if (!Constants.isPlayLocalAudio) {
                    initChapterView();
                }
                break;
            case R.id.ll_book_info:
                startActivity(new Intent(this, BookInfoActivity.class).putExtra("book_id", book_id));
                break;
            case R.id.tv_subscribe:
                if (UIUtils.isLogin(activity)) {
                    requestBookSubscribe();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.tv_more_recommendbook:
                startActivity(new Intent(activity, MoreRecommendBookActivity.class).putExtra("book_id", book_id));
                break;

            case R.id.ll_see_comments:
                startActivity(new Intent(activity, WriteCommentActivity.class).putExtra("book_id", book_id));
                break;
            case R.id.ll_write_comments:
            // Both comment entry points share one action.
            case R.id.tv_write_comment:
                if (UIUtils.isLogin(activity)) {
                    // A new editor is made for each tap; its callback dismisses it and posts the
                    // text.
                    floatingeditorDialog = new FloatingeditorDialog(this, new EditorListener() {
                        @Override
                        public void editContent(String result) {
                            floatingeditorDialog.dismiss();
                            requestBookComment(result);
                        }
                    });
                    floatingeditorDialog.show();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_player_download_book:
                downLoadBook();
                break;
            default:
                break;
        }
    }

    /**
     * Queues the current chapter, found by article_id, for download and records the book in the
     * local database. It returns without doing anything if book info has not arrived or the
     * chapter is not in it.
     */
    private void downLoadBook() {
        if (resultsBean != null) {
            if (!UIUtils.isNullOrEmpty(resultsBean.book_articles)) {
                // The playing chapter's place in book_articles (the field chapterIndex is its
                // section_index).
                int chapterIndex = 0;
                while (chapterIndex < resultsBean.book_articles.size()
                        && resultsBean.book_articles.get(chapterIndex).id != article_id) {
                    chapterIndex++;
                }
                // The loop ran past the end, so article_id is not in this book and nothing is
                // queued.
                if (chapterIndex == resultsBean.book_articles.size()) {
                    return;
                }
                // The target file is AUDIO_DIR/book name/ plus an mp3 name built from the chapter
                // title.
                String FilePath = FileUtils.mkdirs(Constants.AUDIO_DIR + resultsBean.book_name + "/") +
                        FileUtils.getMp3FileName(resultsBean.book_articles.get(chapterIndex).section_title);

                try {
                    LoadChapterBean loadChapterBean = new LoadChapterBean();
                    loadChapterBean.setAudioId(resultsBean.book_articles.get(chapterIndex).id);
                    loadChapterBean.setAudioName(resultsBean.book_articles.get(chapterIndex).section_title);
                    loadChapterBean.setAudioPath(resultsBean.book_articles.get(chapterIndex).audio);
                    loadChapterBean.setAudioIndex(resultsBean.book_articles.get(chapterIndex).section_index);
                    loadChapterBean.setAudioDuration(resultsBean.book_articles.get(chapterIndex).duration);
                    loadChapterBean.setAudioDurationtime(resultsBean.book_articles.get(chapterIndex).durationtime);
                    loadChapterBean.setAudioFilesize(resultsBean.book_articles.get(chapterIndex).filesize);
                    loadChapterBean.setIsLoad(false);
                    // book_id is parsed as an int for the download manager here and as a Long for
                    // the database row below.
                    FMApplication.downloadManager.addNewDownload(Integer.parseInt(book_id),
                            resultsBean.book_name, resultsBean.book_cover, loadChapterBean,
                            FilePath, true, true, null);
                    // The book row is written after the chapter is queued; a DbException anywhere
                    // in this block shows the failure toast instead of the success one.
                    GreenDaoManager.getInstance().insertDownLoadBean(new DownLoadBean(Long.valueOf(book_id),
                            resultsBean.book_name, resultsBean.book_cover));
                    TXToastUtil.getInstatnce().showMessage("已添加到下载");
                } catch (DbException e) {
                    TXToastUtil.getInstatnce().showMessage("下载失败");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new bottom dialog on each call with two tabs, this book's chapters and the
     * listening history; a tab is switched by showing its panel and hiding the other.
     */
    private void initChapterView() {
        chapterDialog = new Dialog(activity, R.style.dialog_bottom_full);
        chapterDialog.setCanceledOnTouchOutside(true);
        chapterDialog.setCancelable(true);
        Window window = chapterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View inflate = View.inflate(activity, R.layout.dialog_player_chapter_layout, null);
        window.setContentView(inflate);
        // The height is three fifths of the screen, e.g. 1920 px gives 1152.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        chapterDialog.show();
        View ll_close = inflate.findViewById(R.id.ll_close);

        LinearLayout ll_current_play = inflate.findViewById(R.id.ll_current_play);
        TextView tv_current_play = inflate.findViewById(R.id.tv_current_play);
        View view_current_play = inflate.findViewById(R.id.view_current_play);

        LinearLayout ll_history_play = inflate.findViewById(R.id.ll_history_play);
        TextView tv_history_play = inflate.findViewById(R.id.tv_history_play);
        View view_history_play = inflate.findViewById(R.id.view_history_play);

        LinearLayout ll_view_one = inflate.findViewById(R.id.ll_view_one);
        LinearLayout ll_sort = inflate.findViewById(R.id.ll_sort);
        ImageView iv_sort_book = inflate.findViewById(R.id.iv_sort_book);
        TextView tv_sort_book = inflate.findViewById(R.id.tv_sort_book);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        LinearLayout ll_view_two = inflate.findViewById(R.id.ll_view_two);
        RecyclerView hisRecyclerView = inflate.findViewById(R.id.hisRecyclerView);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_close:
                        chapterDialog.dismiss();
                        break;
                    case R.id.ll_current_play:
                        tv_current_play.setTextColor(getResources().getColor(R.color.cEB983C));
                        view_current_play.setVisibility(View.VISIBLE);
                        ll_view_one.setVisibility(View.VISIBLE);

                        tv_history_play.setTextColor(getResources().getColor(R.color.black));
                        view_history_play.setVisibility(View.INVISIBLE);
                        ll_view_two.setVisibility(View.GONE);
                        break;
                    case R.id.ll_history_play:
                        tv_current_play.setTextColor(getResources().getColor(R.color.black));
                        view_current_play.setVisibility(View.INVISIBLE);
                        ll_view_one.setVisibility(View.GONE);

                        tv_history_play.setTextColor(getResources().getColor(R.color.cEB983C));
                        view_history_play.setVisibility(View.VISIBLE);
                        ll_view_two.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ll_sort:
                        // Each tap reverses the current order and flips isSortBook, then scrolls
                        // to the top and redraws. The sort relies on the chapter beans' own
                        // ordering, and reverseOrder inverts it.
                        if (!isSortBook) {
                            iv_sort_book.setImageResource(R.drawable.icon_sort_pos);
                            tv_sort_book.setText("正序");
                            Collections.sort(articlesList, Collections.reverseOrder());
                        } else {
                            iv_sort_book.setImageResource(R.drawable.icon_sort_rev);
                            tv_sort_book.setText("倒序");
                            Collections.sort(articlesList);
                        }
                        isSortBook = !isSortBook;
                        recyclerView.scrollToPosition(0);
                        chapterAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        };
        ll_close.setOnClickListener(onClickListener);
        ll_current_play.setOnClickListener(onClickListener);
        ll_history_play.setOnClickListener(onClickListener);
        ll_sort.setOnClickListener(onClickListener);

        // The saved direction is applied again on open, because setBookInfoView may have rebuilt
        // articlesList in server order.
        if (!isSortBook) {
            iv_sort_book.setImageResource(R.drawable.icon_sort_rev);
            tv_sort_book.setText("倒序");
            Collections.sort(articlesList);
        } else {
            iv_sort_book.setImageResource(R.drawable.icon_sort_pos);
            tv_sort_book.setText("正序");
            Collections.sort(articlesList, Collections.reverseOrder());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the current track's section_index along with the list.
        chapterAdapter = new PlayerChapterListAdapter(PlayerDetailActivity.this, articlesList, chapterIndex);
        recyclerView.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chapterDialog.dismiss();
                // position refers to articlesList in its current sort; playback picks the queue
                // entry with the same section_index, so a tap works in either direction.
                chapterAdapter.updateChapterIndex(position);
                for (int j = 0; j < AudioPlayer.get().getMusicList().size(); j++) {
                    if (AudioPlayer.get().getMusicList().get(j).getChapterIndex() ==
                            articlesList.get(position).section_index) {
                        AudioPlayer.get().addAndPlay(AudioPlayer.get().getMusicList().get(j));
                    }
                }
            }
        });

        hisRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built from historyList as the last history reply left it; opening the dialog sends no
        // new request.
        playerHistoryAdapter = new PlayerHistoryAdapter(activity, historyList);
        hisRecyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.divider_list_view, 20));
        hisRecyclerView.setAdapter(playerHistoryAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        playerHistoryAdapter.setEmptyView(emptyView);

        playerHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemView:
                        chapterDialog.dismiss();
                        startActivity(new Intent(PlayerDetailActivity.this, BookInfoActivity.class)
                                .putExtra("book_id", historyList.get(position).book_id));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initPlayerSpeed() {
        // Defaults when nothing is stored yet: position 2 and speed 1.0.
        speedIndex = SharedPreferenceUtils.getIntData("speedIndex", 2);
        speedValueArr = SharedPreferenceUtils.getFloatData("speedValueArr", 1.0f);
        speedDialog = new Dialog(activity, R.style.dialog_bottom_full);
        speedDialog.setCanceledOnTouchOutside(true);
        speedDialog.setCancelable(true);
        Window window = speedDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View inflate = View.inflate(activity, R.layout.dialog_timed_close_layout, null);
        window.setContentView(inflate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        speedDialog.show();

        PickerView pickerView = inflate.findViewById(R.id.pickerView);
        // Each picker change is stored at once, but the player speed changes only on confirm, so
        // cancelling keeps the stored choice without applying it.
        pickerView.setItems(PlayerSpeedData.getPlayerSpeedData(), data -> {
            speedIndex = data.index;
            speedValueArr = data.speedValue;
            SharedPreferenceUtils.setIntData("speedIndex", speedIndex);
            SharedPreferenceUtils.setFloatData("speedValueArr", speedValueArr);
        });
        // The stored position is restored so the picker opens on the last choice.
        pickerView.setSelectedItemPosition(speedIndex);
        pickerView.setTypeface(Typeface.createFromAsset(getAssets(), "SpaceMono-Regular.ttf"));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedDialog.dismiss();
                MyLogger.i("speedValueArr", "speedValueArr---" + speedValueArr);
                AudioPlayer.get().setPlayerSpeed(speedValueArr);
            }
        });
    }

    private void initTimedClose() {
        // If the picker is never moved, this stays 0 and confirming picks the end-of-track timer.
        timedCloseMinute = 0;
        timedCloseDialog = new Dialog(activity, R.style.dialog_bottom_full);
        timedCloseDialog.setCanceledOnTouchOutside(true);
        timedCloseDialog.setCancelable(true);
        Window window = timedCloseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View inflate = View.inflate(activity, R.layout.dialog_timed_close_layout, null);
        window.setContentView(inflate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        timedCloseDialog.show();

        PickerView pickerView = inflate.findViewById(R.id.pickerView);
        pickerView.setItems(TimerCloseData.getTimerCloseData(activity), data -> timedCloseMinute = data.minute);
        pickerView.setSelectedItemPosition(0);
        pickerView.setTypeface(Typeface.createFromAsset(getAssets(), "SpaceMono-Regular.ttf"));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timedCloseDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timedCloseDialog.dismiss();
                // 0 gives an end-of-track timer from the time left in milliseconds; any other
                // value gives a fixed timer of that many minutes.
                if (timedCloseMinute == 0) {
                    startTimer(true, 0, (duration - playtime * 1000));
                } else {
                    startTimer(false, timedCloseMinute, 0);
                }
            }
        });
    }

    /**
     * isFixedTime records which kind is running, and the click handlers only restart or cancel the
     * non-fixed kind. Fixed minutes become milliseconds, e.g. 30 gives 1800000; otherwise mills is
     * used as given.
     */
    private void startTimer(boolean isEverPlay, int minute, long mills) {
        if (!isEverPlay) {
            QuitTimer.get().isFixedTime = true;
            QuitTimer.get().start(minute * 60 * 1000);
        } else {
            QuitTimer.get().isFixedTime = false;
            QuitTimer.get().start(mills);
        }
    }

    @Override
    public void onTimer(long remain) {
        // A non-zero remain shows as mm:ss. At 0 the timer is stopped, the label hidden and
        // playback paused if it is playing.
        if (remain != 0) {
            tvStopTime.setVisibility(View.VISIBLE);
            tvStopTime.setText(SystemUtils.formatTime("mm:ss", remain));
        } else {
            QuitTimer.get().stop();
            tvStopTime.setVisibility(View.INVISIBLE);
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().pausePlayer();
            }
        }
    }

    /**
     * Chapter id of the current track, set in onChangeImpl; it stays 0 until a track has been
     * shown.
     */
    private int article_id;
    /**
     * Runs for the track present at initView and for each later change; a null track leaves
     * everything as it is. It resets playtime and the seek bar, sends a play log and posts
     * RefreshBookInfoEvent on the default EventBus.
     */
    private void onChangeImpl(Music music) {
        MyLogger.i("onChangeImpl", "music---" + JSON.toJSONString(music));
        if (music == null) {
            return;
        }
        // A counting timer that had been started is started again on each track change.
        if(countDownTimerService!=null&&countDownTimerService.isStartTimer){
            countDownTimerService.startCountDown();
        }
        article_id = music.getChapterId();
        chapterIndex = music.getChapterIndex();

        tvSectionTitle.setText(music.getChapterName());
        playtime = 0;
        duration = music.getDuration();
        // The maximum is the duration in milliseconds cast to int, and the progress comes from the
        // player's current position, so reopening in the middle of a track shows it.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        // Reset so that the next progress change of at least 1000 from 0 updates playtime.
        mLastProgress = 0;
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlayerPlay.setSelected(true);
        } else {
            ivPlayerPlay.setSelected(false);
        }
        requestPlaylog();
        EventBus.getDefault().post(new RefreshBookInfoEvent(true, music));
    }

    private boolean isDraggingProgress;
    private int mLastProgress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // playtime is recomputed only when progress moves 1000 or more from the last recorded
            // value, e.g. 4300 after 3200 updates it and 3900 after 3200 does not.
            if (Math.abs(progress - mLastProgress) >= 1000) {
                mLastProgress = progress;
                // Progress in milliseconds is formatted as a time string and converted back to
                // whole seconds.
                playtime = UIUtils.durationToSecond(UIUtils.formatTime(progress));
                MyLogger.i("onProgressChanged", "duration---" + duration + "---playtime---" + playtime);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            // While this is set, onPublish leaves the bar alone so the thumb follows the finger.
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // Seeking applies only while playing or paused; otherwise the bar snaps back to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
                MyLogger.i("onProgressChanged", "progress---" + progress + "---playtime---" + playtime);
                // An end-of-track timer is restarted with the time left, using playtime as last
                // derived in onProgressChanged.
                if (QuitTimer.get().isTimerStart && !QuitTimer.get().isFixedTime && AudioPlayer.get().isPlaying()) {
                    startTimer(true, 0, (duration - playtime * 1000));
                }
                AudioPlayer.get().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        // The selected state of the play button marks playing, and onPlayerPause clears it.
        ivPlayerPlay.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlayerPlay.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // The buffer percent becomes a secondary position on the same millisecond scale, e.g.
            // a max of 600000 at 25 percent gives 150000. A value of 0 is ignored, so the reset in
            // onChangeImpl holds.
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    /**
     * Opened only from the share-info reply, after resultBean has been set.
     */
    private void initShareDialog() {
        shareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View inflate = View.inflate(activity, R.layout.layout_album_share_dialog, null);
        window.setContentView(inflate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        shareDialog.show();

        inflate.findViewById(R.id.ll_share_wx).setOnClickListener(clickListener);
        inflate.findViewById(R.id.ll_share_pengyouquan).setOnClickListener(clickListener);
        inflate.findViewById(R.id.ll_share_weibo).setOnClickListener(clickListener);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    /**
     * Shared by the four buttons; every click, cancel included, dismisses the dialog after any
     * share has been started.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share_wx:
                    setShareAuthorization(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_share_pengyouquan:
                    setShareAuthorization(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.ll_share_weibo:
                    setShareAuthorization(SHARE_MEDIA.SINA);
                    break;
                default:
                    break;
            }
            shareDialog.dismiss();
        }
    };

    private AlbumShareInfoBean.ResultBean resultBean;

    /**
     * Shares resultBean's link, name, outline and cover through ShareUtils only if the matching
     * client app is installed; otherwise a toast is shown.
     */
    private void setShareAuthorization(SHARE_MEDIA SHARE_MEDIA) {
        UMShareAPI umShareAPI = UMShareAPI.get(PlayerDetailActivity.this);
        boolean isInstall = umShareAPI.isInstall(PlayerDetailActivity.this, SHARE_MEDIA);
        if (!isInstall) {
            TXToastUtil.getInstatnce().showMessage("请安装客户端");
        } else {
            ShareUtils.shareWeb(activity, resultBean.getBook_url(), resultBean.getBook_name(),
                    resultBean.getBook_outline(), resultBean.getBook_cover(), SHARE_MEDIA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the sharing library can complete its callback
        // flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // A final play log goes out before the player listener is removed, so the playtime at exit
        // is recorded for a logged-in user.
        requestPlaylog();
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_detail_layout;
    }
}
