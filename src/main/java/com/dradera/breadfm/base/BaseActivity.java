/*
 * Template activity: onCreate runs a fixed setup sequence and calls the subclass hooks. onDestroy
 * undoes that setup, unregistering from RxBus, detaching the presenter and releasing the view
 * bindings.
 */
package com.dradera.breadfm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.dradera.breadfm.bounced.RxDialogLoading;

/**
 * Base activity for a presenter of type T, the activity twin of base.BaseFragment: sets the
 * content view getRootViewId(), binds the views, registers on RxBus, then runs initView(),
 * initData() and initListener().
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T mPresenter;
    protected Context mContext;
    public RxDialogLoading loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The presenter is created before the init hooks run, so they can already use it.
        mPresenter = createPresenter();
        setContentView(getRootViewId());
        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new RxDialogLoading(mContext);
        // Registered before the init hooks, so events posted while they run can reach this
        // activity.
        RxBus.get().register(this);
        initView();
        initData();
        initListener();
    }

    protected abstract T createPresenter();

    protected abstract int getRootViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // createPresenter may return null for screens without one; detaching cancels its running
        // requests, so no result reaches a destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
