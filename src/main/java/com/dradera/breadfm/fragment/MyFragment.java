/*
 * Drives the "my" profile tab: it shows either a logged-out placeholder or the signed-in user's
 * profile, and switches between a listener layout and an anchor layout. Three HTTP requests (user
 * info, received reward total, version check) post their string replies to one Handler, which
 * parses them with Gson and updates the bound views. The user-info reply also writes to the shared
 * Constants fields (userInfoBean, isTypeAnchor, AnchorId) and posts an IsAnchorEvent so other
 * screens can follow the current mode. A LoginEvent arriving on the main thread either triggers a
 * fresh fetch or resets every view and shared field to the logged-out state. Clicks on the menu
 * rows open the matching screen, and most of them send a logged-out user to LoginActivity instead.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.TIMSDK.utils.TXIMUtil;
import com.dradera.breadfm.activity.AboutActivity;
import com.dradera.breadfm.activity.AnchorCertificateActivity;
import com.dradera.breadfm.activity.AnchorUserRewardActivity;
import com.dradera.breadfm.activity.DailySignInActivity;
import com.dradera.breadfm.activity.ExchangeMallActivity;
import com.dradera.breadfm.activity.FeedBackActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.MyEarningsActivity;
import com.dradera.breadfm.activity.MyGiftActivity;
import com.dradera.breadfm.activity.RechargeActivity;
import com.dradera.breadfm.activity.SettingActivity;
import com.dradera.breadfm.activity.UserDynamicActivity;
import com.dradera.breadfm.activity.UserFocusActivity;
import com.dradera.breadfm.activity.UserGroupActivity;
import com.dradera.breadfm.activity.UserMessageRemindActivity;
import com.dradera.breadfm.activity.UserRewardActivity;
import com.dradera.breadfm.activity.UserWorksActivity;
import com.dradera.breadfm.bean.AnchorReceiveFenbeiBean;
import com.dradera.breadfm.bean.CurrentUserInfoBean;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.IsAnchorEvent;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.versonUtils.VersonUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    /**
     * ButterKnife binds these views from fragment_my. The user-mode and anchor-mode groups below
     * are shown or hidden together by the user-info reply and by the logout reset, so each group
     * must keep being toggled as a set.
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.view_message)
    View viewMessage;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.ll_anchor_fanszan)
    LinearLayout llAnchorFanszan;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.view_fans_message)
    View viewFansMessage;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.layout_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.ll_user_group)
    LinearLayout llUserGroup;
    @BindView(R.id.ll_user_focus)
    LinearLayout llUserFocus;
    @BindView(R.id.ll_user_reward)
    LinearLayout llUserReward;
    @BindView(R.id.layout_user_mode)
    LinearLayout layoutUserMode;
    @BindView(R.id.layout_sign_in)
    LinearLayout layoutSignIn;
    @BindView(R.id.ll_my_gift)
    LinearLayout llMyGift;
    @BindView(R.id.layout_anchor_mode)
    LinearLayout layoutAnchorMode;
    @BindView(R.id.layout_my_works)
    LinearLayout layoutMyWorks;
    @BindView(R.id.layout_my_dynamic)
    LinearLayout layoutMyDynamic;
    @BindView(R.id.layout_my_shop)
    LinearLayout layoutMyShop;
    @BindView(R.id.rl_recharge_fenbei)
    RelativeLayout rlRechargeFenbei;
    @BindView(R.id.tv_fenbei)
    TextView tvFenbei;
    @BindView(R.id.rl_anchorCertificate)
    RelativeLayout rlAnchorCertificate;
    @BindView(R.id.rl_anchor_sign_in)
    RelativeLayout rlAnchorSignIn;
    @BindView(R.id.line_anchor_sign_in)
    View lineAnchorSignIn;
    @BindView(R.id.rl_anchor_gift)
    RelativeLayout rlAnchorGift;
    @BindView(R.id.line_anchor_gift)
    View lineAnchorGift;
    @BindView(R.id.rl_exchange_mall)
    RelativeLayout rlExchangeMall;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.ll_logOut)
    RelativeLayout ll_logOut;


    /**
     * Holds the last successful user-info reply, set in handleMessage. It stays null until that
     * reply arrives, which is why the settings click checks it for null before reading user_info.
     */
    private CurrentUserInfoBean userInfoBean;
    /**
     * Defaults to 0 until a user-info reply sets it, so before the first reply the reward row
     * opens the listener screen. The anchor check compares against 1, so any other value is
     * treated as a normal user.
     */
    private int is_anchor;//0代表普通用户模式  1代表主播模式

    /**
     * The layout this base fragment inflates and binds the fields above against.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. Only
     * LoginEvent is handled, and any other posted object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRecvNativeMessage(Object message) {
        if (message instanceof LoginEvent) {
            if (((LoginEvent) message).isLoginStatus()) {
                // On login, the whole profile is rebuilt from the server instead of from the
                // event.
                requestGetUserInfo();
            } else {
                // This logged-out reset mirrors the non-anchor branch in handleMessage and also
                // hides logout and blanks the shared anchor fields. Any view added to one path
                // must be added to the other, or it keeps stale state.
                imgAvatar.setImageResource(R.drawable.default_avatar);
                tvNickname.setText("未登录");
                tvProfile.setText("暂无个性签名");
                tvFenbei.setText("0.0");
                ivRecommend.setVisibility(View.VISIBLE);
                layoutUserMode.setVisibility(View.VISIBLE);
                llAnchorFanszan.setVisibility(View.GONE);
                layoutAnchorMode.setVisibility(View.GONE);
                rlAnchorSignIn.setVisibility(View.GONE);
                lineAnchorSignIn.setVisibility(View.GONE);
                rlAnchorGift.setVisibility(View.GONE);
                lineAnchorGift.setVisibility(View.GONE);
                ll_logOut.setVisibility(View.GONE);
                // Other subscribers learn the mode is back to normal before the shared flags are
                // cleared on the next two lines.
                EventBus.getDefault().post(new IsAnchorEvent(false));
                Constants.isTypeAnchor = false;
                Constants.AnchorId = "";
            }
        }
    }

    /**
     * Plain factory that takes no arguments, so nothing is passed through a Bundle.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Refreshes only when a login exists. For a logged-out user, the views keep whatever the
     * layout or the last reset left in them.
     */
    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            requestGetUserInfo();
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage, and with it every view update here, runs on that thread. Every reply is
     * routed by msg.what, which is the request code passed to InterfaceManager.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply dismisses the shared progress dialog. requestGetUserInfo starts two
            // requests under one dialog, so the dialog closes when the first of the two replies
            // arrives.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // The reply body is expected as a String in msg.obj, and each case parses it into its
            // own bean.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_VERSION_UPDATE://检测更新
                    MyLogger.i("REQUEST_APP_VERSION_UPDATE", "response--" + response);
                    VersonCodeBean versonCodeBean = new Gson().fromJson(response, VersonCodeBean.class);
                    // A dialog is shown only when all four checks pass. For example, with code
                    // 200, msg "found", a local version code of 12, a server version_no of 13 and
                    // remind 1, the dialog appears. With remind 0, or with version_no 12, nothing
                    // is shown and no toast appears either. Any reply that is not code 200 with
                    // msg "found" shows the latest-version toast.
                    if (versonCodeBean.getCode() == 200 && versonCodeBean.getMsg().equals("found")) {
                        int curVersonCode = APPUtil.getVersionCode(activity);
                        int version_no = versonCodeBean.getInfo().getVersion_no();
                        int remind = versonCodeBean.getInfo().getRemind();
                        if (version_no > curVersonCode && remind == 1) {
                            VersonUtils.getVersonUtils().showUpdateDialog(activity, versonCodeBean.getInfo());
                        }
                    } else {
                        TXToastUtil.getInstatnce().showMessage("当前最新版");
                    }
                    break;
                case InterfaceManager.REQUEST_APP_USER://获取用户信息
                    MyLogger.i("CurrentUserInfoBean", "response--" + response);
                    // The parsed reply is kept in the field so the settings and works clicks can
                    // read it later.
                    userInfoBean = new Gson().fromJson(response, CurrentUserInfoBean.class);
                    if (userInfoBean.getCode() == 200) {
                        // The user_info object is also published through Constants, where other
                        // screens can read it.
                        Constants.userInfoBean = userInfoBean.getUser_info();
                        // Glide loads the avatar URL asynchronously with the shared circle-crop
                        // options into the circular image view.
                        Glide.with(activity).load(userInfoBean.getUser_info().getAvatar())
                                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                                .into(imgAvatar);
                        // Empty or null nickname and profile values fall back to placeholder text,
                        // so the labels are never blank.
                        tvNickname.setText(TextUtils.isEmpty(userInfoBean.getUser_info().getNickname()) ? "暂无昵称" : userInfoBean.getUser_info().getNickname());
                        tvProfile.setText(TextUtils.isEmpty(userInfoBean.getUser_info().getProfile()) ? "暂无个性签名" : userInfoBean.getUser_info().getProfile());
                        tvFenbei.setText(userInfoBean.getUser_info().getFenbei());
                        // The logout row appears only after a successful fetch, and the logged-out
                        // reset hides it again.
                        ll_logOut.setVisibility(View.VISIBLE);
                        is_anchor = userInfoBean.getUser_info().getIs_anchor();//0代表普通用户模式  1代表主播模式
                        // Listeners are told the mode before the local views switch. isTypeAnchor
                        // and AnchorId are kept in step with this event for code that reads the
                        // flags instead.
                        EventBus.getDefault().post(new IsAnchorEvent(is_anchor == 1 ? true : false));
                        Constants.isTypeAnchor = is_anchor == 1;
                        Constants.AnchorId = userInfoBean.getUser_info().getAnchor_id();
                        // is_anchor 1 shows fan and reward counts plus the anchor rows and hides
                        // the recommend badge and user-mode group. Any other value does the
                        // reverse.
                        if (is_anchor == 1) {
                            ivRecommend.setVisibility(View.GONE);
                            layoutUserMode.setVisibility(View.GONE);
                            llAnchorFanszan.setVisibility(View.VISIBLE);
                            tvFansCount.setText(userInfoBean.getUser_info().getFans_num());
                            tvZanCount.setText(userInfoBean.getUser_info().getReward_num());
                            layoutAnchorMode.setVisibility(View.VISIBLE);
                            rlAnchorSignIn.setVisibility(View.VISIBLE);
                            lineAnchorSignIn.setVisibility(View.VISIBLE);
                            rlAnchorGift.setVisibility(View.VISIBLE);
                            lineAnchorGift.setVisibility(View.VISIBLE);
                        } else {
                            ivRecommend.setVisibility(View.VISIBLE);
                            layoutUserMode.setVisibility(View.VISIBLE);
                            llAnchorFanszan.setVisibility(View.GONE);
                            layoutAnchorMode.setVisibility(View.GONE);
                            rlAnchorSignIn.setVisibility(View.GONE);
                            lineAnchorSignIn.setVisibility(View.GONE);
                            rlAnchorGift.setVisibility(View.GONE);
                            lineAnchorGift.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-200 reply leaves the previous views as they were and only shows
                        // the server's error text.
                        TXToastUtil.getInstatnce().showMessage(userInfoBean.getError_msg());
                    }
                    break;
                // This reply comes from requestRewardfenbei, which every user-info request starts
                // too. Only a code 200 reply updates the reward count; other codes are dropped
                // without a message.
                case InterfaceManager.REQUEST_APP_MY_RECEIVE_REWARDFENBEI://主播获得分贝数量
                    MyLogger.i("REQUEST_APP_MY_RECEIVE_REWARDFENBEI", "response--" + response);
                    AnchorReceiveFenbeiBean anchorReceiveFenbeiBean = new Gson().fromJson(response, AnchorReceiveFenbeiBean.class);
                    if (anchorReceiveFenbeiBean.getCode() == 200) {
                        tvRewardCount.setText(anchorReceiveFenbeiBean.getTotalfenbei());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    /**
     * The userid is read from the cached login data, so this expects a login to exist, as
     * updateView and the login event ensure. The user id is appended as the last path segment of a
     * GET. The reward request is sent right after, so the two replies can reach the handler in
     * either order.
     */
    private void requestGetUserInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        InterfaceManager.executeHttpGetRequest(handler, "http://api.server.example/api/app_user/" + userId, InterfaceManager.REQUEST_APP_USER);
        requestRewardfenbei();
    }

    /**
     * Sends user_id and apptoken as POST form fields. No progress dialog is opened here, because
     * it shares the one opened by requestGetUserInfo.
     */
    private void requestRewardfenbei() {
        String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        String apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.server.example/api/app_my_receive_rewardfenbei", params, InterfaceManager.REQUEST_APP_MY_RECEIVE_REWARDFENBEI);
    }

    /**
     * The installed version code and the channel read from manifest meta-data become two path
     * segments of a GET. The server decides whether an update exists, and the handler compares the
     * numbers again before showing the dialog.
     */
    private void requestVersionUpdate() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        int curVersonCode = APPUtil.getVersionCode(activity);
        String channelNumber = ChannelUtil.getAppMetaData(activity, "UMENG_CHANNEL");
        MyLogger.i("quaryVersonCode", "curVersonCode==" + curVersonCode + " channelNumber==" + channelNumber);
        InterfaceManager.executeHttpGetRequest(handler, "http://api.server.example/api/app_versionupdate/" + curVersonCode + "/" + channelNumber, InterfaceManager.REQUEST_APP_VERSION_UPDATE);
    }

    /**
     * Each listed id routes here. Most rows open their screen only when logged in and otherwise
     * open LoginActivity. The update and about rows skip the login check, and the avatar acts only
     * when logged out.
     */
    @OnClick({R.id.tv_message, R.id.tv_setting, R.id.iv_avatar, R.id.iv_recommend, R.id.ll_user_group, R.id.ll_user_focus,
            R.id.ll_user_reward, R.id.layout_sign_in, R.id.ll_my_gift, R.id.layout_my_works, R.id.layout_my_dynamic, R.id.layout_my_shop,
            R.id.rl_recharge_fenbei, R.id.rl_anchorCertificate, R.id.rl_anchor_sign_in, R.id.rl_anchor_gift, R.id.rl_exchange_mall,
            R.id.rl_feed_back, R.id.rl_update, R.id.rl_about_us, R.id.ll_logOut, R.id.ll_reward_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message://消息
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(getActivity(), UserMessageRemindActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }

                break;
            case R.id.tv_setting://设置
                if (UIUtils.isLogin(activity)) {
                    // The putExtra call passes null if no user-info reply has arrived yet, so the
                    // settings screen can open before the profile has loaded.
                    startActivity(new Intent(activity, SettingActivity.class).putExtra("userInfoBean", userInfoBean == null ? null : userInfoBean.getUser_info()));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_reward_count://当前分贝
                if (UIUtils.isLogin(activity)) {
                    // Passes the anchor id from Constants, which the logged-out reset sets to ""
                    // and each user-info reply overwrites.
                    startActivity(new Intent(activity, MyEarningsActivity.class).putExtra("anchor_id", Constants.AnchorId));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_avatar://用户头像
                if (!UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.iv_recommend://主播推荐
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, AnchorCertificateActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_user_group://用户框
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, UserGroupActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_user_focus://用户关注
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, UserFocusActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_user_reward://用户打赏
                if (UIUtils.isLogin(activity)) {
                    // The same row leads to different reward screens depending on the mode from
                    // the last user-info reply.
                    if (is_anchor == 1) {
                        startActivity(new Intent(activity, AnchorUserRewardActivity.class));
                    } else {
                        startActivity(new Intent(activity, UserRewardActivity.class));
                    }
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.layout_sign_in://每日签到
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, DailySignInActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_my_gift://我的礼物
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, MyGiftActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.layout_my_works://我的作品
                if (UIUtils.isLogin(activity)) {
                    // The anchor id is read from the stored reply rather than from Constants, so
                    // this branch depends on userInfoBean having been filled.
                    startActivity(new Intent(activity, UserWorksActivity.class).putExtra("isAnchorCome", true).putExtra("anchorId", userInfoBean.getUser_info().getAnchor_id()));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.layout_my_dynamic://我的动态
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, UserDynamicActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.layout_my_shop://我的商店
                if (UIUtils.isLogin(activity)) {
                    // The shop row only shows a toast and opens no screen.
                    TXToastUtil.getInstatnce().showMessage("我的橱窗");
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_recharge_fenbei://充值分贝
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, RechargeActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_anchorCertificate://账号认证
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, AnchorCertificateActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_anchor_sign_in://主播签到
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, DailySignInActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_anchor_gift://主播礼物
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, MyGiftActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_exchange_mall://兑换中心
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, ExchangeMallActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_feed_back://意见反馈
                if (UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, FeedBackActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rl_update://检测更新
                // The version check runs without a login and shows its own progress dialog, which
                // the handler closes.
                requestVersionUpdate();
                break;
            case R.id.rl_about_us://关于我们
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.ll_logOut://退出登录
                logOut();
                break;
        }
    }

    /**
     * Clears the cached id and token first, then logs out of the instant messaging service, shows
     * a toast, and posts LoginEvent(false). That event reaches subscribers such as
     * onRecvNativeMessage, which resets the views. An exception at any step is only printed, and
     * the steps after it are skipped. For example, if the messaging logout throws, no toast
     * appears and no LoginEvent is posted, but the cached login is already gone.
     */
    public void logOut() {
        try {
            UseridTokenCache.getUseridTokenCache(activity).del();
            TXIMUtil.getInstatnce().logout();
            TXToastUtil.getInstatnce().showMessage("已退出登录");
            EventBus.getDefault().post(new LoginEvent(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
