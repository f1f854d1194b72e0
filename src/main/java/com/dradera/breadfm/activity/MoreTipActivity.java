/*
 * Lists the rewards tied to the cached user, in a recycler view with pull refresh and load-more
 * turned off. initView sets up the adapter over a list that the activity owns. initData asks the
 * presenter for reward data only when a user is cached and shows the loading dialog while it
 * waits. The presenter answers through CallBackListener: a success carrying reward data replaces
 * the list contents, and every callback closes the dialog.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.MoreTipAdapter;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.listener.CallBackListener;
import com.dradera.breadfm.presenter.HttpPresenter;
import com.dradera.breadfm.storage.impl.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

public class MoreTipActivity extends BaseActivity<HttpPresenter> implements CallBackListener {
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private MoreTipAdapter adapter;

    /**
     * Shared with the adapter, so it is only changed in place; a new list would not reach the
     * adapter.
     */
    private List<PersonalInfoBean.UserRewardBean.RewardsBean> rewardsBeans = new ArrayList<>();

    @Override
    protected HttpPresenter createPresenter() {
        return new HttpPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_more_tip;
    }

    @Override
    protected void initView() {
        tv_worksTitle.setText("更多打赏");
        ivDownLoad.setVisibility(View.GONE);

        initRecyclerView();
    }

    @Override
    protected void initListener() {

    }

    private void initRecyclerView() {
        xrecyclerview.setPullRefreshEnabled(false);
        // Both off, so the list holds only the single batch fetched in initData.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreTipAdapter(this, rewardsBeans);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if(UserInfoCache.getUserInfoCache(mContext).getDataBean()!=null){
            // With no cached user no request goes out and no dialog appears, so the list stays
            // empty.
            loadingDialog.show();
            mPresenter.getUserReward(UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id(), 0, 4);
        }
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onRequestSucess(Object object) {
        // Dismissed before the type check, so a success callback with any payload still closes the
        // dialog.
        dismissDialog();
        if(object instanceof PersonalInfoBean.UserRewardBean){
            PersonalInfoBean.UserRewardBean userRewardBean=(PersonalInfoBean.UserRewardBean)object;
            // Clearing before adding replaces the rows, so a repeated response does not duplicate
            // them.
            rewardsBeans.clear();
            rewardsBeans.addAll(userRewardBean.getRewards());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        dismissDialog();
    }

    @Override
    public void onOver() {
        // All three callbacks dismiss the dialog; the isShowing check makes repeated dismissals
        // harmless.
        dismissDialog();
    }

    private void dismissDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
