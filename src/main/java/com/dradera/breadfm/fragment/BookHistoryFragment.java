/*
 * Shows the user's play history as a web page inside a refresh scroll view, and lets the page open
 * an album detail screen through a JavaScript bridge. setWebView builds the page URL from the
 * cached user id and then sets up the WebView and the refresh layout. It runs from initView and
 * again on each "loginSuccess" event, so the URL follows the logged-in user. Every page load goes
 * through the refresh listener: refreshWithPull fires it, and after one second it either loads the
 * URL or shows the no-internet layout. "network_status" events start that refresh again, and the
 * page calls android.showalbum to open ProduceDetailActivity.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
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
import com.dradera.breadfm.activity.ProduceDetailActivity;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.customView.scrollView.PullScrollView;
import com.dradera.breadfm.storage.impl.UserInfoCache;
import com.dradera.breadfm.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放历史
 */

public class BookHistoryFragment extends BaseFragment {

    /**
     * These three views are filled and cleared together by the generated view binder.
     */
    @BindView(R.id.refresh_layout)
    PullScrollView refreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_no_internet)
    RelativeLayout layout_no_internet;


    private static BookHistoryFragment instance;
    /**
     * Starts as "0" and keeps its last value whenever no user data is cached.
     */
    private String userId = "0";
    private String bookHistoryUrl = "";

    /**
     * Rebuilds the URL with the new user id and sets the WebView up again, which starts a fresh
     * load.
     */
    @Subscribe(tags = {@Tag("loginSuccess")})
    public void isLoginSuccess(String isSuccess) {
        KLog.e("isLoginSuccess", isSuccess);
        setWebView();
    }

    @Subscribe(tags = {@Tag("network_status")})
    public void netWorkStatus(String statue) {
        KLog.e("netWorkStatus", statue);
        // The unbinder clears webView and refreshLayout together, so a non-null webView means
        // refreshLayout is usable too; any other failure is only logged.
        try {
            if (webView != null) {
                refreshLayout.refreshWithPull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lazily creates one shared fragment, checking for null again under the class lock so racing
     * callers get the same instance.
     */
    public static BookHistoryFragment getInstance() {
        if (instance == null) {
            synchronized (BookHistoryFragment.class) {
                if (instance == null) {
                    instance = new BookHistoryFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        setWebView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_book_history;
    }

    @Override
    protected void loadData() {

    }


    private void setWebView() {
        // With no cached data bean, userId is not touched, so the previous id, or "0" at first, is
        // used.
        if (UserInfoCache.getUserInfoCache(mContext).getDataBean() != null) {
            userId = UserInfoCache.getUserInfoCache(mContext).getDataBean().getUser_id();
        }
        // The URL is the fixed history path followed by the id, so a user id of "12" ends the URL
        // in "/history/12".
        bookHistoryUrl = "http://wx.bookapp.example/history/" + userId;
        initWebView(mContext);
    }


    /**
     * The annotation lets API-19 calls compile here; the SDK_INT checks below keep them from
     * running on older devices.
     */
    @TargetApi(19)
    private void initWebView(Context context) {

        //步骤2.1：获取WebSettings实例
        WebSettings settings = webView.getSettings();
        //步骤2.2：设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        //步骤2.6：设置不用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //步骤3：设置Web视图
        webView.setWebViewClient(webClient);
        // A plain WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient());
        //步骤2.3：javaScriptinterface为Javascript脚本能够调用的交互接口
        JavaScriptinterface javaScriptinterface = new JavaScriptinterface(context);
        // Exposes the bridge to page scripts under the name "android", so the page calls
        // android.showalbum(...).
        webView.addJavascriptInterface(javaScriptinterface, "android");
        // KITKAT is API 19, the level where these debugging and evaluateJavascript calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Older devices run the script through a javascript: URL; newer ones use
        // evaluateJavascript, whose result is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
        //步骤4：访问主页
        refreshLayout.setPullRefreshEnabled(false);
        refreshLayout.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        refreshLayout.setRefreshProgressStyle(23);
        // The refresh decides between page and no-internet screen after a 1000 ms delay and ends
        // the refresh in both branches. Errors, such as views cleared before the delay ran out,
        // are caught and logged.
        refreshLayout.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (NetworkUtils.isNetworkAvailable(mContext)) {
                                webView.setVisibility(View.VISIBLE);
                                layout_no_internet.setVisibility(View.GONE);
                                //进行网络请求
                                webView.loadUrl(bookHistoryUrl);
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
        // Starts the first load through the refresh listener above.
        refreshLayout.refreshWithPull();
        setOnTouchListener();
    }

    /**
     * Created with the fragment itself, so it exists before initWebView installs it.
     */
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Load errors are ignored; the no-internet layout depends only on the network check made
        // before loading.
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView instead of leaving the app.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    };


    /**
     * On down, the WebView claims the gesture from its parent. On move, it keeps the gesture for
     * mostly sideways drags and hands mostly vertical ones back to the parent. For example, 30 px
     * across and 10 down keeps it, while 5 across and 20 down releases it. Returning false lets
     * the WebView still handle every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setOnTouchListener() {
        webView.setOnTouchListener(new View.OnTouchListener() {

            private float starty;
            private float startx;
            private float offsetx;
            private float offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求父控件不要拦截事件，触摸事件可以交给子控件处理
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void showalbum(String datas) {
            KLog.e("showalbum", "datas==" + datas);
            try {
                // Expects a JSON object with "bid" and "bname". Bad JSON or a missing key throws
                // JSONException, which is logged, and no screen opens.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if the views were already unbound, so destroy runs only on a bound
        // WebView.
        if (webView != null) {
            webView.destroy();
        }
    }
}
