/*
 * Shows a ranking web page in a WebView and opens an anchor's home screen when the page reports a
 * tap. initView reads the "title" and "link" intent extras, fills the header and calls
 * initWebView. initWebView configures the WebView, exposes a bridge object to page scripts as
 * "android", registers a refresh listener and then triggers a refresh. Each refresh waits one
 * second, then either loads link or, when there is no network, hides the WebView and shows
 * layout_no_internet. A "network_status" bus event starts another refresh, and the page's
 * showanchor call parses JSON and starts AnchorHomeActivity.
 */
package com.dradera.breadfm.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.dradera.breadfm.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RankAnchorActivity extends BaseActivity {

    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;

    private String title = "";
    private String link = "";

    /**
     * Any connectivity event reruns the refresh path, so either the page reloads or the offline
     * layout appears. The webView check skips the work while the views are unbound, and any
     * exception is only printed.
     */
    @Subscribe(tags = {@Tag("network_status")})
    public void netWorkStatus(String status) {
        KLog.e("netWorkStatus", status);
        try {
            if (webView != null) {
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_home_rank;
    }

    @Override
    protected void initView() {
        // If an extra is missing, getStringExtra returns null, which replaces the empty-string
        // default.
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        tv_worksTitle.setText(title);
        ivDownLoad.setVisibility(View.GONE);
        initWebView(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebView(final Context context) {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // With caching off, every load goes to the network, so a refresh never shows a stored copy
        // of the page.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach JavaScriptinterface through the global name "android". It is
        // registered here, before any page is loaded, so the first page can already see it.
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        // Remote debugging of WebView contents is turned on only for debuggable builds, and only
        // from API 19, where this static call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // From API 19 up evaluateJavascript is used and its result is ignored. Lower levels fall
        // back to loading a javascript: URL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
        // With the pull gesture off, refreshes come only from the refreshWithPull calls in this
        // method and in netWorkStatus.
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {

            @Override
            public void onRefresh() {
                // The Handler binds to the looper of the calling thread and runs the check 1000 ms
                // later. setRefreshCompleted runs in both branches, so the header leaves its
                // refreshing state whether or not the page loads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                webView.loadUrl(link);
                            } else {
                                webView.setVisibility(View.GONE);
                                layout_no_internet.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.setRefreshCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
        // The link is loaded only inside the listener above. This call is what the first load
        // relies on, so the listener must be set before it.
        refreshLayout.refreshWithPull();
    }

    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap arg2) {
            // Shown at every page start, including navigations from links, and dismissed in
            // onPageFinished.
            loadingDialog.show();
            super.onPageStarted(webView, url, arg2);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The guard skips dismiss when no dialog exists or it is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    };

    /**
     * Page scripts call the annotated methods of this object as android.<method>. WebView runs
     * these calls on its own background thread, not the UI thread.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void showanchor(String datas) { // 获取排行榜点击的主播信息
            KLog.e("showanchor", "datas==" + datas);
            try {
                JSONObject jsonObject = new JSONObject(datas);
                String anchorid = jsonObject.getString("anchorid");
                String anchorname = jsonObject.getString("anchorname");
                KLog.e("showanchor", "主播id==" + anchorid + " 主播名称==" + anchorname);
                Intent intent = new Intent(mContext, AnchorHomeActivity.class);
                intent.putExtra("anchorid", anchorid);
                intent.putExtra("anchorname", anchorname);
                mContext.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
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
}
