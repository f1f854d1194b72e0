/*
 * Shows a titled list driven by a local list of strings. initView sets the title and builds the
 * list, and initData loads nothing, so the rows come only from the strings added in
 * initRecyclerView.
 */
package com.dradera.breadfm.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AnchorMessageRemindAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorMessageRemindActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AnchorMessageRemindAdapter adapter;
    /**
     * Handed to the adapter at construction and filled before that call.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_remind_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("主播消息提醒");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        // Adds five empty strings before the adapter is created, so the adapter starts with five
        // items.
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorMessageRemindAdapter(this,list);
        recyclerView.setAdapter(adapter);
        // The empty-comment layout is inflated with no parent and given to the adapter as its
        // empty view, which the adapter shows only while its data is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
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
