/*
 * Shows a remote discover page in a WebView and lets that page open album details through a
 * JavaScript bridge. initView sets the title and calls initWebView, which configures the WebView
 * and a refresh listener and then starts a refresh from code. That listener waits a second, then
 * either loads foundUrl or swaps in the no-internet layout. webClient records each page start in
 * pageUrl, and the bridge's showalbum checks it so that only pages with the same scheme, host and
 * port as foundUrl can launch ProduceDetailActivity. Network-status bus events rerun the same
 * refresh, and the back key walks WebView history before letting the host handle it.
 */
package com.dradera.breadfm.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.base.BackHandledFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundFragment extends BackHandledFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;
    private String foundUrl = "http://wx.radio.example/discover";
    /**
     * Set by the first back press that has no WebView history left; it is only read and set in
     * onBackPressed.
     */
    private boolean hadIntercept;
    /**
     * Written in onPageStarted and read in showalbum, which the WebView calls on its own
     * background thread, hence volatile.
     */
    private volatile String pageUrl;

    private boolean isFoundPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri found = Uri.parse(foundUrl);
        return found.getScheme().equalsIgnoreCase(page.getScheme())
                && found.getHost().equalsIgnoreCase(page.getHost())
                && found.getPort() == page.getPort();
    }

    /**
     * The status text is only logged; any change reruns the refresh, whose listener checks the
     * live network state. The null check skips events that arrive while the views are not bound.
     */
    @Subscribe(tags = {@Tag("network_status")})
    public void netWorkStatus(String status) {
        KLog.e("netWorkStatus", status);
        try {
            if (null != webView) {
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("发现");
        initWebView(mContext);
    }


    /**
     * init webView and load url
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebView(Context context) {
        WebSettings settings = webView.getSettings();
        // JavaScript must stay on for page scripts to reach the bridge registered below.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes JavaScriptinterface to page scripts as the global object named android; its one
        // exposed method checks the current page before acting.
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        /** * API18以下，使用loadurl调用js方法。API18以上使用evaluateJavascript（）调用 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
        // Pulling by hand is off, so refreshes come only from the refreshWithPull calls here and
        // in netWorkStatus.
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark,
                android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // After one second the network is checked: when online, the WebView is shown and
                // foundUrl reloaded; when offline, the WebView is hidden behind
                // layout_no_internet. Either way the refresh is then marked complete.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                webView.loadUrl(foundUrl);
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
        // Starts the first load through the same listener, so the page appears only after the
        // one-second delay.
        refreshLayout.refreshWithPull();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * JS callback
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showalbum(String json) {
            // Ignores the call unless the last started page shares foundUrl's scheme, host and
            // port; a null pageUrl, before any page has started, also returns here.
            if (!isFoundPage(pageUrl)) {
                return;
            }
            try {
                // Expects a JSON object with fields bid and bname, e.g. {"bid":"12","bname":"x"}.
                // A missing key or bad JSON throws JSONException, which is only printed, so no
                // activity starts.
                JSONObject object = new JSONObject(json);
                String bid = object.getString("bid");
                String bname = object.getString("bname");
                Intent intent = new Intent(mContext, ProduceDetailActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("bname", bname);
                mContext.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before super so showalbum sees the new page's address as soon as it starts
            // loading.
            pageUrl = url;

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's history; returning true tells the host the press was
        // consumed.
        if (webView.canGoBack()) {//这里重写了回退键
            webView.goBack();//goBack()表示返回webView的上一页面
            return true;
        } else if (hadIntercept) {
            return false;
        }
        // With no history left, the first such press is swallowed and sets hadIntercept. Every
        // later one returns false so the host handles it, since nothing here clears the flag.
        hadIntercept = true;
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if the views were never bound or were already cleared; destroy releases
        // the WebView after the fragment's own teardown.
        if (null != webView) {
            webView.destroy();
        }
    }
}
