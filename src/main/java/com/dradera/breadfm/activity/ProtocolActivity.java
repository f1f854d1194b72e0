/*
 * Shows a titled text document read from the app's assets. The caller passes the title and the
 * asset file name as intent extras, and the back view closes the screen.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.AssetsUtil;

import butterknife.BindView;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    private String title = "";
    private String fileName = "";

    @Override
    protected void initView() {
        // Both extras are read in initView because the views are filled here; either one is null
        // if the caller did not supply it.
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("fileName");
        titleBarText.setText(title);
        tv_protocol.setText(AssetsUtil.getTxtFromAssets(this,fileName));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    /**
     * Only iv_back is wired to this method by the binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
