/*
 * Shows a title and a body text that the starting intent passes as the "title" and "content"
 * extras; the screen has no other interaction.
 */
package com.dradera.breadfm.activity;

import android.widget.TextView;

import com.dradera.breadfm.R;

import butterknife.BindView;

public class RulesActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TextView titleBar;
    @BindView(R.id.tv_rules_content)
    TextView tvRulesContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing extra gives null, which leaves the text view empty.
        titleBar.setText(getIntent().getStringExtra("title"));
        tvRulesContent.setText(getIntent().getStringExtra("content"));
    }
}
