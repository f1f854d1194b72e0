/*
 * Shows the signed-in user's profile header above five tabbed pages. initData and each LoginEvent
 * call refreshUserInfo. When logged in, it POSTs the cached user id and token, and the handler
 * fills the avatar, name, VIP badge and profile from the reply; otherwise it resets the header to
 * a signed-out state. initView builds the tab pages, and clicks come in through onViewClicked and
 * open login or settings screens depending on login state.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.NewSettingActivity;
import com.dradera.breadfm.activity.SettingActivity;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.event.LoginEvent;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 *
 */
public class MineFragment extends BaseFragment {


    ImageView ivUserAvatar;
    TextView ivUserName;
    ImageView ivUserIdentification;
    TextView tvUserProfile;
    SlidingTabLayout slidingTab;
    ViewPager viewPager;

    /**
     * Pages are kept in the same order as mTitles; the pager adapter indexes both by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"钱包","订阅","下载","已购买","历史"};

    public static MineFragment getInstance() {
        MineFragment newFragment = new MineFragment();
        return newFragment;
    }

    /**
     * Filled from the token cache when logged in; these are the values requestUserInfo sends and
     * AppLog receives.
     */
    private String user_id = "0";
    private String apptoken="";
    /**
     * No-argument Handler, so replies are handled on the looper of the thread that built the
     * fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_USER:
                    MyLogger.i("REQUEST_FMAPP_USER", "response--" + response);
                    UserInfoData data = gson.fromJson(response, UserInfoData.class);
                    if(data.errorcode==200){
                        Glide.with(activity).
                                load(data.results.avatar).apply(GlideRequestOptions.getInstance().circleRequestOption()).
                                into(ivUserAvatar);
                        ivUserName.setText(data.results.nickname);
                        // Only is_vip equal to 1 shows the badge; any other value hides it.
                        if(data.results.is_vip==1){
                            ivUserIdentification.setVisibility(View.VISIBLE);
                        }else {
                            ivUserIdentification.setVisibility(View.GONE);
                        }
                        tvUserProfile.setText(data.results.profile);
                        // The profile line is hidden when empty, so the header does not keep a
                        // blank row.
                        if(!TextUtils.isEmpty(data.results.profile)){
                            tvUserProfile.setVisibility(View.VISIBLE);
                        }else {
                            tvUserProfile.setVisibility(View.GONE);
                        }

                        // AppLog gets the user id only after a successful reply, not on failure.
                        AppLog.setUserUniqueID(user_id);
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the main thread via EventBus whenever a LoginEvent is posted while this fragment is
     * registered; no data from the event is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(LoginEvent event) {
        if (event != null) {
            refreshUserInfo();
        }
    }

    @Override
    protected void initView(View containerView) {
        initTabLayout();

    }

    @Override
    protected void initData() {
        refreshUserInfo();
    }

    /**
     * The offscreen limit equals the page count, so all five pages stay alive once created and are
     * not rebuilt when swiping.
     */
    private void initTabLayout() {
        mFragments.add(new MyWalletFragment());
        mFragments.add(new MySubscribeFragment());
        mFragments.add(new BookCaseLoadFragment());
        mFragments.add(new MyBuyFragment());
        mFragments.add(ListenHistoryFragment.getInstance());
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTab.setViewPager(viewPager, mTitles);
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Reads both id and token from the cache on each call, so a fresh login is picked up;
     * logged-out users get the default avatar, the signed-out label and a hidden badge and
     * profile.
     */
    private void refreshUserInfo() {
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).
                    getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).
                    getDataBean().getApptoken();
            requestUserInfo();
        } else {
            ivUserAvatar.setImageResource(R.drawable.icon_user_avatar);
            ivUserName.setText("未登录");
            ivUserIdentification.setVisibility(View.GONE);
            tvUserProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog that the handler dismisses when the reply arrives.
     */
    private void requestUserInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        String url ="https://api.audioapp.example/api/fmapp_user";
        HttpManager.executeHttpPostRequest(handler, url, params, HttpManager.REQUEST_FMAPP_USER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private MyPagerAdapter mAdapter;

    /**
     * The avatar leads to LoginActivity when logged out and to SettingActivity when logged in; the
     * settings icon opens NewSettingActivity either way.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                if (!UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    startActivity(new Intent(activity, SettingActivity.class));
                }
                break;
            case R.id.iv_user_setting:
                //设置
                startActivity(new Intent(activity, NewSettingActivity.class));
                break;
        }
    }

    /**
     * Returns the prebuilt pages from mFragments instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }
}
