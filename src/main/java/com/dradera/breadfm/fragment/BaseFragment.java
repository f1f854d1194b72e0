/*
 * onCreateView inflates getLayoutId, registers on EventBus, binds views, then calls initView and
 * initData in that order, and onDestroyView undoes the registration and the binding. Subclasses
 * share the activity field and a Gson instance.
 */
package com.dradera.breadfm.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dradera.breadfm.utils.lib_mgson.MGson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the main-version fragments, the fragment twin of activity.BaseActivity: inflates
 * getLayoutId(), binds the views, registers on EventBus while the view exists, then runs
 * initView(view) and initData(); updateView() runs on every resume.
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;

    public Gson gson = MGson.newGson();

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved at attach so subclasses can use it as a Context in initView and initData, which
        // run later.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // EventBus refuses to register a class with no @Subscribe method, and the catch-all below
        // supplies one for subclasses that declare none.
        EventBus.getDefault().register(this);
        // Binding runs before initView, so views bound by annotation are ready there.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object messageEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onCreateView, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();//数据初始化

    /**
     * 更新界面
     */
    protected void updateView() {

    }
}
