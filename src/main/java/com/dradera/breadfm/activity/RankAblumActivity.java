/*
 * Shows a ranking page in a WebView for the title and link passed in the intent, inside a
 * pull-to-refresh wrapper that either loads the link or swaps in a no-internet layout. Loading
 * starts from initView: initWebView sets up the view and then calls refreshWithPull, whose
 * listener waits one second, checks the network and loads the link. The page calls back through
 * the "android" bridge to open an album's detail screen. A network-status bus event re-runs the
 * same refresh.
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

public class RankAblumActivity extends BaseActivity {
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.webView)
    WebView webView;
    private String title = "";
    private String link = "";
    /**
     * Shows the activity's loading dialog while a page loads and dismisses it once loading
     * finishes. Any certificate error cancels the load.
     */
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            RankAblumActivity.this.loadingDialog.show();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page follows is loaded in this same WebView.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (RankAblumActivity.this.loadingDialog != null && RankAblumActivity.this.loadingDialog.isShowing()) {
                RankAblumActivity.this.loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    };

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
        this.title = getIntent().getStringExtra("title");
        this.link = getIntent().getStringExtra("link");
        this.tv_worksTitle.setText(this.title);
        this.ivDownLoad.setVisibility(View.GONE);
        initWebView(this);
    }

    @TargetApi(19)
    private void initWebView(Context context) {
        WebSettings mWebSettings = this.webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so each load goes to the network instead of the cache.
        mWebSettings.setCacheMode(2);
        this.webView.setWebViewClient(this.webClient);
        this.webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach JavaScriptinterface as window.android, so a page opens an album by
        // calling android.showalbum(...).
        this.webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // evaluateJavascript is API 19, so older devices fall back to loadUrl.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.webView.loadUrl("javascript:callJS()");
        } else {
            this.webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
        // Pulling by hand is turned off, so refreshes come only from refreshWithPull: once below
        // and again on each network event.
        this.refreshLayout.setPullRefreshEnabled(false);
        this.refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        this.refreshLayout.setRefreshProgressStyle(23);
        this.refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // When online, the web view is shown and the link reloaded. When
                            // offline, the web view is hidden and layout_no_internet is shown. The
                            // refresh is marked complete either way, and any exception is only
                            // logged.
                            if (NetworkUtils.isNetworkAvailable(RankAblumActivity.this.mContext)) {
                                RankAblumActivity.this.webView.setVisibility(View.VISIBLE);
                                RankAblumActivity.this.layout_no_internet.setVisibility(View.GONE);
                                RankAblumActivity.this.webView.loadUrl(RankAblumActivity.this.link);
                            } else {
                                RankAblumActivity.this.webView.setVisibility(View.GONE);
                                RankAblumActivity.this.layout_no_internet.setVisibility(View.VISIBLE);
                            }
                            RankAblumActivity.this.refreshLayout.setRefreshCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000L);
            }
        });
        // Fires the listener once, so the first load goes through the same network check as later
        // refreshes.
        this.refreshLayout.refreshWithPull();
    }

    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            this.context = c;
        }

        /**
         * Runs on the WebView's bridge thread when page JavaScript passes a JSON string. For
         * example, {"bid":"12","bname":"Top"} opens ProduceDetailActivity with the extras bid "12"
         * and bname "Top". If either key is missing or the text is not JSON, the JSONException is
         * logged and nothing opens.
         */
        @JavascriptInterface
        public void showalbum(String datas) {
            KLog.e("showalbum", "datas==" + datas);
            try {
                JSONObject json = new JSONObject(datas);
                String bid = json.getString("bid");
                String bname = json.getString("bname");
                Intent intent = new Intent(RankAblumActivity.this.mContext, ProduceDetailActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("bname", bname);
                RankAblumActivity.this.mContext.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any network_status event, whatever its text, re-runs the refresh, which reloads the page or
     * shows the offline layout.
     */
    @Subscribe(tags = {@Tag("network_status")})
    public void netWorkStatus(String status) {
        KLog.e("netWorkStatus", status);
        try {
            // The null check skips the refresh once the bound views have been cleared.
            if (this.webView != null) {
                this.refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                return;
            default:
                return;
        }
    }
}
