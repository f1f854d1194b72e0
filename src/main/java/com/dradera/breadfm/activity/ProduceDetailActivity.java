/*
 * Shows an album detail web page and bridges it to the native audio player and downloader.
 * initView builds the page address from the album id passed in the Intent and the cached user id,
 * sets up the WebView with a JavaScript bridge named android, and starts a delayed refresh that
 * either loads the page or shows an offline layout. The page calls back into JavaScriptinterface
 * to play or download a section. Those calls store the requested album and section, set
 * OPERA_STATE and request album info, whose result passes through mHandler to pick the matching
 * track. Player, download and login events arriving over RxBus are pushed back into the page by
 * calling its get_playerstatus2 and get_downloadstatus functions.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.EntityBean.OnlineFmList;
import com.dradera.breadfm.EntityBean.UserLastPlayBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.constants.DownLoadID;
import com.dradera.breadfm.constants.RotateImgStatus;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.executor.DownloadOnlineFm;
import com.dradera.breadfm.executor.PlayOnlineFm;
import com.dradera.breadfm.fragment.PlayFragment;
import com.dradera.breadfm.listener.CallBackListener;
import com.dradera.breadfm.presenter.HttpPresenter;
import com.dradera.breadfm.rxBusMsg.PlayMsgTag;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.service.xutilsdownload.DownloadService;
import com.dradera.breadfm.storage.impl.AlbumInfoCache;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.utils.NetworkUtils;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CallBackListener so the presenter created in createPresenter reports back through
 * onRequestSucess, onError and onOver.
 */
public class ProduceDetailActivity extends BaseActivity<HttpPresenter> implements CallBackListener {

    @BindView(R.id.layout_navigation_bar)
    RelativeLayout layout_navigation_bar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;

    /**
     * showPlayingFragment and hidePlayingFragment keep isPlayFragmentShow in step with their
     * transactions, and onBackPressed and onDestroy read both fields to decide what to do.
     */
    private PlayFragment mPlayFragment;
    private boolean isPlayFragmentShow;
    /**
     * Rebuilt from bid and userId in initView and again after login; the refresh listener loads
     * whatever value it holds when its delayed run fires.
     */
    private String produceDetailUrl = "";
    /**
     * Stays "0" when no user is cached, so a signed-out user still gets a page address.
     */
    private String userId = "0";
    private String bid = "";
    private String bname = "";
    private String play_play_status = "";//播放状态(刚进入时为空)
    private String play_play_time = "";//播放时长(刚进入时为空)
    /**
     * These four fields are what get_playerstatus2 sends to the page. They are seeded from
     * AlbumInfoCache in initView and overwritten by detail_status events.
     */
    private String album_id = "";//专辑id
    private String section_id = "";//章节id
    private String play_status = "";//播放状态(播放和暂停的判断依据)
    private String play_time = "";//播放时间(上次播放时间)
    private int section_index;

    /**
     * Replaced wholesale by each album info response; the handler walks it to find the requested
     * section.
     */
    private List<OnlineFmBean> tracks = new ArrayList<>();
    private String coverImgUrl = "";

    @Subscribe(tags = {
            @Tag("loginSuccess")
    })
    public void isLoginSuccess(String status) {
        // On a loginSuccess event, picks up the now cached user id, rebuilds the page address so
        // it carries that id, and reloads the page through the refresh listener.
        KLog.e("isLoginSuccess", status);
        if ("loginSuccess".equals(status)) {
            if (UserInfoCache.getUserInfoCache(mContext).getDataBean() != null) {
                userId = UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id();
            }
            produceDetailUrl = "http://wx.audio.example/album/" + bid + "/" + userId;
            KLog.e("produceDetailUrl", "produceDetailUrl==" + produceDetailUrl);
            refreshLayout.refreshWithPull();
        }
    }

    /**
     * Frame animation taken from the ivDownLoad drawable in initView. It runs while audio plays
     * and stops otherwise, driven by change_home_img events.
     */
    private AnimationDrawable animationDrawable;

    @Subscribe(
            tags = {
                    @Tag("change_home_img")
            }
    )
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void changeHomeImg(RotateImgStatus status) {
        KLog.e("RotateImgStatus", JSON.toJSONString(status));
        if (status != null) {
            //播放状态
            if (status.isRotated()) {
                // start and stop are guarded by isRunning, so repeated events with the same status
                // leave the animation untouched.
                if (animationDrawable != null) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }
            } else {
                //暂停状态
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("change_load_img")
            }
    )
    public void loadSuccess(DownLoadID downLoadID) {
        KLog.e("loadSuccess", JSON.toJSONString(downLoadID));
        // The single finished download id is wrapped in a JSON array and passed as quoted text to
        // the page's get_downloadstatus function. For example, a numeric id of 7 produces
        // get_downloadstatus('[7]').
        JSONArray idArray = new JSONArray();
        idArray.put(downLoadID.getLoadId());
        String js = "javascript:get_downloadstatus('" + idArray + "')";
        KLog.e("changeLoadStatus", "js==" + js);
        webView.loadUrl(js);
    }

    @Subscribe(
            tags = {@Tag("detail_status")}
    )
    public void detailStatus(PlayMsgTag playMsgTag) {
        KLog.e("detailStatus", JSON.toJSONString(playMsgTag));
        // Copies the playing album, section and status into the fields that get_playerstatus2
        // serialises, then pushes them to the page at once. savePlayStatus posts this same kind of
        // tag after a successful play.
        if (playMsgTag != null) {
            album_id = playMsgTag.getAlbum_id();
            section_id = playMsgTag.getSection_id();
            section_index = playMsgTag.getSection_index();
            play_status = playMsgTag.getPlay_status();
            get_playerstatus2();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("network_status")
            }
    )
    public void netWorkStatus(String webStatus) {
        KLog.e("netWorkStatus", webStatus);
        // Any network_status event triggers a refresh, which re-checks connectivity and chooses
        // between the page and the offline layout. The null check skips this once unbind has
        // cleared the views, and exceptions are only logged.
        try {
            if (webView != null) {
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses what the next album info response does: 1 plays the track matching play_section_id,
     * and 2 downloads the track matching play_section_index. The JavaScript bridge sets it just
     * before each request.
     */
    private int OPERA_STATE = 1; //1:播放 2:下载
    /**
     * The section the page last asked to play or download. playalbum fills the album and section
     * ids; downloadsection fills the album id and section index.
     */
    private String play_album_id;
    private String play_section_id;
    private int play_section_index;

    /**
     * Obtained from DownloadService in initView and handed to each DownloadOnlineFm task.
     */
    private DownloadManager downloadManager = null;

    /**
     * Records the section that just started playing, with status "1". It posts the tag on
     * detail_status, which reaches detailStatus here and updates the page. It also persists the
     * tag in AlbumInfoCache, which initView reads the next time this screen opens.
     */
    private void savePlayStatus() {
        AlbumInfoCache albumInfoCache = AlbumInfoCache.getAlbumInfoCache(mContext);
        PlayMsgTag msgTag = new PlayMsgTag();
        msgTag.setAlbum_id(play_album_id);
        msgTag.setSection_id(play_section_id);
        msgTag.setSection_index(play_section_index);
        msgTag.setPlay_status("1");
        //这里发送专辑播放状态的消息
        RxBus.get().post("detail_status", msgTag);
        //保存专辑播放状态
        albumInfoCache.setDataBean(msgTag);
        albumInfoCache.save();
        KLog.e("DETAIL_STATUS", "savePlayStatus");
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 0) {
                OnlineFmList onlineFmList = (OnlineFmList) msg.obj;
                KLog.e("OnlineFmList", JSON.toJSONString(onlineFmList));
                tracks.clear();
                tracks = onlineFmList.getResult().getTracks();
                coverImgUrl = onlineFmList.getResult().getCoverImgUrl();
                // Every track is checked, so each match triggers its own play or download. In play
                // mode the matched track's index is copied into play_section_index for
                // savePlayStatus. Example: with OPERA_STATE 2 and play_section_index 3, only the
                // track whose section index is 3 is downloaded.
                for (int i = 0; i < tracks.size(); i++) {
                    if (OPERA_STATE == 1) {
                        KLog.e("play----", "play----1");
                        //播放模式
                        if (tracks.get(i).getSection_id().equals(play_section_id)) {
                            KLog.e("play----", "play----2");
                            play_section_index = tracks.get(i).getSection_index();
                            playOnlineFm(tracks.get(i), coverImgUrl);
                        }
                    } else if (OPERA_STATE == 2) {
                        if (tracks.get(i).getSection_index() == play_section_index) {
                            //下载功能
                            downLoadOnlineFm(play_album_id, tracks.get(i), coverImgUrl);
                        }
                    }
                }
                KLog.e("play----", "play----3");
            }
        }
    };

    /**
     * Shows the loading dialog while a page loads and, once loading finishes, sends the current
     * play state so the page can mark the playing section.
     */
    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingDialog.show();
            super.onPageStarted(view, url, favicon);
        }

        // Loads every navigated address inside this same WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            //把当前播放状态同步给页面
            get_playerstatus2();
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected HttpPresenter createPresenter() {
        return new HttpPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_works_detail_new;
    }

    @Override
    protected void initView() {
        ivLeft.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.ic_back_white));
        downloadManager = DownloadService.getDownloadManager(mContext);
        bid = getIntent().getStringExtra("bid");
        bname = getIntent().getStringExtra("bname");
        KLog.d("initView", "bid==" + bid + " bname==" + bname);
        if (UserInfoCache.getUserInfoCache(mContext).getDataBean() != null) {
            userId = UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id();
        }
        produceDetailUrl = "http://wx.audio.example/album/" + bid + "/" + userId;
        KLog.e("produceDetailUrl", produceDetailUrl);
        layout_navigation_bar.setBackgroundResource(R.color.transparent);
        tv_worksTitle.setText(bname);
        tv_worksTitle.setTextColor(UIUtils.getColor(R.color.white));
        ivDownLoad.setImageResource(R.drawable.progress_white_skip_drawable);
        // The drawable set just above is cast to AnimationDrawable, so
        // progress_white_skip_drawable must be an animation list. Its running state is matched to
        // whether AudioPlayer is already playing.
        animationDrawable = (AnimationDrawable) ivDownLoad.getDrawable();
        if (AudioPlayer.get().isPlaying()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
        // Seeds the state that get_playerstatus2 sends with the last saved play record, so the
        // page can show it once loaded.
        AlbumInfoCache albumInfoCache = AlbumInfoCache.getAlbumInfoCache(mContext);
        if (albumInfoCache.getDataBean() != null) {
            album_id = albumInfoCache.getDataBean().getAlbum_id();
            section_id = albumInfoCache.getDataBean().getSection_id();
            section_index = albumInfoCache.getDataBean().getSection_index();
            play_status = albumInfoCache.getDataBean().getPlay_status();
        }
        initWebView(ProduceDetailActivity.this);
    }

    //根据专辑id获取专辑信息
    private void getAlbumInfo() {
        // play_album_id must hold a decimal number, or Integer.parseInt throws
        // NumberFormatException. The reply returns through onRequestSucess as an OnlineFmList.
        mPresenter.getAlbumInfo(Integer.parseInt(play_album_id), userId);
    }

    //播放记录实时接口
    private void playlog() {
        // Builds the play log body from the play_* fields and play_play_time. The album id goes
        // under book_id, and the section id and index go under article_id and article_index.
        Map map = new HashMap<>();
        map.put("user_id", userId);//用户ID
        map.put("book_id", play_album_id);//专辑编号
        map.put("article_id", play_section_id);//分段编号
        map.put("article_index", play_section_index);//正在阅读的第几段
        map.put("play_time", play_play_time);//播放时长
        map.put("client", "android");//终端类型
        KLog.e("map", "map==" + JSON.toJSONString(map));
        mPresenter.playlog(map);
    }

    /**
     * Requests the user's last play record; the reply arrives in onRequestSucess as a
     * UserLastPlayBean.
     */
    private void userlastplay() {
        mPresenter.userlastplay(userId);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebView(Context context) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes JavaScriptinterface to page scripts as a global object named android, so the
        // page can call playalbum, downloadsection and the other annotated methods.
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Before KitKat evaluateJavascript is unavailable, so callJS is invoked by loading a
        // javascript: address. From KitKat on it is evaluated with a callback that ignores the
        // result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }

        // Pull gestures are disabled, so refreshes come only from the refreshWithPull calls below,
        // after login and on network events.
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // After a one second delay, loads the page if the network is available and shows
                // the offline layout otherwise. Either way the refresh indicator is marked
                // complete.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                webView.loadUrl(produceDetailUrl);
                            } else {
                                webView.setVisibility(View.GONE);
                                layout_no_internet.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.setRefreshCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
        // Starts the first load as soon as the WebView is set up.
        refreshLayout.refreshWithPull();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRequestSucess(Object result) {
        // Album info is forwarded to mHandler with what 0 rather than handled here, so track
        // selection and playback start run on the handler's thread. A last play record only
        // updates album_id, section_index and play_time, and Integer.parseInt throws if
        // section_index is not numeric.
        if (result instanceof OnlineFmList) {
            OnlineFmList onlineFmList = (OnlineFmList) result;
            Message message = new Message();
            message.what = 0;
            message.obj = onlineFmList;
            mHandler.sendMessage(message);
        } else if (result instanceof UserLastPlayBean) {//获取用户播放记录
            UserLastPlayBean userLastPlayBean = (UserLastPlayBean) result;
            KLog.e("UserLastPlayBean", JSON.toJSONString(userLastPlayBean));
            album_id = userLastPlayBean.getBook_id();
            section_index = Integer.parseInt(userLastPlayBean.getSection_index());
            play_time = userLastPlayBean.getPlaytime();
        }
    }

    /**
     * Both error and completion close any loading dialog left open by the request or by a page
     * load.
     */
    @Override
    public void onError(String msg) {
        dismissDialog();
    }

    @Override
    public void onOver() {
        dismissDialog();
    }

    /**
     * Resolves one track into a Music item. On success the player's list is emptied so it holds
     * only this item before addAndPlay, and the play state is then saved and broadcast. The dialog
     * shown in onPrepare is closed on both outcomes.
     */
    private void playOnlineFm(OnlineFmBean bean, String coverImgUrl) {
        new PlayOnlineFm(this, bean, play_album_id, coverImgUrl) {

            @Override
            public void onPrepare() {
                loadingDialog.show();
            }

            @Override
            public void onExecuteSuccess(Music music) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                KLog.e("onExecuteSuccess", JSON.toJSONString(music));
                AudioPlayer.get().getMusicList().clear();
                AudioPlayer.get().getMusicList().add(music);
                AudioPlayer.get().addAndPlay(music);
                savePlayStatus();
            }

            @Override
            public void onExecuteFail(Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                UIUtils.showToast("暂时无法播放");
            }
        }.execute();
    }

    /**
     * Starts a download of one track through downloadManager. Success only closes the dialog; the
     * page learns about finished downloads through change_load_img events handled in loadSuccess.
     */
    private void downLoadOnlineFm(String playAlbumId, OnlineFmBean onlineFmListBean, String coverImgUrl) {
        new DownloadOnlineFm(this, downloadManager, playAlbumId, onlineFmListBean, coverImgUrl) {

            @Override
            public void onPrepare() {
                loadingDialog.show();
            }

            @Override
            public void onExecuteSuccess(Music music) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onExecuteFail(Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                UIUtils.showToast("暂时无法下载");
            }
        }.execute();
    }

    /**
     * Packs the four state fields as a JSON object, with section_index as a string, and passes its
     * text in single quotes to the page function of the same name. Example: album 12, section 34,
     * index 2 and status 1 give
     * get_playerstatus2('{"album_id":"12","section_id":"34","section_index":"2","play_status":"1"}').
     */
    private void get_playerstatus2() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("album_id", album_id);
        jsonObject.addProperty("section_id", section_id);
        jsonObject.addProperty("section_index", String.valueOf(section_index));
        jsonObject.addProperty("play_status", play_status);
        String js = "javascript:get_playerstatus2('" + jsonObject + "')";
        KLog.e("get_playerstatus2", "js==" + js);
        webView.loadUrl(js);
    }

    /**
     * Methods marked JavascriptInterface are called by page script on a WebView background thread,
     * not on the main thread.
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface//一定加JavascriptInterface 用于进行js调用java函数
        public void playalbum(String message) {
            KLog.e("JavascriptInterface", "playalbum==" + message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                play_album_id = jsonObject.getString("album_id");
                play_section_id = jsonObject.getString("section_id");
                OPERA_STATE = 1;
                //子线程中进行网络请求
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getAlbumInfo();
                    }
                }).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void downloadsection(String message) {
            KLog.e("JavascriptInterface", "downloadsection==" + message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                play_album_id = jsonObject.getString("album_id");
                play_section_index = jsonObject.getInt("section_index");//获取的是分段的序号
                OPERA_STATE = 2;
                //子线程中进行网络请求
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getAlbumInfo();
                    }
                }).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void pauseplay() {
            KLog.e("JavascriptInterface", "pauseplay==");
            // Acts directly on the shared AudioPlayer; resumeplay below restarts it the same way.
            AudioPlayer.get().pausePlayer();
        }

        @JavascriptInterface
        public void resumeplay() {
            KLog.e("JavascriptInterface", "resumeplay==");
            AudioPlayer.get().startPlayer();
        }

        @JavascriptInterface
        public void getplayerstatus() {
            KLog.e("JavascriptInterface", "getplayerstatus==");
        }

        @JavascriptInterface
        public void render_section(String message) {
            KLog.e("JavascriptInterface", "render_section==" + message);
        }

        @JavascriptInterface
        public void jumptologin(String message) {
            KLog.e("JavascriptInterface", "jumptologin==" + message);
            try {
                JSONObject object = new JSONObject(message);
                // The value is read only to require the return_type key. Without it, JSONException
                // skips both the toast and the login screen.
                object.getString("return_type");
                UIUtils.showToast("请登录!");
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumptoplayer() {
            KLog.e("JavascriptInterface", "jumptoplayer==");
        }

        @JavascriptInterface
        public void jumptorecharge(String message) {
            KLog.e("JavascriptInterface", "jumptorecharge==" + message);
            // Ignores the message and sends signed-out users to login and signed-in users to
            // recharge.
            if (!UIUtils.isLogin(mContext)) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, RechargeActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void getdownloadstatus(String message) {
            KLog.e("JavascriptInterface", "getdowloadstatus==" + message);
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({
            R.id.ivDownLoad,
            R.id.ivLeft
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDownLoad:
                // The player panel opens only when a saved play record with a non-empty album id
                // exists.
                if (AlbumInfoCache.getAlbumInfoCache(mContext).getDataBean() != null) {
                    if (!TextUtils.isEmpty(AlbumInfoCache.getAlbumInfoCache(mContext).getDataBean().getAlbum_id())) {
                        showPlayingFragment();
                    }
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * The fragment is created and placed in android.R.id.content on first use, and only shown
     * afterwards; the flag stops a second show while it is visible. commitAllowingStateLoss lets
     * the commit go through even after state is saved, though the change may then be lost on
     * restore.
     */
    private void showPlayingFragment() {
        if (isPlayFragmentShow) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_slide_up, 0);
        if (mPlayFragment == null) {
            mPlayFragment = new PlayFragment();
            ft.replace(android.R.id.content, mPlayFragment);
        } else {
            ft.show(mPlayFragment);
        }
        ft.commitAllowingStateLoss();
        isPlayFragmentShow = true;
    }

    /**
     * Requires mPlayFragment to exist; onBackPressed checks this before calling.
     */
    private void hidePlayingFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_down);
        ft.hide(mPlayFragment);
        ft.commitAllowingStateLoss();
        isPlayFragmentShow = false;
    }

    @Override
    public void onBackPressed() {
        if (mPlayFragment != null && isPlayFragmentShow) {
            hidePlayingFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        KLog.e("onDestroy", "onDestroy---");
        // While the player panel is showing, destruction goes straight to super and leaves the
        // loading dialog as it is. Otherwise an open dialog is dismissed and its reference cleared
        // first.
        if (mPlayFragment != null && isPlayFragmentShow) {
            super.onDestroy();
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
