/*
 * Shows a tag page in a WebView and turns the page's tag taps into an album screen. initView sets
 * up the WebView with a client that keeps same-host links inside it and sends other links to an
 * ACTION_VIEW intent, plus a JavaScript bridge named android whose showtaglist call opens
 * LableAlbumActivity. Pages are loaded only through the pull-scroll layout's refresh listener:
 * each refresh waits one second, then either loads the tag URL or swaps in the offline layout. A
 * network_status bus event runs the same refresh path, and the WebView is destroyed along with the
 * fragment.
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LableAlbumActivity;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLabelFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView       webView;
    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;

    /**
     * Shared instance handed out by getInstance; volatile so that a thread reading it outside the
     * lock sees a fully built fragment.
     */
    private static volatile HomeLabelFragment instance = null;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, so every later
     * call returns the same fragment without synchronizing.
     */
    public static HomeLabelFragment getInstance() {
        if (instance == null) {
            synchronized (HomeLabelFragment.class) {
                if (instance == null) {
                    instance = new HomeLabelFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Loaded on every refresh that finds a network, and also the reference host that isHomeUrl
     * compares link hosts against.
     */
    private String homeLabelUrl = "https://wx.audio.example/tags";

    /**
     * Called for each network_status event; the string is only logged, and any change starts a
     * refresh that reloads the page or shows the offline layout. The null check skips events that
     * arrive before the views are bound.
     */
    @Subscribe(tags = {@Tag("network_status")})
    public void netWorkStatus(String networks) {
        KLog.e("netWorkStatus", networks);
        try {
            if (webView != null) {
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_home_label;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the page logic lives in the WebView and its bridge.
        return null;
    }

    @Override
    protected void initView() {
        initWebView(mContext);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWebView(Context context) {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webClient);//处理网页的点击事件，站内链接不会调起浏览器
        webView.setWebChromeClient(new WebChromeClient());//弹出对话框等操作
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");//统一都使用android
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//调试 webView
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Below API 19 the script runs through a javascript: URL; from 19 on evaluateJavascript is
        // used and its result is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R
                .color.white);//设置下拉刷新的颜色
        refreshLayout.setRefreshProgressStyle(23);
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // The Runnable is posted to the looper of the thread that called onRefresh and
                // runs 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // The network is checked when the delayed task runs, not when the
                            // refresh starts, so the view that is shown matches the current state.
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                webView.loadUrl(homeLabelUrl);
                            } else {
                                webView.setVisibility(View.GONE);
                                layout_no_internet.setVisibility(View.VISIBLE);
                            }
                            // Reached on both branches, so the refresh is closed out whether the
                            // page loads or the offline view is shown.
                            refreshLayout.setRefreshCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
        refreshLayout.refreshWithPull();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is released after the fragment's own teardown; the null check covers a
        // fragment whose views were never bound.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Compares only hosts, ignoring letter case, so any path on the tag page's host counts as
     * home. A URL with no host gives null here and is treated as outside.
     */
    private boolean isHomeUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(homeLabelUrl).getHost());
    }

    // 新视图载入事件
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();//证书校验失败时不加载页面
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Links to other hosts open through the system ACTION_VIEW intent; if no activity can
            // handle it, the exception is logged and the link is still consumed by returning true.
            if (!isHomeUrl(s)) {
                try {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            webView.loadUrl(s);
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    };

    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            this.context = c;
        }

        @JavascriptInterface
        public void showtaglist(String data) {
            KLog.e("showtaglist","datas=="+data);
            try {
                // Expects a JSON object with bid and bname, e.g. {"bid":"12","bname":"Jazz"} opens
                // the album screen with tagId 12 and tagTitle Jazz. A missing key throws
                // JSONException, which is logged, and no screen opens.
                JSONObject jsonObject = new JSONObject(data);
                String id = jsonObject.getString("bid");
                String bname = jsonObject.getString("bname");
                KLog.e("showtaglist","标签id=="+id+" 标签名称=="+bname);
                // The intent is built from the fragment's mContext, not from this bridge's context
                // field.
                Intent intent = new Intent(mContext, LableAlbumActivity.class);
                intent.putExtra("tagId", Integer.parseInt(id));
                intent.putExtra("tagTitle", bname);
                mContext.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
