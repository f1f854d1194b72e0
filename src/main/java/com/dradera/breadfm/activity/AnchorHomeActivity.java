/*
 * Shows one anchor's profile: a blurred header with the anchor's image, follower, fan and reward
 * counts, follow state, a list of their works, and a tip popup. initView reads the anchor id and
 * triggers a refresh. The refresh listener calls getAnchorInfo, which asks the presenter for the
 * anchor info and the reward list. Results arrive in onRequestSucess, which handles each one by
 * its runtime type. Following, tipping and a loginSuccess event all end in another
 * refreshWithPull, so the header is redrawn from a fresh response rather than patched locally.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.socks.library.KLog;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.bean.AnchorInfoBean.InfoBean;
import com.dradera.breadfm.EntityBean.RewardBean;
import com.dradera.breadfm.EntityBean.RewardListBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.ProduceListAdapter;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.bounced.popupWindow.SelectTipPopupWindow;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.listener.CallBackListener;
import com.dradera.breadfm.listener.OnItemClickListener;
import com.dradera.breadfm.listener.TipNumListener;
import com.dradera.breadfm.presenter.HttpPresenter;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the adapter's item click listener, the presenter's result callback and the tip popup's
 * amount listener.
 */
public class AnchorHomeActivity extends BaseActivity<HttpPresenter> implements OnItemClickListener ,CallBackListener ,TipNumListener{
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.layout_anchor_home)
    LinearLayout layout_anchor_home;
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.layout_bg)
    RelativeLayout layout_bg;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.image_avatar)
    ImageView image_avatar;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_author_follow)
    TextView tv_author_follow;
    @BindView(R.id.tv_author_fans)
    TextView tv_author_fans;
    @BindView(R.id.tv_author_reward)
    TextView tv_author_reward;
    @BindView(R.id.tv_author_description)
    TextView tv_author_description;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_more)
    TextView tv_more;

    private ProduceListAdapter adapter;
    /**
     * The adapter is given this same instance, so it is refilled in place with clear and addAll
     * rather than replaced.
     */
    private List<InfoBean.BookListBean> bookListBeans = new ArrayList<InfoBean.BookListBean>();
    /**
     * Mirrors is_follow from the latest info response and is only updated there, so during a
     * follow request it still holds the state from before the toggle.
     */
    private boolean isFollow=false;
    private int anchorid;
    private String anchorname="";
    /**
     * Stays "0" until a cached user is found; it is sent with the info, follow and reward
     * requests.
     */
    private String userId="0";
    private InfoBean infoBean;
    /**
     * The same instance is handed to every tip popup; it stays empty until a List result arrives.
     */
    private List<RewardListBean> rewardListBeans=new ArrayList<RewardListBean>();
    /**
     * Holds the amount from the last onTipNum, and the success toast reports it.
     */
    private int decibelNum=1;//打赏分贝数
    private SelectTipPopupWindow tipPopupWindow;

    @Override
    protected HttpPresenter createPresenter() {
        return new HttpPresenter(this);
    }

    /**
     * Runs when a loginSuccess event is posted. It picks up the new user id and reloads, so the
     * follow state reflects the logged-in user.
     */
    @Subscribe(tags = {@Tag("loginSuccess")})
    public void isLoginSuccess(String msg) {
        if("loginSuccess".equals(msg)){
            if(UserInfoCache.getUserInfoCache(this).getDataBean()!=null){
                userId=UserInfoCache.getUserInfoCache(this).getDataBean().getUser_id();
            }
            refreshLayout.refreshWithPull();
        }
    }

    @Override
    protected void initView() {
        tv_worksTitle.setText("主播");
        ivDownLoad.setVisibility(View.GONE);
        if(UserInfoCache.getUserInfoCache(this).getDataBean()!=null){
            userId=UserInfoCache.getUserInfoCache(this).getDataBean().getUser_id();
        }
        // The caller must pass "anchorid" as a decimal string, e.g. "42" becomes 42.
        anchorid = Integer.parseInt(getIntent().getStringExtra("anchorid"));
        KLog.e("userId=="+userId+" anchorid=="+anchorid);
        initRecyclerView();
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent,R.color.dark,android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before requesting, then marks the refresh complete right after
                // sending the requests, not when their responses arrive.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        getAnchorInfo();
                        refreshLayout.setRefreshCompleted();
                    }
                }, 1000);
            }
        });
        //一进来就获取一次网络，界面控件根据从网络中拿到的数据进行设置
        refreshLayout.refreshWithPull();
    }

    private void getAnchorInfo() {
        // When not logged in, no request is sent and the login screen opens instead; the
        // loginSuccess event later triggers the reload.
        if(!UIUtils.isLogin(mContext)){
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            // Both requests share one dialog, and whichever callback arrives first (success, error
            // or over) dismisses it.
            loadingDialog.show();
            mPresenter.getAnchorInfo(anchorid,userId);
            mPresenter.getRewardList();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_anchor_home;
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProduceListAdapter(this, bookListBeans);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {

    }


    private void setAuthorInfo() {
        // Requires infoBean to be set, so it is only called right after an info response assigns
        // it.
        ShowImageUtils.showImageViewBlur(FMApplication.getContext(), R.mipmap.mine_head_bg, infoBean.getAnchor_img(),layout_bg);
        ShowImageUtils.showImageViewToCircle(infoBean.getAnchor_img(), image_avatar);
        tv_author_name.setText(infoBean.getAnchor_name());
        tv_author_follow.setText("关注 | "+infoBean.getFollow());
        tv_author_fans.setText("粉丝 | "+infoBean.getFans());
        tv_author_reward.setText("话筒 | "+infoBean.getReward());
        // An is_follow value of 0 means not followed; any other value is shown as followed.
        if(infoBean.getIs_follow()==0){//未关注
            tv_focus.setText("关注");
            isFollow=false;
        }else {//已经关注
            tv_focus.setText("已关注");
            isFollow=true;
        }
        // The "more" label needs strictly more than three books, e.g. 4 shows it and 3 hides it.
        if(bookListBeans!=null&&bookListBeans.size()>3){
            tv_more.setVisibility(View.VISIBLE);
        }else {
            tv_more.setVisibility(View.GONE);
        }
        tv_author_description.setText(infoBean.getAnchor_description());
    }

    @OnClick({R.id.ivLeft, R.id.tv_focus, R.id.tv_tip})
    public void onViewClicked(View view) {
        // ivLeft closes the screen, tv_focus toggles the follow state and tv_tip opens the reward
        // popup.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_focus://关注
                if(!UIUtils.isLogin(this)){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    // The same call is used to follow and to unfollow; the String branch of
                    // onRequestSucess reports the outcome.
                    mPresenter.changeAnchorFollowStatus(anchorid,userId);
                }
                break;
            case R.id.tv_tip:
                showTipWindow();
                break;
        }
    }

    private void showTipWindow() {
        // A new popup is built on every tap from the shared reward list, so opening it before the
        // list loads shows an empty or earlier list.
        tipPopupWindow=new SelectTipPopupWindow(this,rewardListBeans);
        tipPopupWindow.showAtLocation(layout_anchor_home, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        // onTipNum later dismisses the popup through the tipPopupWindow field, which holds the
        // most recently opened popup.
        tipPopupWindow.setTipNumListener(this);
    }

    @Override
    public void onRequestSucess(Object object) {
        // Results are told apart only by runtime type, so the info, follow, reward-list and tip
        // responses must each arrive as a distinct type.
        dismissDialog();
        if(object instanceof AnchorInfoBean){
            AnchorInfoBean infoBeen= (AnchorInfoBean) object;
            KLog.e("AnchorInfoBean", JSON.toJSONString(infoBeen));
            infoBean=infoBeen.getInfo();
            setAuthorInfo();
            bookListBeans.clear();
            bookListBeans.addAll(infoBean.getBook_list());
            adapter.notifyDataSetChanged();
        } else if(object instanceof String){
            // isFollow still holds the state from before the toggle, so false means the anchor was
            // just followed. The refresh then reloads the label and counts.
            if(!isFollow){//关注成功
                UIUtils.showToast("关注成功");
            }else {
                UIUtils.showToast("取消关注");
            }
            refreshLayout.refreshWithPull();
            // Notifies other screens subscribed to this tag that follow or tip data changed.
            RxBus.get().post("refresh_personal_center", new Object());
        }else if(object instanceof List){
            rewardListBeans.clear();
            // Any List result is treated as the reward list, and the cast to its element type is
            // unchecked.
            rewardListBeans.addAll((Collection<? extends RewardListBean>) object);
        }else if(object instanceof RewardBean){
            RewardBean bean= (RewardBean) object;
            // Code 200 means the tip succeeded, e.g. tipping 5 shows a total of 5. Code 103 shows
            // the server's message, and any other code shows nothing.
            if(bean.getCode()==200){//打赏成功
                refreshLayout.refreshWithPull();
                UIUtils.showToast("打赏成功,共"+decibelNum+"话筒");
                RxBus.get().post("refresh_personal_center", new Object());
            }else if(bean.getCode()==103){//打赏失败
                UIUtils.showToast(bean.getError_msg());
            }
        }
    }

    @Override
    public void onError(String error) {
        dismissDialog();
    }

    @Override
    public void onOver() {
        dismissDialog();
    }
    private void dismissDialog() {
        // The check allows several callbacks to call this without error once the dialog is already
        // gone.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent(this,ProduceDetailActivity.class);
        // The book id is passed as a string, e.g. 7 becomes "7".
        intent.putExtra("bid",bookListBeans.get(position).getBook_id()+"");
        intent.putExtra("bname",bookListBeans.get(position).getBook_name());
        startActivity(intent);
    }

    @Override
    public void onTipNum(int decibelNum) {
        this.decibelNum=decibelNum;
        // The reward request is sent only when a cached user exists, but the popup is dismissed
        // either way.
        if(UserInfoCache.getUserInfoCache(mContext).getDataBean()!=null){
            mPresenter.reward(userId,decibelNum,anchorid,UIUtils.getToken());
        }
        tipPopupWindow.dismiss();
    }
}
