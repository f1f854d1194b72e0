/*
 * Reuses the anchor introduction layout: its title bar shows this page's title, and its
 * description text shows the app name and the installed version on two lines.
 */
package com.dradera.breadfm.activity;

import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.APPUtil;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // A borrowed layout, so the view ids used below must stay in
        // activity_anchor_introduction_layout.
        return R.layout.activity_anchor_introduction_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_anchor_description)).setText(
                getString(R.string.app_name) + "\n版本 " + APPUtil.getVersionName(this));
    }
}
