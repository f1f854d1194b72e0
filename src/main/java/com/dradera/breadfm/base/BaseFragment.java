/*
 * Base class for support-library fragments that drive a presenter. onCreate builds the presenter
 * and a main-thread Handler and registers with RxBus. onCreateView inflates and binds the layout
 * only once, then runs initView, initData and initListener in that order; later calls return the
 * cached root view. onDestroy reverses the RxBus registration, detaches the presenter and releases
 * the view bindings. It also provides helpers for EventBus registration, a reusable progress
 * dialog and starting activities, and forwards permission and activity results.
 */
package com.dradera.breadfm.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bounced.RxDialogLoading;
import com.dradera.breadfm.tools.PermissionReq;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected T mPresenter;
    private View rootView;
    protected Context mContext;
    protected Handler handler;
    private ProgressDialog progressDialog;
    public RxDialogLoading loadingDialog;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter, handler and RxBus registration are set up before super.onCreate runs; the
        // RxBus registration is undone in onDestroy.
        mPresenter = createPresenter();
        handler = new Handler(Looper.getMainLooper());
        RxBus.get().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen only while no view is cached, so the init hooks run once
        // per fragment instance, not each time the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(getRootViewId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // mContext is assigned in onAttach, which runs before onCreateView, so the loading
            // dialog receives the attached context.
            loadingDialog = new RxDialogLoading(mContext);
            initView();
            initData();
            initListener();
        } else {
            // A cached view may still belong to the previous container, and a View can have only
            // one parent, so it is detached before being returned for re-adding.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected abstract T createPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract int getRootViewId();

    public boolean isEventBusRegisted(Object subscribed) {
        return EventBus.getDefault().isRegistered(subscribed);
    }

    /**
     * greenrobot EventBus rejects registering the same subscriber twice, so registration is
     * skipped when already registered; unregister is guarded the same way.
     */
    public void registerEventBus(Object subscribed) {
        if (!isEventBusRegisted(subscribed)) {
            EventBus.getDefault().register(subscribed);
        }
    }

    public void unregisterEventBus(Object subscribed) {
        if (isEventBusRegisted(subscribed)) {
            EventBus.getDefault().unregister(subscribed);
        }
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        showProgress(getString(R.string.loading));
    }

    /**
     * The dialog is created lazily and then reused; later calls only swap the message, and show()
     * is skipped while visible so calls don't stack. Because it is non-cancelable, back cannot
     * close it and cancelProgress must be called.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    public void cancelProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static void skipActivity(Context context, Class<?> tClass) {
        Intent intent = new Intent(context, tClass);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionReq so permission requests made through it from this
        // fragment receive their callbacks.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // The cached root view is dropped here rather than in onDestroyView, so it survives view
        // recreation until the fragment itself is destroyed.
        rootView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets Umeng share and authorization flows started from this
        // fragment deliver their results.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
