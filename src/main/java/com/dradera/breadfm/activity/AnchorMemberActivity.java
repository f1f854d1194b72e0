/*
 * Shows a team-member page in a WebView. initView sets a fixed title and sets up the WebView.
 * initData sends a GET request, and the handler loads the URL from the reply's pic field into the
 * WebView, but only when errorcode is 200.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ZhouJiaBanData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.DialogProgressHelper;

/**
 * 主播团队成员
 */

public class AnchorMemberActivity extends BaseActivity {

    TextView titleBar;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_member_layout;
    }


    @Override
    protected void initView() {
        // The title is a fixed string and does not come from the server reply.
        titleBar.setText("周家班成员");
        initWebViewSettings(webView);
    }

    @Override
    protected void initData() {
        requestSxjlZhoujiaban();
    }

    /**
     * Turns on JavaScript, DOM storage and database storage, with the database in the app-private
     * "cache" directory. Wide viewport with overview mode fits pages to the screen width, and
     * pinch zoom works while the on-screen zoom buttons stay hidden.
     */
    private void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);

        // 设置数据库缓存路径
        String dir = activity.getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 在联网时加载最新的内容，无网络自动加载缓存
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小

        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);//页面支持缩放：

        settings.setBuiltInZoomControls(true);//显示放大缩小，可手势缩放,需要与上面方法配合使用

        // 隐藏缩放工具
        settings.setDisplayZoomControls(false); // 不显示webview缩放按钮

        settings.setAppCacheEnabled(true); // 缓存；

        webView.requestFocus();
    }

    private void requestSxjlZhoujiaban() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        HttpManager.executeHttpGetRequest(handler, "http://app-server.example/api/sxjl_zhoujiaban", HttpManager.REQUEST_SXJL_ZHOUJIABAN);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Created on the main thread, so loadUrl runs on the thread that owns the WebView.
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {

                case HttpManager.REQUEST_SXJL_ZHOUJIABAN:
                    ZhouJiaBanData memberData = gson.fromJson(response, ZhouJiaBanData.class);
                    if (memberData.errorcode == 200) {
                        // The pic field is used as a page URL. On any other errorcode the WebView
                        // stays blank and the progress dialog is still dismissed.
                        webView.loadUrl(memberData.pic);
                    }
                    break;

            }
        }
    };

    /**
     * Only the back button is bound to this method.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
