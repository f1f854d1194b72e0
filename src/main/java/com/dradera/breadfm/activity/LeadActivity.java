/*
 * Shows a three-page guide in a ViewPager, where each page is an inflated image view with its own
 * drawable, and opens MainActivity when the last image is tapped. initView builds the pages before
 * it makes the status bar translucent. initListener attaches the click handler to the third image,
 * so it depends on initView having run first.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradera.breadfm.MainActivity;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.LeadPagerAdapter;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.tools.statusbar.Eyes;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;

    private List<View> list;
    /**
     * Kept as a field because initListener needs the last page to attach the exit click; it is
     * null until initPager runs.
     */
    private ImageView imageView3;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_lead_layout;
    }

    @Override
    protected void initView() {
        initPager();
        Eyes.translucentStatusBar(this, false);
    }

    @Override
    protected void initListener() {
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeadActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void initPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        list = new ArrayList<>();
        // The same item layout is inflated three times to get three separate views; the cast
        // assumes its root is an ImageView.
        ImageView imageView1 = (ImageView) inflater.inflate(R.layout.adapter_lead_img_layout, null);
        imageView1.setImageResource(R.drawable.img_guid_1);
        ImageView imageView2 = (ImageView) inflater.inflate(R.layout.adapter_lead_img_layout, null);
        imageView2.setImageResource(R.drawable.img_guid_2);
        imageView3 = (ImageView) inflater.inflate(R.layout.adapter_lead_img_layout, null);
        imageView3.setImageResource(R.drawable.img_guid_3);
        // The order of adding sets the page order, which puts the tappable image last.
        list.add(imageView1);
        list.add(imageView2);
        list.add(imageView3);
        LeadPagerAdapter leadPagerAdapter = new LeadPagerAdapter(list);
        pager.setAdapter(leadPagerAdapter);
    }
}
