/*
 * Shows a single text taken from the launching intent under a fixed title, using the BaseActivity
 * hooks for the layout id, the title setup and the data load.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.breadfm.R;

public class AnchorIntroductionActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_anchor_description)
    TextView tv_anchor_description;
    private String anchor_description = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_introduction_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("主播简介");
    }

    @Override
    protected void initData() {
        // Replaces the empty default with the "anchor_description" extra, which getStringExtra
        // returns as null when the intent does not carry it.
        anchor_description = getIntent().getStringExtra("anchor_description");
        tv_anchor_description.setText(anchor_description);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the single case closes the screen.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
