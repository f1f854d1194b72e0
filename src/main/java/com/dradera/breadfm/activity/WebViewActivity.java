/*
 * initView sets the title and configures the WebView, initData loads the URL, and onBackPressed
 * walks back through the page history before leaving the screen.
 */
package com.dradera.breadfm.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dradera.breadfm.R;

/**
 * Shows the web page of the "loadUrl" extra under the "title" extra; links open inside the page
 * and Back first goes back in the page's history.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_member_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBar)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webView);
        // Scripts and DOM storage are turned on so that pages relying on JavaScript or
        // localStorage work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // webView is assigned in initView, so this needs initView to have run first.
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
