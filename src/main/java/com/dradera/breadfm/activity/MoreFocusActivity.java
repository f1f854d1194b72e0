/*
 * Lists the users that the cached user follows, in a recycler view with pull refresh and load-more
 * turned off. initView sets up the adapter over a list that the activity owns. initData then asks
 * the presenter for follow data only when a user is cached and shows the loading dialog while it
 * waits. The presenter reports back through CallBackListener: a success with follow data replaces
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
import com.dradera.breadfm.adapter.FocusAdapter;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.listener.CallBackListener;
import com.dradera.breadfm.presenter.HttpPresenter;
import com.dradera.breadfm.storage.impl.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

public class MoreFocusActivity extends BaseActivity<HttpPresenter> implements CallBackListener {
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private FocusAdapter adapter;

    /**
     * Shared with the adapter, so it is always changed in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<PersonalInfoBean.UserFollowBean.FollowsBean> followsBeans = new ArrayList<>();

    @Override
    protected HttpPresenter createPresenter() {
        return new HttpPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_more_focus;
    }

    @Override
    protected void initView() {
        tv_worksTitle.setText("更多关注");
        ivDownLoad.setVisibility(View.GONE);

        initRecyclerView();
    }

    @Override
    protected void initListener() {

    }

    private void initRecyclerView() {
        xrecyclerview.setPullRefreshEnabled(false);
        // Both off, so the list shows only the single batch fetched in initData.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FocusAdapter(this, followsBeans);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if(UserInfoCache.getUserInfoCache(mContext).getDataBean()!=null){
            // With no cached user no request is made and no dialog appears, so the list stays
            // empty.
            loadingDialog.show();
            mPresenter.getUserFollow(UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id(), 0, 4);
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
        // Dismissed before the type check, so any success callback closes the dialog even if the
        // payload is of another type.
        dismissDialog();
        if(object instanceof PersonalInfoBean.UserFollowBean){
            PersonalInfoBean.UserFollowBean userFollowBean=(PersonalInfoBean.UserFollowBean)object;
            // Clearing before adding replaces the rows, so a repeated response does not duplicate
            // them.
            followsBeans.clear();
            followsBeans.addAll(userFollowBean.getFollows());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        dismissDialog();
    }

    @Override
    public void onOver() {
        // Each of the three callbacks dismisses the dialog; the isShowing check makes repeated
        // dismissals harmless.
        dismissDialog();
    }

    private void dismissDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
