/*
 * Screen where a user sets up and then runs a live broadcast. It starts as a form (title, cover,
 * public or group-only visibility, video or audio), whose group list is loaded from the server.
 * Pressing start validates the form and posts a create request. Every server reply comes back
 * through the shared `handler`, keyed by request code. A successful create swaps the form for the
 * live overlay and starts the push stream. It then chains IM login, chat-room creation, binding
 * the room to the live id, and fetching anchor info and the viewer list. Incoming group text
 * messages feed the chat list, gift animations and viewer refreshes. `isPushRtmp` gates stopping,
 * pausing, touch handling and exit confirmation.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.TIMSDK.utils.TXIMUtil;
import com.dradera.breadfm.adapter.LiveMessageAdapter;
import com.dradera.breadfm.adapter.LiveOnLineUsersAdapter;
import com.dradera.breadfm.adapter.SelectGropAdapter;
import com.dradera.breadfm.bean.CreateLiveBean;
import com.dradera.breadfm.bean.DataImage;
import com.dradera.breadfm.bean.LiveInBean;
import com.dradera.breadfm.bean.LiveMessage;
import com.dradera.breadfm.bean.LiveRoomUserBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.SelectGroupBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.flashView.FlashDataParser;
import com.dradera.breadfm.widget.flashView.FlashView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起直播 activity
 */
public class PublishLivingActivity extends BaseActivity implements TIMMessageListener {
    private String TAG = "PublishLivingActivity";
    /**
     * Both pusher objects stay null until a create-live reply succeeds and `initLivePusher` runs.
     * Code touching them is guarded by `isPushRtmp`.
     */
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    @BindView(R.id.ll_add_living)
    LinearLayout ll_add_living;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_permission_open)
    CheckBox ivPermissionOpen;
    @BindView(R.id.iv_permission_part)
    CheckBox ivPermissionPart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_type_video)
    CheckBox ivTypeVideo;
    @BindView(R.id.iv_type_audio)
    CheckBox ivTypeAudio;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.mainView)
    FrameLayout mainView;

    /*直播内容布局-------------------------------------------------------------------------------------------*/
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView mPusherView;


    @BindView(R.id.live_viewflipper)
    FrameLayout live_viewflipper;


    @BindView(R.id.live_top_layer)
    FrameLayout mLiveTopLayer;

    @BindView(R.id.live_user_avatar)
    CircleImageView mLiveUserAvatar;

    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;

    @BindView(R.id.onLineUsersRecyclerView)
    RecyclerView onLineUsersRecyclerView;

    @BindView(R.id.tv_live_people)
    TextView tvLivePeople;

    @BindView(R.id.recyclerview_message)
    RecyclerView messageListView;

    @BindView(R.id.flashview)
    FlashView mFlashView;

    /**
     * Raw screen coordinates of the last `ACTION_DOWN`. They are compared against later move and
     * up events in `dispatchTouchEvent`.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Set by `startGiftAnimation` from the gift name. A name it does not list leaves both values
     * as they were.
     */
    private String flashName;
    private String animName;

    /**
     * Filled from the create-live reply. Until then it is 0, yet it is already sent in requests
     * and used in the chat-room name.
     */
    private int live_id;        //直播间id
    /**
     * Push URL from the create-live reply. `initLivePusher` and `updateView` start pushing to it.
     */
    private String livePath;
    private LiveMessage liveMessage;
    private LiveMessageAdapter liveMessageAdapter;
    private LiveOnLineUsersAdapter liveOnLineUsersAdapter;

    /**
     * Passed unchanged to `setVideoResolution`. The four beauty values below go unchanged to
     * `setBeautyFilter`.
     */
    private int mCurrentVideoResolution = 2;

    private int mBeautyLevel = 5;
    private int mBeautyStyle = 0;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;

    /**
     * Turns true inside `initLivePusher` before `startPusher` is called, so it stays true even
     * when that call returns an error. It is cleared only in `onDestroy`.
     */
    private boolean isPushRtmp = false;         //是否开启推流 rtmp

    /**
     * The adapters hold these same list instances, so they are changed in place and followed by a
     * notify rather than replaced.
     */
    private List<LiveMessage> mLiveMsgList = new ArrayList<>();            // 消息列表
    private List<LiveRoomUserBean.ResultBean.UserListBean> mUserItems = new ArrayList<>();                   // 在线用户列表

    private String user_id;
    private String apptoken;
    /**
     * Compressed path of the picked cover, set in `onActivityResult`. Start stays blocked while it
     * is empty.
     */
    private String chooseCover = "";                //封面图片
    /**
     * Group ids chosen for a group-only broadcast. It is rebuilt on each start press and joined
     * into `view_group_id` by `requestCreateLive`.
     */
    private List<Integer> list;
    private SelectGropAdapter selectGropAdapter;
    /**
     * Shared with `selectGropAdapter`. Its items' checked flags are what start reads to build
     * `list`.
     */
    private List<SelectGroupBean.ResultBean> groupBeanList = new ArrayList<>();


    /**
     * Receives every HTTP reply. `msg.what` is the request code passed when the request was made,
     * and `msg.obj` is the raw response string.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply closes the progress dialog, whichever request it belongs to.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {

                // A non-null reply always empties the list first, and only code 200 refills it,
                // with every group pre-checked. So a failed reply shows no groups.
                case InterfaceManager.REQUEST_APP_TIMELINE_GROUPLIST:      //获取群组列表
                    SelectGroupBean groupBean = new Gson().fromJson(response, SelectGroupBean.class);
                    if (groupBean != null) {
                        groupBeanList.clear();
                        if (groupBean.getCode() == 200) {
                            groupBeanList.addAll(groupBean.getResult());
                            for (int i = 0; i < groupBeanList.size(); i++) {
                                groupBeanList.get(i).setChecked(true);
                            }
                        }
                        selectGropAdapter.notifyDataSetChanged();
                    }
                    break;

                // Order matters on success: `live_id` and `livePath` must be set before
                // `initLivePusher` reads them, and `autoLoginTxIm` starts the chat chain that
                // later binds the room to this `live_id`.
                case InterfaceManager.REQUEST_CREATE_LIVE:        //创建直播
                    CreateLiveBean createLiveBean = new Gson().fromJson(response, CreateLiveBean.class);
                    if (createLiveBean.getCode() == 200) {
                        live_id = createLiveBean.getResult().getLive_id();
                        livePath = createLiveBean.getResult().getPush_url();
                        ll_add_living.setVisibility(View.GONE);
                        live_viewflipper.setVisibility(View.VISIBLE);
                        initLivePusher();
                        autoLoginTxIm();

                    } else {
                        TXToastUtil.getInstatnce().showMessage(createLiveBean.getMsg());
                    }
                    break;

                // The last step of the create chain. Only once the room is bound are anchor info
                // and the viewer list requested.
                case InterfaceManager.REQUEST_APP_LIVE_BIND_TGID:    //群绑定直播间
                    MyLogger.i("REQUEST_APP_LIVE_BIND_TGID", "response--" + response);
                    ReqResultBean resultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (resultBean.getCode() == 200) {
                        requestLiveIn();
                        requestLiveUserlist();
                    }
                    break;

                /*获取用户列表  */
                case InterfaceManager.REQUEST_APP_LIVE_USER_LIST:
                    LiveRoomUserBean liveRoomUserBean = new Gson().fromJson(response, LiveRoomUserBean.class);
                    mUserItems.clear();
                    if (liveRoomUserBean.getCode() == 200) {
                        tvLivePeople.setVisibility(View.VISIBLE);
                        tvLivePeople.setText(String.valueOf(liveRoomUserBean.getResult().getUser_count()));
                        if (!UIUtils.isNullOrEmpty(liveRoomUserBean.getResult().getUser_list())) {
                            mUserItems.addAll(liveRoomUserBean.getResult().getUser_list());
                        }
                    } else {
                        tvLivePeople.setVisibility(View.GONE);
                    }
                    liveOnLineUsersAdapter.notifyDataSetChanged();
                    break;

                /*停止直播*/
                case InterfaceManager.REQUEST_STOP_LIVE:
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (null != reqResultBean) {
                        if (reqResultBean.getCode() == 200) {
                            TXIMUtil.deleteGroup(Constants.DEFAULT_LIVE_ROOM);
                            startActivity(new Intent(activity, LiveOverActivity.class)
                                    .putExtra("isAnchorCome", true)
                                    .putExtra("liveId", live_id)
                                    .putExtra("liveTitle", ""));
                            finish();
                        } else {
                            TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        }
                    }
                    break;

                /*直播间主播信息*/
                case InterfaceManager.REQUEST_APP_LIVE_IN:
                    LiveInBean liveInBean = new Gson().fromJson(response, LiveInBean.class);
                    if (liveInBean.getCode() == 200) {
                        Glide.with(activity).load(liveInBean.getResult().getAnchor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(mLiveUserAvatar);
                        tvAnchorName.setText(liveInBean.getResult().getAnchor_name());
                        tvGiftCount.setText(liveInBean.getResult().getReward_num());
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Besides window flags, this pauses the shared `AudioPlayer` if it is playing, then builds all
     * three lists.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (AudioPlayer.get().isPlaying())
            AudioPlayer.get().pausePlayer();

        titleBarText.setText("我要直播");

        initLiveView();

    }

    @Override
    protected void initData() {
        // Reads `user_id` and `apptoken` before requesting groups, since the group-list URL ends
        // with `user_id`. The reply relies on `selectGropAdapter`, which `initLiveView` creates.
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        MyLogger.i("initTxImWithGroup", "---user_id---" + user_id);
        requestLiveGrouplist();
    }


    /*初始化直播观看视图*/
    private void initLiveView() {
        // The group adapter is built on `groupBeanList` itself, so the handler's in-place updates
        // show after `notifyDataSetChanged`.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectGropAdapter = new SelectGropAdapter(this, groupBeanList);
        recyclerView.setAdapter(selectGropAdapter);


        mLiveMsgList.clear();
        // The loop runs only once, for i = 0. It seeds the chat with a single system notice whose
        // avatar is the first `DataImage` entry.
        for (int i = 0; i < 1; i++) {
            liveMessage = new LiveMessage();
            if (i == 0) {
                liveMessage.setAvatar(DataImage.getImageList().get(i));
                liveMessage.setUserName("系统消息");
                liveMessage.setContent("我们提倡绿色直播，封面和直播内容含吸烟、低俗、引诱、暴露等都将被封停账号，网警24小时在线巡查哦！");
            }
            mLiveMsgList.add(liveMessage);
        }

        messageListView.setLayoutManager(new LinearLayoutManager(this));
        liveMessageAdapter = new LiveMessageAdapter(this, mLiveMsgList);
        messageListView.setAdapter(liveMessageAdapter);

        // Viewers scroll horizontally. The adapter shares `mUserItems` with the user-list reply.
        onLineUsersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liveOnLineUsersAdapter = new LiveOnLineUsersAdapter(this, mUserItems);
        onLineUsersRecyclerView.setAdapter(liveOnLineUsersAdapter);
    }

    /*初始化直播推流*/
    private void initLivePusher() {

        /////////////////////////////////////////////////////////////////////////////////
        //
        //                 (一)初始化 TXLivePusher
        //
        /////////////////////////////////////////////////////////////////////////////////
        mLivePusher = new TXLivePusher(this);

        /////////////////////////////////////////////////////////////////////////////////
        //
        //                 (二)配置基本的推流参数 TXLivePushConfig
        //
        /////////////////////////////////////////////////////////////////////////////////
        mLivePushConfig = new TXLivePushConfig();

        // Every setting goes onto `mLivePushConfig`, and the config is handed to the pusher only
        // at `setConfig` below. Settings placed after that call would not be in it.
        mLivePushConfig.setTouchFocus(false);       // 关闭手动对焦

        // 视频质量
        mLivePusher.setVideoQuality(1, true, false);


        // Audio mode enables pure-audio push and starts no camera preview. Video mode previews
        // into `mPusherView`. The choice is read from the checkboxes at the moment create
        // succeeds.
        if (ivTypeAudio.isChecked())       //纯音频直播
            mLivePushConfig.enablePureAudioPush(true);
        else
            mLivePusher.startCameraPreview(mPusherView);   //视频直播

        /////////////////////////////////////////////////////////////////////////////////
        //
        //                 (三)直播相关参数，主要与视频相关
        //
        /////////////////////////////////////////////////////////////////////////////////
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);

        //推流视频黑屏背景设置
        Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
        // The pause image comes from `decodeResource`, so it keeps the drawable's own pixel size.
        // The two numeric arguments on the next line are passed through as they are.
        mLivePushConfig.setPauseImg(bitmap); //设置后台推流图片
        mLivePushConfig.setPauseImg(300, 5); //设置视频帧率
        mLivePushConfig.setPauseFlag(1);
        /////////////////////////////////////////////////////////////////////////////////
        //
        //                 (四) 美颜设置
        //
        /////////////////////////////////////////////////////////////////////////////////
        mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);

        mLivePusher.setConfig(mLivePushConfig);

        /////////////////////////////////////////////////////////////////////////////////
        //
        //                 (五)启动推流
        //
        /////////////////////////////////////////////////////////////////////////////////
        if (!isPushRtmp) {
            isPushRtmp = true;
            int result = mLivePusher.startPusher(livePath);
            if (result == -5) {
                Log.i(TAG, "startRTMPPush: license 校验失败");
                return;
            }
        }
    }

    /**
     * Reads the resource's density into `value`, then decodes with `inTargetDensity` equal to it.
     * Source and target densities match, so the bitmap is not rescaled for the screen.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }


    /*自动登录腾讯im*/
    private void autoLoginTxIm() {
        // Only a logged-in user goes on. Login failure is only logged, so the chat room is never
        // created and the bind, anchor-info and viewer requests never run.
        if (UIUtils.isLogin(activity)) {
            TXIMUtil.getInstatnce().initTxImWithGroup(user_id, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    MyLogger.i("initTxImWithGroup", "login failed. code: " + code + " errmsg: " + desc);
                }

                @Override
                public void onSuccess() {
                    MyLogger.i("initTxImWithGroup", "login succ");
                    createChatRoom();
                }
            });
        }
    }


    /*礼物显示艺术字*/
    public void startGiftAnimation(String name) {
        // Maps a gift display name to a flash file and animation name. For most gifts the two
        // names are the same, but the diamond-microphone branch sets different strings.
        if (name.equals("比心")) {
            flashName = "bixin";
            animName = "bixin";
        } else if (name.equals("飞吻")) {
            flashName = "feiwen";
            animName = "feiwen";
        } else if (name.equals("棒棒糖")) {
            flashName = "bangbangtang";
            animName = "bangbangtang";
        } else if (name.equals("扩音器")) {
            flashName = "kuoyingqi";
            animName = "kuoyingqi";
        } else if (name.equals("耳机")) {
            flashName = "erji";
            animName = "erji";
        } else if (name.equals("银话筒")) {
            flashName = "yinhuatong";
            animName = "yinhuatong";
        } else if (name.equals("金话筒")) {
            flashName = "jinhuatong";
            animName = "jinhuatong";
        } else if (name.equals("钻石话筒")) {
            flashName = "zuanshihuatong";
            animName = "zuashihuatong";
        }
        // Loads the chosen file from the `flashAnims` set and plays it. The callback shows the
        // view on `START` and hides it on `STOP`, and is installed again on every call.
        mFlashView.reload(flashName, "flashAnims");
        mFlashView.play(animName, 1);
        mFlashView.setEventCallback(new FlashDataParser.IFlashViewEventCallback() {
            @Override
            public void onEvent(FlashDataParser.FlashViewEvent e, FlashDataParser.FlashViewEventData data) {
                MyLogger.i("setEventCallback", "e---" + e);
                if (e == FlashDataParser.FlashViewEvent.START) {
                    mFlashView.setVisibility(View.VISIBLE);
                } else if (e == FlashDataParser.FlashViewEvent.STOP) {
                    mFlashView.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
    系统activity 生命周期方法------------------------------------------------------------------
    */

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_living_layout;
    }

    @Override
    protected void updateView() {

        // The preview view always resumes. The pusher resumes and restarts toward `livePath` only
        // once live, pairing with the `stopPusher` in `onStop`. The message listener is added here
        // and removed in `onPause`.
        mPusherView.onResume();
        if (isPushRtmp) {
            mLivePusher.resumePusher();
            mLivePusher.startPusher(livePath);

        }
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TIMManager.getInstance().removeMessageListener(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the push while live, so the stream does not keep sending in the
        // background. `updateView` restarts it.
        mPusherView.onPause();
        if (isPushRtmp) {
            mLivePusher.stopPusher();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs only if pushing started. The camera preview is stopped only in video mode,
        // matching `initLivePusher`, which starts a preview only for video.
        if (isPushRtmp) {
            isPushRtmp = false;
            if (ivTypeVideo.isChecked()) {
                mLivePusher.stopCameraPreview(true);
                mPusherView.setVisibility(View.GONE);
            }
            mLivePusher.setPushListener(null);
            mLivePusher.stopPusher();
            mLivePushConfig.setPauseImg(null);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /*
     获取直播分组列表
    */
    private void requestLiveGrouplist() {
        // A GET with `user_id` in the path. The reply arrives as `REQUEST_APP_TIMELINE_GROUPLIST`
        // in `handler`.
        InterfaceManager.executeHttpGetRequest(handler, "http://live-api.example/api/app_timeline_grouplist/" + user_id, InterfaceManager.REQUEST_APP_TIMELINE_GROUPLIST);
    }

    /*
    开启直播
    */
    private void requestCreateLive() {
        // Public mode sends `view_type` "0" with an empty group id. Group-only mode sends "1" with
        // the ids joined. `list` must already be filled by the start click, which also ensures it
        // is non-empty.
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("apptoken", apptoken);
            map.put("title", editTitle.getText().toString());   //直播标题
            map.put("live_type", ivTypeVideo.isChecked() ? "video" : "audio");    //直播类型
            if (ivPermissionOpen.isChecked()) {   //公开
                map.put("view_type", "0");
                map.put("view_group_id", "");
            } else {                              //部分可见
                map.put("view_type", "1");
                map.put("view_group_id", listToString(list, ","));  //可见组id
            }
            map.put("uploadimg", chooseCover);
            InterfaceManager.createLive(handler, "http://live-api.example/api/create_live", map, InterfaceManager.REQUEST_CREATE_LIVE);
        }
    }

    /**
     * Appends each item followed by the separator, then drops the last character. For example, [3,
     * 7] with "," gives "3,7," and then "3,7". It removes exactly one character, and an empty list
     * makes the substring end -1.
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /*
    用户进入房间
    */
    private void requestLiveIn() {
        // Re-reads `user_id` and `apptoken` from the cache when logged in. Otherwise the values
        // loaded in `initData` are sent.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("live_id", live_id);
        InterfaceManager.executeHttpPostRequest(handler, "http://live-api.example/api/app_live_in", map, InterfaceManager.REQUEST_APP_LIVE_IN);
    }

    /*--------------------------------------------------------------------------------------------*/
    /*
    直播房间绑定会话组id
    */
    private void requestLiveBindTgid(String tim_group_id) {
        // Links the server-side live room to the IM group id from `createChatRoom`. A 200 reply
        // triggers the anchor-info and viewer requests.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("live_id", live_id);
        map.put("tim_group_id", tim_group_id);
        InterfaceManager.executeHttpPostRequest(handler, "http://live-api.example/api/app_live_bind_tgid", map, InterfaceManager.REQUEST_APP_LIVE_BIND_TGID);
    }

    /*
   直播用户列表
  */
    private void requestLiveUserlist() {
        // Uses `live_id` in the path, so it is meaningful only after create succeeded.
        InterfaceManager.executeHttpGetRequest(handler, "http://live-api.example/api/app_live_userlist/" + live_id, InterfaceManager.REQUEST_APP_LIVE_USER_LIST);
    }

    /*
    停止直播
    */
    private void requestStopLive() {
        // Sends nothing when logged out, and the confirmation dialog then simply closes. The
        // activity finishes only after a 200 stop reply.
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("apptoken", apptoken);
            map.put("live_id", live_id);
            InterfaceManager.executeHttpPostRequest(handler, "http://live-api.example/api/stop_live", map, InterfaceManager.REQUEST_STOP_LIVE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_permission_open, R.id.iv_permission_part, R.id.iv_type_video, R.id.iv_type_audio,
            R.id.tv_start_live, R.id.tv_live_agreement, R.id.iv_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Once live, close asks for confirmation and stops via the server. Before going
                // live it just finishes.
                if (isPushRtmp) {
                    new TUIKitDialog(this)
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle("是否结束直播?")
                            .setDialogWidth(0.75f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestStopLive();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                } else {
                    finish();
                }

                break;
            case R.id.iv_cover:
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE);
                break;
            // The type and permission checkboxes behave as two radio pairs. Each click forces its
            // own box on and the partner off, so exactly one of each pair stays checked.
            case R.id.iv_type_video:
                ivTypeVideo.setChecked(true);
                ivTypeAudio.setChecked(false);
                break;
            case R.id.iv_type_audio:
                ivTypeAudio.setChecked(true);
                ivTypeVideo.setChecked(false);
                break;
            case R.id.iv_permission_open:
                ivPermissionOpen.setChecked(true);
                ivPermissionPart.setChecked(false);
                // The group list is visible only in group-only mode.
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.iv_permission_part:
                ivPermissionPart.setChecked(true);
                ivPermissionOpen.setChecked(false);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_start_live:            //发起直播

                // Checks in order: title, then cover, then at least one checked group in
                // group-only mode. The first failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请填写直播标题");
                    return;
                }
                if (TextUtils.isEmpty(chooseCover)) {
                    TXToastUtil.getInstatnce().showMessage("请选择一张封面图");
                    return;
                }
                list = new ArrayList<>();
                if (ivPermissionPart.isChecked()) {     //部份可见
                    for (int i = 0; i < groupBeanList.size(); i++) {
                        if (groupBeanList.get(i).isChecked())
                            list.add(groupBeanList.get(i).getGroup_id());
                    }
                    MyLogger.i("groupBeanList", JSON.toJSONString(list));
                    if (UIUtils.isNullOrEmpty(list)) {
                        TXToastUtil.getInstatnce().showMessage("请选择可见群");
                        return;
                    }
                }

                requestCreateLive();
                break;
            case R.id.tv_live_agreement:
                //直播协议说明
                Intent intent = new Intent(PublishLivingActivity.this, ProtocolActivity.class);
                intent.putExtra("title", "面包FM直播协议");
                intent.putExtra("fileName", "protocol/live_protocol.txt");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /*
    创建聊天室
     */
    private void createChatRoom() {
        // The room is named after `live_id`. On success the group id goes into the static
        // `Constants.DEFAULT_LIVE_ROOM`, which the stop reply later deletes, and is then bound to
        // the live room.
        TXIMUtil.getInstatnce().createChatRoom("聊天室_" + live_id, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                MyLogger.i("createChatRoom", "code---" + i + "---s---" + s);
                TXToastUtil.getInstatnce().showMessage("聊天室创建失败");

            }

            @Override
            public void onSuccess(String groupId) {
                MyLogger.i("createChatRoom", "---groupId---" + groupId);
                Constants.DEFAULT_LIVE_ROOM = groupId;
                //直播间绑定聊天室
                requestLiveBindTgid(groupId);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for `REQUEST_CODE_ONE` counts. The first picked item's
        // compressed path becomes the cover and is shown in `ivCover`.
        if (resultCode == RESULT_OK && requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
            chooseCover = mediaList.get(0).getCompressPath();
            Glide.with(activity).load(chooseCover).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivCover);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures apply only while live. A horizontal swipe of over 100 px that is wider than it
        // is tall toggles the overlay. For example, down at (200, 500) and up at (350, 520) gives
        // disX 150 > 100 and > 20, and since x grew, the overlay is hidden. Every path still
        // passes the event to super.
        if (isPushRtmp) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    float disX = Math.abs(x - mLastX);
                    float disY = Math.abs(y - mLastY);
                    if (disX > 100 && disX > disY) { //横向滑动

                        if (x - mLastX > 0) {
                            live_viewflipper.setVisibility(View.GONE);
                        } else {
                            live_viewflipper.setVisibility(View.VISIBLE);
                        }
                        return super.dispatchTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float mx = event.getRawX();
                    float my = event.getRawY();
                    float mdisX = Math.abs(mx - mLastX);
                    float mdisY = Math.abs(my - mLastY);
                    if (mdisY > mdisX) { //纵向滑动
                        return super.dispatchTouchEvent(event);
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);

    }


    // 是否退出直播
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. While live it shows the same stop confirmation as the close
        // button, and otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPushRtmp) {
                new TUIKitDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("是否结束直播?")
                        .setDialogWidth(0.75f)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestStopLive();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /*
    实时消息监听
    */
    @Override
    public boolean onNewMessages(List<TIMMessage> timMessages) { //消息回调
        MyLogger.i("im_sendMessage", "living---list--" + timMessages.toString());
        try {
            for (TIMMessage timMessage : timMessages) {
                // Handles only group messages whose first element is text. That text is parsed as
                // a `LiveMessage` JSON, appended, and the list scrolls to the new last item.
                if (timMessage.getConversation().getType() == TIMConversationType.Group) { //群消息
                    if (timMessage.getElement(0).getType() == TIMElemType.Text) {    //文本消息
                        TIMTextElem textElem = (TIMTextElem) timMessage.getElement(0);
                        liveMessage = new Gson().fromJson(textElem.getText(), LiveMessage.class);
                        liveMessageAdapter.addData(liveMessage);
                        messageListView.smoothScrollToPosition(liveMessageAdapter.getData().size() - 1);
                        // Type 1 is a gift: the content from index 5 onward is passed as the gift
                        // name, and anchor info is re-fetched to update the reward count. Types 2
                        // and 3 re-fetch the viewer list.
                        if (liveMessage.getType() == 1) {
                            startGiftAnimation(liveMessage.getContent().substring(5, liveMessage.getContent().length()));//截取5到最后
                            requestLiveIn();
                        } else if (liveMessage.getType() == 2 || liveMessage.getType() == 3) {
                            requestLiveUserlist();        //进出房间
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
