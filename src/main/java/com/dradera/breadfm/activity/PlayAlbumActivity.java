/*
 * Drives the album playback screen by mirroring the shared AudioPlayer's state and loading book
 * details from the server. The activity registers as the player's listener in initView. Track
 * changes, start/pause events, progress ticks and buffering updates then flow into the title
 * labels, cover, play button and seek bar, and onDestroy removes the registration. The request
 * methods send their responses back through one Handler, which parses them by request code into
 * the book info, the list of playable chapters and the share data. Buttons route through
 * onViewClicked to the player, the favourite request, the comment screen and two bottom dialogs,
 * one for sharing and one for picking a chapter.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.PlayerChapterAdapter;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.bean.AlbumFavBean;
import com.dradera.breadfm.bean.AlbumShareInfoBean;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.OnPlayerEventListener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.CoverLoader;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.PlayAlbumUtils;
import com.dradera.breadfm.utils.ScreenUtils;
import com.dradera.breadfm.tools.ShareUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.AlbumCoverView;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayAlbumActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    @BindView(R.id.iv_play_page_bg)
    ImageView ivPlayPageBg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.album_cover_view)
    AlbumCoverView albumCoverView;
    @BindView(R.id.iv_speed)
    ImageView ivSpeed;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.image_criticism)
    ImageView imageCriticism;
    @BindView(R.id.iv_transmit)
    ImageView ivTransmit;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_chapter)
    ImageView ivChapter;
    @BindView(R.id.layout_play)
    RelativeLayout layoutPlay;

    /**
     * True between the user's touch start and release on the seek bar. While it is set, onPublish
     * leaves the thumb alone so player ticks don't pull it away from the finger.
     */
    private boolean isDraggingProgress;

    /**
     * Position whose time text was last written. The label is only rewritten once progress has
     * moved a full second away from it.
     */
    private int mLastProgress;
    /**
     * Zero means no book is known yet; it comes from the intent extra and is replaced by the album
     * id of whichever track the player reports.
     */
    private int book_id = 0;
    private Dialog shareDialog;
    /**
     * Defaults sent when no cached login exists; each request overwrites them from the cache when
     * one is present.
     */
    private String user_id = "0";
    private String apptoken = "";
    private Dialog chapterDialog;
    private PlayerChapterAdapter chapterAdapter;
    /**
     * Playable chapters from the latest book info, with "unpay" entries removed. Each successful
     * response clears and refills it in place rather than replacing it.
     */
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> articleList = new ArrayList<>();
    /**
     * Taken from the current track and passed to the chapter adapter so the dialog can mark the
     * playing chapter.
     */
    private int chapterIndex = 0;
    /**
     * Set only by a successful share-info response, and the share dialog is built only after it is
     * non-null.
     */
    private AlbumShareInfoBean.ResultBean resultBean;
    private AlbumDetailBean.BookInfoBean bookInfoBean;

    /**
     * Created on the thread that constructs the activity, so responses are handled there and may
     * touch views directly. The what code picks the parser, and obj is expected to hold the raw
     * response text.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Each response closes the progress dialog opened by its request, whatever the request
            // code or outcome.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) message.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (message.what) {
                case InterfaceManager.REQUEST_APP_BOOKINFO:
                    try {
                        AlbumDetailBean albumDetailBean = new Gson().fromJson(response, AlbumDetailBean.class);
                        // Only code 200 updates state; any other code leaves the previous book
                        // info, icon and chapter list as they were.
                        if (albumDetailBean != null && albumDetailBean.getCode() == 200) {
                            bookInfoBean = albumDetailBean.getBook_info();
                            // A fav_info of 0 selects the icon_has_collect image; any other value
                            // selects icon_playing_collect.
                            if (bookInfoBean.getFav_info() == 0) {
                                ivCollect.setImageResource(R.drawable.icon_has_collect);
                            } else {
                                ivCollect.setImageResource(R.drawable.icon_playing_collect);
                            }
                            List<AlbumDetailBean.BookInfoBean.BookArticlesBean> article = bookInfoBean.getBook_articles();
                            // Cleared only after parsing succeeds, so malformed JSON is caught
                            // below and keeps the old list. With pay statuses such as "paid",
                            // "unpay", "free", the list ends up holding the first and third
                            // entries.
                            articleList.clear();
                            for (int i = 0; i < article.size(); i++) {
                                if (!TextUtils.equals(article.get(i).getPay_status(), "unpay")) {
                                    AlbumDetailBean.BookInfoBean.BookArticlesBean tempArticle = article.get(i);
                                    articleList.add(tempArticle);
                                }
                            }
                            MyLogger.i("articleList", JSON.toJSONString(articleList));
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_BOOK_FAV:
                    // Sets the icon from the book info held before the toggle, then refetches. The
                    // fresh book info then sets the icon again from the server's current fav_info.
                    AlbumFavBean favBean = new Gson().fromJson(response, AlbumFavBean.class);
                    if (favBean != null && favBean.getCode() == 200) {
                        if (bookInfoBean != null && bookInfoBean.getFav_info() == 0) {
                            ivCollect.setImageResource(R.drawable.icon_has_collect);
                        } else {
                            ivCollect.setImageResource(R.drawable.icon_playing_collect);
                        }
                        requestBookinfo();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_SHAREINFO:
                    // Replaces resultBean and opens a fresh share dialog on every successful
                    // reply, so tapping share twice builds two dialogs.
                    AlbumShareInfoBean bean = new Gson().fromJson(response, AlbumShareInfoBean.class);
                    if (bean != null && bean.getCode() == 200) {
                        resultBean = bean.getResult();
                        if (resultBean != null)
                            initShareDialog();
                    }
                    break;

            }
        }
    };

    @Override
    protected void initView() {
        // Translucent status bar needs API 19 or later; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Fills the screen from whatever the player holds right now, before listening, so the
        // views are correct even if no event arrives.
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        AudioPlayer.get().addOnPlayEventListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playing_album;
    }

    @Override
    protected void initData() {
        // Zero when the extra is absent; onChangeImpl may then take the id from the playing track.
        book_id = getIntent().getIntExtra("book_id", 0);
    }

    @Override
    protected void updateView() {
        requestBookinfo();
    }

    /**
     * Shows the progress dialog, then posts the user id, token and book id. The reply arrives in
     * handler under REQUEST_APP_BOOKINFO, which rebuilds bookInfoBean and articleList.
     */
    private void requestBookinfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Without a cached login the previous user_id and apptoken are sent unchanged, which
        // starts as "0" and an empty token.
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.audioapp.example/api/app_bookinfo", map, InterfaceManager.REQUEST_APP_BOOKINFO);
    }

    // 书籍收藏
    private void requestBookFav() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", book_id);
        // The reply comes back as REQUEST_APP_BOOK_FAV, which refetches the book info to pick up
        // the new favourite state.
        InterfaceManager.executeHttpPostRequest(handler, "https://api.audioapp.example/api/app_book_fav", map, InterfaceManager.REQUEST_APP_BOOK_FAV);
    }

    // 书籍分享
    private void requestShareinfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // Needs no login data; the book id is appended to the path, and the reply opens the share
        // dialog.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.audioapp.example/api/app_shareinfo/" + book_id, InterfaceManager.REQUEST_APP_SHAREINFO);
    }

    /**
     * Syncs every view with a track: labels, seek bar range, time texts, cover, play state, then
     * the book id. A null track leaves the screen as it is.
     */
    private void onChangeImpl(Music music) {
        MyLogger.i("onChangeImpl", "music---" + JSON.toJSONString(music));
        if (music == null) {
            return;
        }
        this.chapterIndex = music.getChapterIndex();
        tvAlbumName.setText(music.getAlbumName());
        tvChapterName.setText(music.getChapterName());
        // Duration and position are narrowed from long to int, so the seek bar's range and units
        // follow the player's duration values.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        // Reset together with the "start" time text so the one-second threshold in
        // onProgressChanged counts from zero for the new track.
        mLastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(UIUtils.formatTime(music.getDuration()));
        setCoverAndBg(music);
        // Preparing counts as playing, so the button shows pause and the cover spins while a track
        // is still loading.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
            albumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            albumCoverView.pause();
        }
        // A track from another album switches book_id and reloads its info. For example, with
        // book_id 0 and a track whose album id is 42, book_id becomes 42 and a request is sent.
        // The same album only moves the chapter highlight, and only if the dialog's adapter
        // exists.
        if (book_id != (int) music.getAlbumId().longValue()) {
            book_id = (int) music.getAlbumId().longValue();
            requestBookinfo();
        } else {
            if (chapterAdapter != null)
                chapterAdapter.updateChapterIndex(chapterIndex);
        }
    }

    private void setCoverAndBg(Music music) {
        albumCoverView.setCoverBitmap(CoverLoader.get().loadRound(music));
        ivPlayPageBg.setImageBitmap(CoverLoader.get().loadBlur(music));
    }

    // SeekBar 拉动监听
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // Rewrites the time label only after a move of at least 1000 in progress units. For
            // example, with mLastProgress at 0, a progress of 999 leaves the text alone and 1000
            // shows formatTime(1000) and records 1000.
            if ((Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS)) {
                tvCurrentTime.setText(UIUtils.formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    // SeekBar 拉动监听
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    // SeekBar 拉动监听
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // A seek is only sent when the player has a loaded track, either playing or paused.
            // Otherwise the thumb snaps back to 0 because there is nothing to seek in.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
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
        ivPlay.setSelected(true);
        albumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
        albumCoverView.pause();
    }

    @Override
    public void onPublish(int progress) {
        // Ticks during a drag are dropped; the position takes effect again once
        // onStopTrackingTouch seeks and clears the flag.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // Scales the percentage to the bar's range. For example, a max of 200000 at 25 percent
            // gives a secondary progress of 50000. A percent of 0 leaves the secondary progress as
            // it is.
            sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
        }
    }

    @OnClick({R.id.iv_transmit, R.id.image_criticism, R.id.iv_speed, R.id.iv_collect, R.id.iv_next, R.id.iv_play,
            R.id.iv_prev, R.id.iv_back, R.id.iv_chapter})
    public void onViewClicked(View view) {
        // iv_speed is wired to this method but has no case, so its clicks reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // Logged-out users get a toast and the login screen instead of the favourite
                // request.
                if (UIUtils.isLogin(activity)) {
                    requestBookFav();
                } else {
                    TXToastUtil.getInstatnce().showMessage("请先登录");
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.image_criticism:
                // Passes bookInfoBean as it stands, which is null until the first book info reply
                // succeeds.
                startActivity(new Intent(this, AlbumCommentActivity.class).putExtra("bookInfoBean", bookInfoBean));
                break;
            case R.id.iv_transmit:
                // A share request for book 0 is never sent, so the button does nothing until a
                // book id is known.
                if (book_id != 0)
                    requestShareinfo();
                break;
            case R.id.iv_prev:
                prev();
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_next:
                next();
                break;
            case R.id.iv_chapter:
                // The chapter list comes from the server, so it is skipped when local audio is
                // playing.
                if (!Constants.isPlayLocalAudio)
                    initChapterView();
                break;
            default:
                break;
        }
    }

    private void play() {
        AudioPlayer.get().playPause();
    }

    private void next() {
        AudioPlayer.get().next();
    }

    private void prev() {
        AudioPlayer.get().prev();
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen, with one entry per share
     * target plus cancel. All entries share clickListener.
     */
    private void initShareDialog() {
        //  底部弹出对话框
        shareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置显示动画
        window.setWindowAnimations(R.style.share_animation);
        //设置对话框内容视图
        View dialogView = View.inflate(activity, R.layout.layout_album_share_dialog, null);
        window.setContentView(dialogView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
        //页面点击事件在此写.
        dialogView.findViewById(R.id.ll_share_wx).setOnClickListener(clickListener);
        dialogView.findViewById(R.id.ll_share_pengyouquan).setOnClickListener(clickListener);
        dialogView.findViewById(R.id.ll_share_weibo).setOnClickListener(clickListener);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_share_weibo:
                    setShareAuthorization(SHARE_MEDIA.SINA);
                    break;
                case R.id.ll_share_wx:
                    setShareAuthorization(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_share_pengyouquan:
                    setShareAuthorization(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    break;
            }
            // Every click in the dialog, including cancel and the default branch, closes it after
            // any share has been started.
            shareDialog.dismiss();
        }
    };

    private void setShareAuthorization(SHARE_MEDIA platform) {
        // Both WeChat targets first check that the com.tencent.mm package is installed and stop
        // with a toast if it is not; the Weibo target skips this check.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UIUtils.hasApp(activity, "com.tencent.mm")) {
                TXToastUtil.getInstatnce().showMessage("请安装微信客户端");
                return;
            }
        }

        // resultBean is set before any share dialog exists, so it is available here. The link,
        // title, outline and cover all come from the last share-info reply.
        ShareUtils.shareWeb(activity, resultBean.getBook_url(), resultBean.getBook_name(),
                resultBean.getBook_outline(), resultBean.getBook_cover(), platform);
    }

    private void initChapterView() {
        //  底部弹出对话框
        chapterDialog = new Dialog(activity, R.style.dialog_bottom_full);
        chapterDialog.setCanceledOnTouchOutside(true);
        chapterDialog.setCancelable(true);
        Window window = chapterDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置显示动画
        window.setWindowAnimations(R.style.share_animation);
        //设置对话框内容视图
        View dialogView = View.inflate(activity, R.layout.layout_player_chapter_dialog, null);
        window.setContentView(dialogView);
        // Fixed at 300 dp tall, converted to pixels so the height is the same on every screen
        // density.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(300));
        chapterDialog.show();
        //页面点击事件在此写.
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Kept in a field so onChangeImpl can move the highlight when the track changes while this
        // dialog's adapter exists. Each open replaces the previous adapter.
        chapterAdapter = new PlayerChapterAdapter(this, articleList, chapterIndex);
        recyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chapterDialog.dismiss();
                // Plays the player's music list entry at the tapped row, which assumes the rows of
                // articleList line up with the player's list index for index.
                PlayAlbumUtils.getInstatnce().playAlbum(AudioPlayer.get().getMusicList().get(position));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the player stops calling back into views that are being
        // torn down.
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the sharing library gets the result of the share flow it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
