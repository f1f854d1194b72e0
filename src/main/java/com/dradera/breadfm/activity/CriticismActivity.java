/*
 * Shows the comment page for an album in a WebView. Its address is built from the album id passed
 * in the intent and the cached user id, or "0" when no user is cached. initView fills the header,
 * builds the URL and sets up the WebView and the pull-to-refresh container, and the first load
 * starts through a programmatic refresh rather than a direct loadUrl. Each refresh waits one
 * second, then either loads the page or shows a no-network layout, depending on connectivity. A
 * "network_status" bus event repeats the same refresh, and the loading dialog is shown on page
 * start and dismissed on page finish or destroy.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.utils.NetworkUtils;

public class CriticismActivity extends BaseActivity {

    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;

    /**
     * Default used in the URL when the cache holds no user data; initView overwrites it otherwise.
     */
    private String userId = "0";

    private String album_id;
    /**
     * Built once in initView and reused by every refresh, so later changes to userId or album_id
     * do not change the page that is loaded.
     */
    private String criticismUrl = "";

    @Subscribe(
                    tags = {
                                    @Tag("network_status")
                    }
    )
    public void netWorkStatus(String model) {
        KLog.e("netWorkStatus", model);
        try {
            if (webView != null) {
                //重新加载界面
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        tv_worksTitle.setText("评论");
        ivDownLoad.setVisibility(View.GONE);

        // When no user is cached, userId stays "0", so the URL still gets its final segment.
        if(UserInfoCache.getUserInfoCache(mContext).getDataBean()!=null){
            userId = UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id();
        }

        // If the extra is missing, string concatenation puts the text "null" into the URL.
        album_id = getIntent().getStringExtra("album_id");
        criticismUrl = "http://comments.example/bpcmt/" + album_id + "/" + userId;

        // Must follow the URL assignment, because initWebView ends with a refresh whose delayed
        // load reads criticismUrl.
        initWebView(mContext);
    }

    @SuppressLint("JavascriptInterface")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebView(Context context) {
        WebSettings webSetting = webView.getSettings();
        // 设置WebView是否支持使用JavaScript
        webSetting.setJavaScriptEnabled(true);

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 连接将被加载
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The object is exposed to page scripts under the name "android".
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");

        // 启动开发者调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 调用javascript的callJS()方法
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()"); // 老版本
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) { // 新版本
                }
            });
        }

        // Manual pulling is disabled, so refreshes come only from the refreshWithPull calls in
        // this class.
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark,
                        android.R.color.white);

        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh posts a new runnable, so the page or the no-network layout appears
                // one second after the refresh starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After each refresh exactly one of webView and layout_no_internet is
                            // visible; when offline, the previous page is hidden rather than
                            // cleared.
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                webView.loadUrl(criticismUrl);
                            } else {
                                webView.setVisibility(View.GONE);
                                layout_no_internet.setVisibility(View.VISIBLE);
                            }
                            // Reached on both branches, so the refresh indicator stops unless an
                            // earlier line throws.
                            refreshLayout.setRefreshCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
        // Starts the first load; otherwise the page stays empty until a network_status event
        // arrives.
        refreshLayout.refreshWithPull();
    }

    /**
     * Created as a field initializer during construction, before initView installs it; its
     * callbacks use loadingDialog from the base class.
     */
    WebViewClient webClient = new WebViewClient() {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown for every page start, including links followed inside the view, and closed
            // again in onPageFinished.
            loadingDialog.show();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                        String failingUrl) {
        }

        public void onPageFinished(WebView view, String url) {
            dismissDialog();
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }
    };

    /**
     * Holds only the context it was built with; this instance is what page scripts reach as
     * "android".
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }
    }

    /**
     * Checks for a null dialog and for one that is not showing, so onPageFinished and onDestroy
     * can both call it.
     */
    private void dismissDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only the back button is wired to this method; any other id does nothing.
     */
    @OnClick({R.id.ivLeft })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        // Dismissing after destroy keeps a dialog that is still showing from outliving the
        // activity.
        dismissDialog();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_criticism_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * No presenter is needed, because this screen gets its content only through the WebView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
