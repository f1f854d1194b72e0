/*
 * Shows a bundled common-questions PDF under a white top bar. getLayoutId supplies the layout,
 * initView styles the bar and sets the title, and initData loads the asset into the bound PDF
 * view. Each page change shows a page and count toast, and back closes the screen.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.TXToastUtil;

public class PDFViewActivity extends BaseActivity {
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_layout;
    }


    @Override
    protected void initView() {
        topBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarText.setText("常见问题");


    }

    @Override
    protected void initData() {

        // Loads the asset starting from page 1 with vertical swiping on and the minimap off.
        pdfView.fromAsset("common_problems.pdf")
                .defaultPage(1)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Runs on every page change, so scrolling through ten pages shows ten
                        // toasts such as "3 / 10".
                        TXToastUtil.getInstatnce().showMessage(page + " / " + pageCount);
                    }
                })
                .showMinimap(false)
                .swipeVertical(true)
                .enableSwipe(true)
                .load();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
