/*
 * Shows a ranking web page in a WebView and opens ProduceDetailActivity for the item the page
 * reports. initView takes the "title" and "link" intent extras, sets the header text and runs
 * initWebView. initWebView configures the WebView, registers a script bridge named "android",
 * installs a refresh listener and starts a refresh. A refresh waits one second, then loads link
 * when the network is up, or otherwise swaps the WebView for layout_no_internet. "network_status"
 * bus events repeat the refresh, and the page's showalbum call turns a JSON string into the next
 * screen.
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

// 打赏排行榜
public class RankRewardActivity extends BaseActivity {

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
     * Every connectivity event runs the refresh again, so the page reloads or the offline view
     * appears. The null check avoids work while the views are unbound, and any exception is just
     * printed.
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
        // Missing extras come back null and overwrite the empty-string defaults.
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
        // Caching is off, so each load is fetched from the network rather than served from a
        // stored copy.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Registered before any page is loaded, so the first page's scripts can already call
        // JavaScriptinterface as "android".
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        // Remote WebView debugging is enabled only when the app is debuggable and only on API 19
        // or later, where this static call exists.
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
        // The pull gesture is off, so a refresh starts only from the refreshWithPull calls here
        // and in netWorkStatus.
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {

            @Override
            public void onRefresh() {
                // The Handler uses the calling thread's looper and delays the check by 1000 ms.
                // setRefreshCompleted runs on both branches, so the header always stops
                // refreshing.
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
        // Nothing else loads link, so the first load depends on this call, which in turn needs the
        // listener set just above.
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
            // Shown at every page start, including link navigations, and closed again in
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
            // Dismiss is skipped when there is no dialog or it is no longer showing.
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
     * The annotated methods are callable from page scripts as android.<method>, and WebView
     * invokes them on a background thread rather than the UI thread.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void showalbum(String datas) { // 获取排行榜点击的专辑信息
            KLog.e("showalbum", "datas==" + datas);
            try {
                JSONObject jsonObject = new JSONObject(datas);
                String bid = jsonObject.getString("bid");
                String bname = jsonObject.getString("bname");
                Intent intent = new Intent(mContext, ProduceDetailActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("bname", bname);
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
