/*
 * Plays a viewer's live stream and runs its chat room. initView sets up the window, the message
 * lists and the TXLivePlayer. initData then reads the intent, logs into IM, starts pulling the
 * stream and posts the enter-room request, so initView must run first. Every HTTP reply comes back
 * through the single handler field, keyed by request code, and some replies chain further
 * requests. Group IM text arrives in onNewMessages as JSON LiveMessage objects and is routed to
 * the chat list, the gift animation or a user-list refresh. Leaving goes through requestLiveOut,
 * whose success reply quits the group and finishes.
 */
package com.dradera.breadfm.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.smart.androidutils.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dradera.breadfm.R;
import com.dradera.breadfm.TIMSDK.utils.TXIMUtil;
import com.dradera.breadfm.adapter.LiveMessageAdapter;
import com.dradera.breadfm.adapter.LiveOnLineUsersAdapter;
import com.dradera.breadfm.bean.DataImage;
import com.dradera.breadfm.bean.LiveAnchorInfoBean;
import com.dradera.breadfm.bean.LiveInBean;
import com.dradera.breadfm.bean.LiveMessage;
import com.dradera.breadfm.bean.LiveRoomUserBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.RewardResultBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.fragment.GiftFragment;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.flashView.FlashDataParser;
import com.dradera.breadfm.widget.flashView.FlashView;
import com.dradera.breadfm.widget.living.BubbleView;
import com.dradera.breadfm.widget.living.GiftFrameLayout;
import com.dradera.breadfm.widget.living.GiftSendModel;
import com.dradera.breadfm.widget.living.LivingMessageListener;
import com.dradera.breadfm.widget.living.SendLivingMessageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WatchLivingActivity extends BaseActivity implements LivingMessageListener, TIMMessageListener {

    @BindView(R.id.frame_living_root_container)
    FrameLayout frameLivingRootContainer;
    @BindView(R.id.play_bg)
    ImageView playBg;
    @BindView(R.id.video_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.gift_layout1)
    GiftFrameLayout giftFrameLayout1;
    @BindView(R.id.gift_layout2)
    GiftFrameLayout giftFrameLayout2;
    @BindView(R.id.live_user_avatar)
    CircleImageView liveUserAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_live_focus)
    TextView tvLiveFocus;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.onLineUsersRecyclerView)
    RecyclerView onLineUsersRecyclerView;
    @BindView(R.id.tv_live_people)
    TextView tvLivePeople;
    @BindView(R.id.recyclerview_message)
    RecyclerView messageListView;
    @BindView(R.id.praise_anim)
    BubbleView bubbleView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.live_share)
    ImageButton liveShare;
    @BindView(R.id.live_collect)
    ImageButton liveCollect;
    @BindView(R.id.live_liwu)
    ImageButton liveLiwu;
    @BindView(R.id.living_gift_big)
    ImageView mLivingGiftBig;
    @BindView(R.id.live_bottom_btn)
    LinearLayout liveBottomBtn;
    @BindView(R.id.live_viewflipper)
    FrameLayout liveViewflipper;
    @BindView(R.id.live_top_layer)
    FrameLayout liveTopLayer;
    @BindView(R.id.flashview)
    FlashView mFlashView;


    /**
     * Raw screen coordinates recorded on ACTION_DOWN; dispatchTouchEvent measures swipe distance
     * from them.
     */
    private float mLastY;
    private float mLastX;
    private LiveMessageAdapter liveMessageAdapter;
    private LiveOnLineUsersAdapter liveOnLineUsersAdapter;
    /**
     * Backing list shared with liveMessageAdapter, seeded in initStreamerData with one system
     * notice.
     */
    private List<LiveMessage> mLiveMsgList;
    private TXLivePlayer mLivePlayer;
    private String livePath;
    private SendLivingMessageDialog messageDialog;
    private GiftFragment mGiftFragment;
    /**
     * -1 when the intent has no "liveId". It is sent as live_id in the enter, reward and leave
     * requests and put in the user-list URL.
     */
    private int liveId;
    /**
     * IM group id from the intent. Chat, gift and enter/leave notices are sent to this group, and
     * the group is quit with it on leaving.
     */
    private String tim_group_id;
    /**
     * Set only by a successful anchor-info reply and null until then. Used in the follow URL and
     * passed to the anchor home page.
     */
    private String anchorId;
    /**
     * Set by a successful enter-room reply. The anchor-info request builds its URL from it and is
     * only issued after it is set.
     */
    private String anchorUserid;
    /**
     * Filled from the cached login in initData; the empty default only holds before that.
     */
    private String user_id = "";
    private String apptoken = "";
    //等待播放的礼物队列，两个大礼物布局都在显示时加入队列
    public List<GiftSendModel> giftSendModelList = new ArrayList<>();
    //大礼物1当前显示的礼物
    public GiftSendModel mGiftSendModel1;//得保存当前显示礼物
    //大礼物2当前显示的礼物
    public GiftSendModel mGiftSendModel2;
    //大礼物1最新变化的礼物,
    private GiftSendModel mTempGiftSendModel1;
    //大礼物2最新变化的礼物
    private GiftSendModel mTempGiftSendModel2;
    private ArrayList<GiftSendModel> bigAnim = new ArrayList<>();
    /**
     * Set the first time the stream-ended event fires, so repeated events send only one leave
     * request.
     */
    private boolean isLiveOver;
    /**
     * Assigned in initView; the bubble TimerTask posts to it, so the bubble animation runs on the
     * handler's thread and not the timer thread.
     */
    private Handler myHandler;
    /**
     * Gift asset and animation names chosen in startGiftAnimation. A gift name that matches no
     * branch leaves them at their previous values.
     */
    private String flashName;
    private String animName;
    /**
     * AnimatorSets last returned by the two gift layouts; each one's end listener pulls the next
     * queued gift into the same layout.
     */
    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;
    /**
     * Scratch message reused by dialogue, startGiftAnimation and onNewMessages; it holds whichever
     * message was built or parsed last.
     */
    private LiveMessage liveMessage;
    /**
     * Backing list for the online-users adapter; it is cleared and refilled on every user-list
     * reply.
     */
    private List<LiveRoomUserBean.ResultBean.UserListBean> mUserItems = new ArrayList<>();

    //点赞气泡动画
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Posts what = 1, the only code myHandler handles. myHandler must already be assigned
            // in initView before run() executes.
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }
    };


    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        // The translucent-status flag is applied only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //状态栏主题色
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换竖屏

        // Pauses the app's own audio player so it does not play over the live stream.
        if (AudioPlayer.get().isPlaying()) {//开播前如果有播放音频，暂停播放
            AudioPlayer.get().pausePlayer();
        }
        bubbleView.setDefaultDrawableList();
        // Only what == 1 is handled; it starts a bubble animation sized to the bubble view's
        // current width and height.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
                }
                super.handleMessage(msg);
            }
        };
        Timer timer = new Timer(true);

        // Order matters: the list setup needs the bound RecyclerViews, and the player created next
        // is used by initData, updateView, onPause and onDestroy.
        initStreamerData();//初始化文字列表
        initTXLivePlayer();
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Keys and the -1 default must match what the launching screen puts in the intent.
        liveId = intent.getIntExtra("liveId", -1);
        livePath = intent.getStringExtra("pull_url");//拉流地址
        tim_group_id = intent.getStringExtra("tim_group_id");

        MyLogger.i("getIntentInfo", "liveId--" + liveId + "\n" + "tim_group_id--" + tim_group_id + "\n" + "livePath--" + livePath);

        // Both values come from the login cache's data bean and go into every request that carries
        // user_id or apptoken.
        user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
        apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();

        MyLogger.i("initTxImWithGroup", "---user_id---" + user_id);
        // IM login is asynchronous; the group join happens only in its success callback, so group
        // messages can arrive only after that.
        autoLoginTxIm();
        // Stream playback starts immediately, whatever the enter-room request returns.
        mLivePlayer.startPlay(livePath, 0);//开始拉流播放

        requestLiveIn();
    }

    /**
     * 自动登录IM，并加入直播间组
     */
    private void autoLoginTxIm() {
        // When UIUtils reports no login, neither IM login nor a group join is attempted.
        if (UIUtils.isLogin(activity)) {
            TXIMUtil.getInstatnce().initTxImWithGroup(user_id, new TIMCallBack() {
                @Override
                public void onError(int code, String des) {//接口返回了错误码 code 和错误描述 des，可用于定位请求失败原因
                    MyLogger.i("initTxImWithGroup", "login failed. code: " + code + " errmsg: " + des);
                }

                @Override
                public void onSuccess() {
                    MyLogger.i("initTxImWithGroup", "login succ");
                    // The join is chained to login success; a login failure is only logged and the
                    // room stays unjoined.
                    TXIMUtil.getInstatnce().applyJoinGroup(tim_group_id);
                }
            });
        }
    }

    private void initTXLivePlayer() {
        // The player renders into the bound video view, and its listener reacts only to the
        // stream-ended event.
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setRenderMode(0);//铺满屏幕
        mLivePlayer.setRenderRotation(0);//竖屏
        mLivePlayer.setPlayerView(mPusherView);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                MyLogger.i("setPlayListener", "---event---" + event);
                // Every -2301 event shows the toast, but isLiveOver lets only the first one send
                // the leave request.
                if (event == -2301) {
                    MyLogger.i("setPlayListener", "---2301---");//直播已经结束
                    TXToastUtil.getInstatnce().showMessage("直播已结束");

                    if (!isLiveOver) {
                        isLiveOver = true;
                        requestLiveOut();//退出直播间接口
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    /**
     * The loop runs once (i = 0), adding one system notice whose avatar is the first entry of
     * DataImage's image list.
     */
    private void initStreamerData() {
        mLiveMsgList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {//初始化直播间页面列表-----数据------
            LiveMessage liveMsg = new LiveMessage();
            if (i == 0) {
                liveMsg.setAvatar(DataImage.getImageList().get(i));
                liveMsg.setUserName("系统消息");
                liveMsg.setContent("我们提倡绿色直播，封面和直播内容含吸烟、低俗、引诱、暴露等都将被封停账号，网警24小时在线巡查哦！");
            }
            mLiveMsgList.add(liveMsg);
        }
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        liveMessageAdapter = new LiveMessageAdapter(this, mLiveMsgList);
        messageListView.setAdapter(liveMessageAdapter);

        // The online users show as a horizontal row backed by mUserItems, which the user-list
        // reply refills.
        onLineUsersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liveOnLineUsersAdapter = new LiveOnLineUsersAdapter(this, mUserItems);
        onLineUsersRecyclerView.setAdapter(liveOnLineUsersAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_living;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Pairs with onPause: it resumes the player and re-adds the IM listener that onPause removes,
     * so messages reach this screen only while it is in the foreground.
     */
    @Override
    protected void updateView() {
        mLivePlayer.resume();
        TIMManager.getInstance().addMessageListener(this);//添加消息监听器
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePlayer.pause();
        TIMManager.getInstance().removeMessageListener(this);
    }

    /**
     * Destruction only stops the stream; quitting the IM group happens solely on a successful
     * leave reply.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
    }


    @SuppressLint("HandlerLeak")   //防止handle爆红
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_LIVE_IN://进入直播间
                    MyLogger.i("REQUEST_APP_LIVE_IN", "response--" + response);
                    // On code 200 it stores anchor_user_id, then sends an enter notice (type 2)
                    // and requests anchor info and the user list. The anchor-info request depends
                    // on the id just stored.
                    LiveInBean liveInBean = new Gson().fromJson(response, LiveInBean.class);
                    if (liveInBean.getCode() == 200) {
                        anchorUserid = liveInBean.getResult().getAnchor_user_id();
                        //进入直播间
                        TXIMUtil.getInstatnce().sendMessageInLive(tim_group_id, "进入直播间", 2);
                        //获取直播间主播信息
                        requestLiveRoomAnchorInfo();
                        //获取直播间用户列表
                        requestLiveUserlist();
                    }

                    break;
                case InterfaceManager.REQUEST_APP_LIVE_USER_LIST://直播间用户列表
                    MyLogger.i("REQUEST_APP_LIVE_USER_LIST", "response--" + response);
                    LiveRoomUserBean liveRoomUserBean = new Gson().fromJson(response, LiveRoomUserBean.class);
                    // The list is cleared before the code check, so a failed reply empties the
                    // avatar row and hides the count.
                    mUserItems.clear();
                    if (liveRoomUserBean.getCode() == 200) {
                        tvLivePeople.setVisibility(View.VISIBLE);
                        tvLivePeople.setText(String.valueOf(liveRoomUserBean.getResult().getUser_count()));
                        // A null or empty user list leaves the row empty while the count stays
                        // visible.
                        if (!UIUtils.isNullOrEmpty(liveRoomUserBean.getResult().getUser_list())) {
                            mUserItems.addAll(liveRoomUserBean.getResult().getUser_list());

                        }
                    } else {
                        tvLivePeople.setVisibility(View.GONE);
                    }
                    liveOnLineUsersAdapter.notifyDataSetChanged();
                    break;

                case InterfaceManager.REQUEST_APP_LIVE_REWARD://礼物打赏
                    MyLogger.i("REQUEST_APP_LIVE_REWARD", "response--" + response);
                    RewardResultBean rewardResultBean = new Gson().fromJson(response, RewardResultBean.class);
                    // The server's message is shown whether the reward succeeded or not.
                    TXToastUtil.getInstatnce().showMessage(rewardResultBean.getMsg());
                    break;
                case InterfaceManager.REQUEST_APP_LIVE_OUT://退出直播间
                    ReqResultBean reqResultBean4 = new Gson().fromJson(response, ReqResultBean.class);
                    // Only on 200 does the screen send a leave notice (type 3), quit the group and
                    // finish; any other code keeps the viewer in the room and shows the server's
                    // message.
                    if (reqResultBean4.getCode() == 200) {
                        //结束当前房间的聊天信息
                        TXIMUtil.getInstatnce().sendMessageInLive(tim_group_id, "退出直播间", 3);
                        TXIMUtil.getInstatnce().quitGroup(tim_group_id);
                        finish();
                    } else {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean4.getMsg());
                    }
                    break;
                case InterfaceManager.REQUEST_APP_LIVE_ROOM_ANCHOR_INFO://主播信息
                    LiveAnchorInfoBean liveAnchorInfoBean = new Gson().fromJson(response, LiveAnchorInfoBean.class);
                    if (liveAnchorInfoBean.getCode() == 200) {
                        anchorId = liveAnchorInfoBean.getResult().getAnchor_id();
                        Glide.with(activity).load(liveAnchorInfoBean.getResult().getAnchor_img())
                                .apply(GlideRequestOptions.getInstance().circleRequestOption()).into(liveUserAvatar);
                        tvAnchorName.setText(liveAnchorInfoBean.getResult().getAnchor_name());
                        // is_follow == 1 shows the followed style; any other value shows the
                        // follow button.
                        if (liveAnchorInfoBean.getResult().getIs_follow() == 1) {
                            tvLiveFocus.setText("已关注");
                            tvLiveFocus.setBackgroundResource(R.drawable.shape_gray_corner);
                            tvLiveFocus.setTextColor(getResources().getColor(R.color.c999999));
                        } else {
                            tvLiveFocus.setText("关注");
                            tvLiveFocus.setBackgroundResource(R.drawable.shape_white_corner);
                            tvLiveFocus.setTextColor(getResources().getColor(R.color.cFF7E18));
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_FOLLOW://关注
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (reqResultBean.getCode() == 200) {
                        // A successful follow re-fetches anchor info, so the button state comes
                        // from the server's is_follow rather than being flipped locally.
                        requestLiveRoomAnchorInfo();
                    } else {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getError_msg());
                    }

                    break;

            }
        }
    };

    /**
     * 进入直播间
     */
    private void requestLiveIn() {
        // The reply is dispatched to the handler under REQUEST_APP_LIVE_IN.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("live_id", liveId);
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.live-radio.example/api/app_live_in", paramsMap, InterfaceManager.REQUEST_APP_LIVE_IN);
    }

    /**
     * 获取主播信息
     */
    private void requestLiveRoomAnchorInfo() {
        // The path holds anchorUserid then user_id.
        InterfaceManager.executeHttpGetRequest(handler, "https://wx.live-radio.example/api/app_live_anchorbanner/" + anchorUserid + "/" + user_id, InterfaceManager.REQUEST_APP_LIVE_ROOM_ANCHOR_INFO);
    }

    /**
     * ---------直播间用户列表------------
     */
    private void requestLiveUserlist() {
        // The user list is fetched by liveId; it is refreshed on entry and on every enter or leave
        // notice from the group.
        InterfaceManager.executeHttpGetRequest(handler, "https://wx.live-radio.example/api/app_live_userlist/" + liveId, InterfaceManager.REQUEST_APP_LIVE_USER_LIST);
    }

    /**
     * 礼物打赏
     */
    private void requestLiveReward(int gift_id) {
        // Same authentication fields as entering, plus the chosen gift_id.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("live_id", liveId);
        paramsMap.put("gift_id", gift_id);

        InterfaceManager.executeHttpPostRequest(handler, "https://wx.live-radio.example/api/app_live_reward", paramsMap, InterfaceManager.REQUEST_APP_LIVE_REWARD);
    }

    /**
     * 退出直播间
     */
    private void requestLiveOut() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("live_id", liveId);
        InterfaceManager.executeHttpPostRequest(handler, "https://wx.live-radio.example/api/app_live_out", paramsMap, InterfaceManager.REQUEST_APP_LIVE_OUT);
    }

    private void requestFollow() {
        // The path holds anchorId then user_id; the reply is handled under REQUEST_APP_FOLLOW.
        InterfaceManager.executeHttpGetRequest(handler, "https://wx.live-radio.example/api/app_follow/" + "" + anchorId + "/" + user_id, InterfaceManager.REQUEST_APP_FOLLOW);
    }

    /**
     * Dispatches on the clicked view's id. Share and collect only show a placeholder toast.
     */
    @OnClick({R.id.live_user_avatar, R.id.tv_live_focus, R.id.iv_close, R.id.tv_content, R.id.live_share, R.id.live_collect, R.id.live_liwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The anchor ids passed on are whatever the replies have set so far.
            case R.id.live_user_avatar:
                //跳转主播个人中心
                startActivity(new Intent(activity, AnchorHomePageActivity.class)
                        .putExtra("anchor_user_id", anchorUserid)
                        .putExtra("anchor_id", anchorId)
                );
                break;
            case R.id.tv_live_focus:
                //关注直播间
                requestFollow();
                break;
            case R.id.iv_close:
                requestLiveOut();
                break;
            case R.id.tv_content:
                // A new dialog is made per tap and kept in the field, because dialogue() dismisses
                // this same instance when the text is sent.
                messageDialog = new SendLivingMessageDialog(this);
                messageDialog.setListener(this);
                messageDialog.show();
                break;
            case R.id.live_share:
                TXToastUtil.getInstatnce().showMessage("开发中");
                break;
            case R.id.live_collect:
                TXToastUtil.getInstatnce().showMessage("开发中");
                break;

            case R.id.live_liwu:
                // Kept in the field so startGiftAnimation and starGiftAnimation can dismiss the
                // picker after a gift is chosen.
                mGiftFragment = new GiftFragment();
                //礼物回调
                mGiftFragment.show(getSupportFragmentManager(), "DF");
                break;
        }
    }

    /**
     * @param gift_id   礼物id，为0时只播放动画不调用打赏接口
     * @param std       礼物名称
     * @param avatar    用户头像
     * @param user_name 用户名称
     *                  礼物动画
     */
    public void startGiftAnimation(int gift_id, String std, String avatar, String user_name) {

        // Picker-sent gifts close the picker here. For gifts received over IM the field may be
        // null, so the check skips the dismiss.
        if (mGiftFragment != null) {
            mGiftFragment.dismiss();
            mGiftFragment = null;
        }

        // Maps the gift's display name to a flash asset and an animation name. With no match and
        // no earlier gift, both stay null.
        if (std.equals("比心")) {
            flashName = "bixin";
            animName = "bixin";
        } else if (std.equals("飞吻")) {
            flashName = "feiwen";
            animName = "feiwen";
        } else if (std.equals("棒棒糖")) {
            flashName = "bangbangtang";
            animName = "bangbangtang";
        } else if (std.equals("扩音器")) {
            flashName = "kuoyingqi";
            animName = "kuoyingqi";
        } else if (std.equals("耳机")) {
            flashName = "erji";
            animName = "erji";
        } else if (std.equals("银话筒")) {
            flashName = "yinhuatong";
            animName = "yinhuatong";
        } else if (std.equals("金话筒")) {
            flashName = "jinhuatong";
            animName = "jinhuatong";
        } else if (std.equals("钻石话筒")) {
            flashName = "zuanshihuatong";
            animName = "zuashihuatong";
        }


        // Loads the asset from the "flashAnims" set and plays it once. The callback below replaces
        // any earlier one, showing the view on START and hiding it on STOP.
        mFlashView.reload(flashName, "flashAnims");
        mFlashView.play(animName, 1);
        mFlashView.setEventCallback(new FlashDataParser.IFlashViewEventCallback() {
            @Override
            public void onEvent(FlashDataParser.FlashViewEvent e, FlashDataParser.FlashViewEventData d) {

                //动画开始时显示，结束时隐藏
                MyLogger.i("setEventCallback", "e---" + e);
                if (e == FlashDataParser.FlashViewEvent.START) {
                    mFlashView.setVisibility(View.VISIBLE);

                } else if (e == FlashDataParser.FlashViewEvent.STOP) {
                    mFlashView.setVisibility(View.GONE);
                }
            }
        });
        // Local chat entry of type 1 whose content is the five-character prefix "赠送了一个" followed
        // by the gift name; onNewMessages strips that prefix.
        liveMessage = new LiveMessage();
        liveMessage.setAvatar(avatar);
        liveMessage.setUserName(user_name);
        liveMessage.setContent("赠送了一个" + std);
        liveMessage.setType(1);
        liveMessageAdapter.addData(liveMessage);
        // Scrolls to the last index, the entry just added.
        messageListView.smoothScrollToPosition(liveMessageAdapter.getData().size() - 1);
        // gift_id 0 marks a gift received from the group: only the animation and the local entry
        // happen. A non-zero id also posts the reward and broadcasts a type-1 message.
        if (gift_id != 0) {
            //礼物打赏接口
            requestLiveReward(gift_id);
            TXIMUtil.getInstatnce().sendMessageInLive(tim_group_id, "赠送了一个" + std, 1);
        }

    }

    /**
     * @param giftSendModel 发送的礼物
     */
    public void starGiftAnimation(GiftSendModel giftSendModel) {

        // Assumes the picker is open; this path is only for gifts sent from it.
        mGiftFragment.dismiss();
        LogUtils.i("delong", giftSendModel.getGiftCount() + "");

        switch (giftSendModel.getGift_id()) {
            case "8":
                break;
            case "13":
                break;
            default:
                break;
        }

        // Combo path: if layout 1 shows the same gift id and the new count exceeds its repeat
        // count, it adds repeats equal to the count rise since the layout started. Example:
        // started at 3, temp 3, new count 7, so repeat is set to 4, the shown model's count
        // becomes 7, and it returns.
        if (giftFrameLayout1.isShowing()) {
            GiftSendModel sendModel1 = giftFrameLayout1.getSendModel();
            if (sendModel1 != null && sendModel1.getGift_id().equals(giftSendModel.getGift_id())) {
                if (giftSendModel.getGiftCount() > giftFrameLayout1.getRepeatCount()) {
                    LogUtils.i("delong", giftSendModel.getGiftCount() + "------" +
                            mTempGiftSendModel1.getGiftCount());
                    giftFrameLayout1.setRepeatCount(giftSendModel.getGiftCount() - mTempGiftSendModel1.getGiftCount());
                    mGiftSendModel1.setGiftCount(giftSendModel.getGiftCount());
                    return;
                }
            }
        }
        // Same combo check for layout 2, measured against the count saved when layout 2 started.
        if (giftFrameLayout2.isShowing()) {
            GiftSendModel sendModel2 = giftFrameLayout2.getSendModel();
            if (sendModel2 != null && sendModel2.getGift_id().equals(giftSendModel.getGift_id())) {
                if (giftSendModel.getGiftCount() > giftFrameLayout2.getRepeatCount()) {
                    giftFrameLayout2.setRepeatCount(giftSendModel.getGiftCount() - mTempGiftSendModel2.getGiftCount());
                    mGiftSendModel2.setGiftCount(giftSendModel.getGiftCount());
                    return;
                }
            }
        }
        // Otherwise the first idle layout takes the gift, layout 1 first. The temp model saves the
        // starting count that later combos subtract.
        if (!giftFrameLayout1.isShowing()) {
            sendGiftAnimation1(giftFrameLayout1, giftSendModel);
            mGiftSendModel1 = giftSendModel;

            //获取新的礼物模型给临时礼物模型

            mTempGiftSendModel1 = new GiftSendModel(giftSendModel.getGiftCount());
            mTempGiftSendModel1.setGiftCount(giftSendModel.getGiftCount()); //保存最新的礼物数量
        } else
            //因为大礼物数量最多只能有两个
            if (!giftFrameLayout2.isShowing()) {
                //给临时模型赋值

                mTempGiftSendModel2 = new GiftSendModel(giftSendModel.getGiftCount());//保存最新的礼物数量
                mTempGiftSendModel2.setGiftCount(giftSendModel.getGiftCount());

                sendGiftAnimation2(giftFrameLayout2, giftSendModel);
                mGiftSendModel2 = giftSendModel;

            } else {
                // Both layouts busy: a queued entry with the same gift id gets its count
                // overwritten, otherwise the gift is appended. The end listeners consume the
                // queue.
                for (int i = 0; i < giftSendModelList.size(); i++) {
                    if (giftSendModelList.get(i).getGift_id().equals(giftSendModel.getGift_id())) {
                        giftSendModelList.get(i).setGiftCount(giftSendModel.getGiftCount());
                        return;
                    }
                }
                giftSendModelList.add(giftSendModel);
            }
    }


    private void sendGiftAnimation1(final GiftFrameLayout layout, GiftSendModel giftSendModel) {

        // When isActive is false nothing is shown and no end listener is attached.
        if (isActive) {
            layout.setModel(giftSendModel);
            //同一份礼物,显示上一个个数

            if (mGiftSendModel1 != null && mGiftSendModel1.getGift_id().equals(giftSendModel.getGift_id())) {

                // Same gift as slot 1's previous one: the star count continues from the previous
                // count + 1, and the repeats cover the rest. Example: previous 3, new 6 gives star
                // 4 and repeat 6 − 3 − 1 = 2; previous 5, new 3 gives −3, clamped to 0.
                if (giftSendModel.getGiftCount() > 1)
                    layout.setStarNum(mGiftSendModel1.getGiftCount() + 1);
                //连续送的个数
                int repeatCount = giftSendModel.getGiftCount() - mGiftSendModel1.getGiftCount() - 1;
                layout.setRepeatCount(repeatCount <= 0 ? 0 : repeatCount);
                animatorSet1 = layout.startAnimation();
            } else {
                layout.setStarNum(1);
                animatorSet1 = layout.startAnimation();
            }


            // On end, the last queued gift plays in the same layout, so the newest arrival is
            // served first.
            animatorSet1.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //显示队列中最后一个
                    //防止多个线程操作List出现问题
                    synchronized (giftSendModelList) {

                        if (giftSendModelList.size() > 0) {
                            sendGiftAnimation1(layout, giftSendModelList.get(giftSendModelList.size() - 1));
                            // mGiftSendModel1 is updated only after the recursive call, so that
                            // call compares against the gift that just finished.
                            mGiftSendModel1 = giftSendModelList.get(giftSendModelList.size() - 1);
                            //播放完毕后，删除这个新礼物
                            giftSendModelList.remove(giftSendModelList.size() - 1);
                        }
                    }

                }
            });
        }
    }

    private void sendGiftAnimation2(final GiftFrameLayout layout, GiftSendModel giftSendModel) {
        if (isActive) {
            layout.setModel(giftSendModel);
            // Continuation in slot 2 also requires equal user ids; otherwise counting restarts at
            // star 1.
            if (mGiftSendModel2 != null
                    && mGiftSendModel2.getGift_id().equals(giftSendModel.getGift_id())
                    && mGiftSendModel2.getUserId() == giftSendModel.getUserId()) {
                //同一个人赠送同一份礼物,显示上一个个数
                if (giftSendModel.getGiftCount() > 1)
                    layout.setStarNum(mGiftSendModel2.getGiftCount() + 1);
                //连续送的个数
                int repeatCount = giftSendModel.getGiftCount() - mGiftSendModel2.getGiftCount() - 1;
                layout.setRepeatCount(repeatCount <= 0 ? 0 : repeatCount);
                animatorSet2 = layout.startAnimation();
            } else {
                layout.setStarNum(1);
                animatorSet2 = layout.startAnimation();
            }
            // Same end-of-animation queue handling as slot 1, using slot 2's model.
            animatorSet2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //显示队列中最后一个
                    //防止多个线程操作List出现问题
                    synchronized (giftSendModelList) {
                        if (giftSendModelList.size() > 0) {
                            sendGiftAnimation2(layout, giftSendModelList.get(giftSendModelList.size() - 1));
                            mGiftSendModel2 = giftSendModelList.get(giftSendModelList.size() - 1);
                            giftSendModelList.remove(giftSendModelList.size() - 1);
                        }
                    }
                }
            });
        }
    }


    /**
     * Callback from SendLivingMessageDialog. It closes the dialog, restores the bottom bar, hides
     * the keyboard, broadcasts the text as type 0, and appends it locally with the current user's
     * avatar and nickname.
     */
    @Override
    public void dialogue(String content) {
        messageDialog.dismiss();
        liveBottomBtn.setVisibility(View.VISIBLE);
        hideKeyBroad();
        //发送弹幕
        TXIMUtil.getInstatnce().sendMessageInLive(tim_group_id, content, 0);
        liveMessage = new LiveMessage();
        liveMessage.setAvatar(Constants.userInfoBean.getAvatar());
        liveMessage.setUserName(Constants.userInfoBean.getNickname());
        liveMessage.setContent(content);
        liveMessage.setType(0);
        liveMessageAdapter.addData(liveMessage);
        messageListView.smoothScrollToPosition(liveMessageAdapter.getData().size() - 1);
    }

    /**
     * 收到新消息通知
     * 群组文本消息按json解析
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {//新消息回调
        // Only group conversations with a text first element are processed; each element's text is
        // parsed as a LiveMessage JSON object.
        MyLogger.i("im_sendMessage", "living---list--" + list.toString());
        try {
            for (TIMMessage timMessage : list) {
                if (timMessage.getConversation().getType() == TIMConversationType.Group) {
                    if (timMessage.getElement(0).getType() == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) timMessage.getElement(0);
                        //解析json
                        liveMessage = new Gson().fromJson(textElem.getText(), LiveMessage.class);
                        if (liveMessage.getType() == 0) {
                            //聊天消息
                            liveMessageAdapter.addData(liveMessage);
                            messageListView.smoothScrollToPosition(liveMessageAdapter.getData().size() - 1);
                        } else if (liveMessage.getType() == 1) {
                            //礼物消息
                            startGiftAnimation(0, liveMessage.getContent().substring(5, liveMessage.getContent().length()), liveMessage.getAvatar(), liveMessage.getUserName());
                        } else if (liveMessage.getType() == 2 || liveMessage.getType() == 3) {
                            //进入房间／退出房间消息
                            liveMessageAdapter.addData(liveMessage);
                            messageListView.smoothScrollToPosition(liveMessageAdapter.getData().size() - 1);
                            // Enter and leave notices also refresh the online-user list from the
                            // server.
                            requestLiveUserlist();
                        }

                    }

                }

            }
        } catch (Exception e) {
            // An exception stops processing of the rest of the batch and is only printed.
            // Returning false leaves the messages for other registered listeners.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                float dx = Math.abs(moveX - mLastX);
                float dy = Math.abs(moveY - mLastY);
                if (dy > dx) {
                    return super.dispatchTouchEvent(event);
                }

                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                float upDx = Math.abs(upX - mLastX);
                float upDy = Math.abs(upY - mLastY);
                //水平滑动超过100时，右滑隐藏、左滑显示
                if ((upDx > upDy) && (upDx > 100)) {
                    if (upX - mLastX > 0) {

                        liveViewflipper.setVisibility(View.GONE);


                    } else {
                        liveViewflipper.setVisibility(View.VISIBLE);
                    }
                    return super.dispatchTouchEvent(event);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回，相当于退出直播间
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the leave request, but super still runs, so default back handling
            // proceeds without waiting for the reply.
            requestLiveOut();
        }
        return super.onKeyDown(keyCode, event);
    }
}
