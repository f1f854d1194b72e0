/*
 * Base class for the app's screens. onCreate sets up swipe-back, sets the content view from
 * getLayoutId, colours the status bar, registers with EventBus, binds views with ButterKnife, and
 * then calls initView and initData in that order, so both can use the bound fields. onResume
 * registers one network observer per instance and calls updateView. onDestroy unregisters EventBus
 * and the network observer and pauses Glide. requestPermission reports its result only through the
 * permissionSuccess and permissionFail hooks.
 */
package com.dradera.breadfm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.lib_mgson.MGson;
import com.dradera.breadfm.utils.netWorkStateUtils.NetChangeObserver;
import com.dradera.breadfm.utils.netWorkStateUtils.NetStateReceiver;
import com.dradera.breadfm.utils.netWorkStateUtils.NetUtils;
import com.dradera.breadfm.utils.permissions.OnPermissionCallback;
import com.dradera.breadfm.utils.permissions.XXPermissions;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AutoLayoutActivity implements BGASwipeBackHelper.Delegate{

	private static final String TAG = BaseActivity.class.getSimpleName();
	public Activity activity;
	/**
	 * 侧滑返回
	 */
	protected BGASwipeBackHelper mSwipeBackHelper;
	/**
	 * Becomes false only in onDestroy, so subclasses can check it before touching views from late
	 * callbacks.
	 */
	protected boolean isActive=true;

	public Gson gson = MGson.newGson();

	// 网络状态监听类
	protected NetChangeObserver mNetChangeObserver = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The swipe-back helper is built before super.onCreate and setContentView, so it is ready
		// when the content view is set.
		initSwipeBackFinish();
		super.onCreate(savedInstanceState);
		//设置Activity的主界面
		setContentView(getLayoutId());
		// Set before initView and initData, because subclasses use activity there for dialogs,
		// Glide and intents.
		activity = this;
		// Pairs with pauseRequests in onDestroy. Both act on the application-wide Glide requests,
		// so each new screen resumes what the last destroyed one paused.
		Glide.with(getApplicationContext()).resumeRequests();
		StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		StatusBarUtils.StatusBarLightMode(this);
		// EventBus fails to register a class that has no @Subscribe method, and
		// onRecvNativeMessage provides one for every subclass.
		EventBus.getDefault().register(this);
		// Must run before initView, which reads the view fields this fills.
		ButterKnife.bind(this);
		isActive =true;
		initView();
		initData();
	}

	/**
	 * Its parameter type is Object, so it receives every posted event on the main thread. It does
	 * nothing here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRecvNativeMessage(Object messageEvent) {
	}

	public void hideKeyBroad() {
		if (getCurrentFocus() != null&&getCurrentFocus().getWindowToken() !=null ) {
			InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
			manager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@Override
	protected void onStart() {
		MyLogger.i(TAG,"----onStart----");
		super.onStart();

	}
	@Override
	protected void onResume() {
		super.onResume();
		MyLogger.i("BaseActivity","getSimpleName---"+getClass().getSimpleName());
		updateView();
		// Called on every resume, but the null check in initNetChangeObserver means only one
		// observer is ever registered per activity.
		initNetChangeObserver();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	/**
	 * 网络状态监听类
	 */
	private void initNetChangeObserver() {
		// Makes registration happen once, even though onResume runs many times.
		if (mNetChangeObserver != null) {
			return;
		}
		mNetChangeObserver = new NetChangeObserver() {
			@Override
			public void onNetConnected(NetUtils.NetType type) {
				BaseActivity.this.onNetworkConnected(type);
			}

			@Override
			public void onNetDisConnect() {
				BaseActivity.this.onNetworkDisConnected();
			}
		};
		NetStateReceiver.registerObserver(mNetChangeObserver);
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		this.isActive=false;
		Glide.with(getApplicationContext()).pauseRequests();
		// Removes the observer added in onResume, so the receiver stops calling back into a
		// destroyed activity.
		NetStateReceiver.removeRegisterObserver(mNetChangeObserver);

		super.onDestroy();
	}

	protected abstract int getLayoutId();

	protected abstract void initView();
	
	protected abstract void initData();//数据初始化

	/**
	 * 更新界面
	 */
	protected void updateView() {

	}
	//设置网络连接情况

	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	protected void onNetworkDisConnected() {

	}

	/**
	 * 侧滑返回
	 */
	private void initSwipeBackFinish() {
		mSwipeBackHelper = new BGASwipeBackHelper(this, this);

		// 设置滑动返回是否可用
		mSwipeBackHelper.setSwipeBackEnable(true);
		// 设置是否仅仅跟踪左侧边缘的滑动返回
		mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
		// 设置是否是微信滑动返回样式
		mSwipeBackHelper.setIsWeChatStyle(true);
		// 设置阴影资源 id
		mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
		// 设置是否显示滑动返回的阴影效果
		mSwipeBackHelper.setIsNeedShowShadow(true);
		// 设置阴影区域的透明度是否根据滑动的距离渐变
		mSwipeBackHelper.setIsShadowAlphaGradient(true);
		// 设置触发释放后自动滑动返回的阈值
		mSwipeBackHelper.setSwipeBackThreshold(0.3f);
		// 设置底部导航条是否悬浮在内容上
		mSwipeBackHelper.setIsNavigationBarOverlap(false);
	}
	@Override
	public boolean isSupportSwipeBack() {
		return true;
	}

	@Override
	public void onSwipeBackLayoutSlide(float slideOffset) {

	}

	@Override
	public void onSwipeBackLayoutCancel() {

	}

	@Override
	public void onSwipeBackLayoutExecuted() {
		// Runs when a swipe passes the release threshold, and closes the screen through the
		// helper.
		mSwipeBackHelper.swipeBackward();
	}

	@Override
	public void onBackPressed() {
		// 正在滑动返回的时候取消返回按钮事件
		if (mSwipeBackHelper.isSliding()) {
			// A back press while a swipe is in progress is ignored, so the two do not close the
			// screen twice.
			return;
		}
		mSwipeBackHelper.backward();
	}

	//请求权限
	public void requestPermission(final String[] permissions) {
			// If every permission is already granted, permissionSuccess is called at once and the
			// user is not prompted.
			if(XXPermissions.isGrantedPermission(this, permissions)) {//已授权
				MyLogger.i("XXPermissions", "isGrantedPermission---全部含有所求权限");
				permissionSuccess();
			}else {//未授权
				XXPermissions.with(this)
						.permission(permissions) //支持单个或多个危险权限申请
						.request(new OnPermissionCallback() {
							@Override
							public void onGranted(List<String> permissions, boolean all) {
								MyLogger.i("XXPermissions", "onGranted---" + all + "\npermissions---" + JSON.toJSONString(permissions));
								// all is false when only some permissions were granted, and that
								// partial grant counts as failure.
								if(all) {//已授权
									permissionSuccess();
								}else {//未授权
									permissionFail();
								}
							}
							@Override
							public void onDenied(List<String> permissions, boolean never) {
								MyLogger.i("XXPermissions", "onDenied---" + never + "\npermissions---" + JSON.toJSONString(permissions));
								permissionFail();
							}
						});
			}

	}

	/**
	 * 申请权限成功
	 */
	public void permissionSuccess() {
	}

	/**
	 * 申请权限失败
	 */
	public void permissionFail() {
	}
}
