/*
 * Shows a book's outline, its anchor's name and description, and its organization. Nothing is
 * filled at init; the views are set when a BookInfoData.ResultsBean arrives through EventBus,
 * delivered on the main thread. Each new event overwrites the text of the four views and is kept
 * in resultsBean.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.utils.MyLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookInfoIntroduceFragment extends BaseFragment {
    @BindView(R.id.tv_book_outline)
    TextView tvBookOutline;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_description)
    TextView tvAnchorDescription;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;

    private BookInfoData.ResultsBean resultsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_introduce;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the text views can be set
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(BookInfoData.ResultsBean  event) {
        // The event is logged as JSON through fastjson before it is used.
        MyLogger.i("onRecvNativeMessage", "bean--简介--" + JSON.toJSONString(event));
        resultsBean= event;
        // A null event is stored, but the views keep their previous text.
        if (resultsBean != null) {
            tvBookOutline.setText(resultsBean.book_outline);
            // anchor_info is read without a check, so the event must carry it.
            tvAnchorName.setText(resultsBean.anchor_info.author_name);
            tvAnchorDescription.setText(resultsBean.anchor_info.author_description);
            tvOrganization.setText(resultsBean.organization);
        }
    }
}
