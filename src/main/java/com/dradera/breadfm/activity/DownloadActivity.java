/*
 * Shows a book's download screen: a cover, name, author and narrator header above a two-tab pager
 * of downloaded and downloading fragments. initView takes book_id from the launching Intent, gives
 * it to both fragments and binds the pager to the tab strip. initData posts a book-info request
 * signed with the user id and app token held by UseridTokenCache. The reply comes back on the
 * handler, which parses it and, only for errorcode 200, stores bookInfoBean and draws the header
 * through setDetailData.
 */
package com.dradera.breadfm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.fragment.DownloadIngFragment;
import com.dradera.breadfm.fragment.DownloadedFragment;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadActivity extends BaseActivity {
    TextView titleBar;
    ImageView ivAlbumCover;
    TextView tvBookName;
    TextView tvBookAuthor;
    TextView tvBookAnchor;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private DownloadedFragment loadedFragment;
    private DownloadIngFragment loadingFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Indexed like mFragments: the first label goes with the downloaded fragment and the second
     * with the downloading one.
     */
    private final String[] mTitles = {
            "已下载", "下载中"
    };

    private int book_id;
    private BookInfoData.ResultsBean bookInfoBean;

    @Override
    protected void initView() {
        titleBar.setText("我的下载");
        // This falls back to -1 when the Intent has no book_id, and that value still reaches both
        // fragments and the request.
        book_id = getIntent().getIntExtra("book_id", -1);
        // Both fragments share this single Bundle as their arguments.
        Bundle extras = new Bundle();
        extras.putInt("book_id", book_id);
        loadedFragment = new DownloadedFragment();
        loadedFragment.setArguments(extras);
        loadingFragment = new DownloadIngFragment();
        loadingFragment.setArguments(extras);
        mFragments.add(loadedFragment);
        mFragments.add(loadingFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);

        // The tab titles come straight from mTitles, so reordering mFragments without reordering
        // mTitles would mislabel the tabs.
        tabLayout.setViewPager(viewPager, mTitles);
    }

    @Override
    protected void initData() {
        requestBookinfo();
    }

    private void setDetailData() {
        // Reads bookInfoBean, which only the handler sets just before calling this.
        Glide.with(getApplicationContext())
                .load(bookInfoBean.book_cover)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(ivAlbumCover);
        tvBookName.setText(bookInfoBean.book_name);
        tvBookAuthor.setText("作者：" + bookInfoBean.author);
        tvBookAnchor.setText("播音：" + bookInfoBean.anchor);
    }

    private void requestBookinfo() {
        // This progress dialog stays up until handleMessage receives a reply.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        // The id and the token are both read from the cache each time a request is built.
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        params.put("book_id", book_id);
        HttpManager.executeHttpPostRequest(handler, "https://api.service.example/api/fmapp_bookinfo", params, HttpManager.REQUEST_FMAPP_BOOKINFO);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closed before the message code is checked, so any reply ends the dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_BOOKINFO:
                    // Starting at null lets a parse failure fall through to the check below
                    // instead of leaving the method.
                    BookInfoData bookInfoData = null;
                    try {
                        bookInfoData = gson.fromJson(response, BookInfoData.class);
                    } catch (JsonParseException e) {
                        // A parse failure is only logged; the header then stays as it was.
                        MyLogger.i("handleMessage", "parse error--" + e.getMessage());
                    }
                    // Replies that failed to parse, or that carry an errorcode other than 200,
                    // leave bookInfoBean and the header unchanged.
                    if (bookInfoData != null && bookInfoData.errorcode == 200) {
                        bookInfoBean = bookInfoData.results;
                        setDetailData();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only the back icon closes the screen; other views are ignored.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_book_layout;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This is two after initView and zero before it runs.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions beyond the two labels throw, so each new fragment needs its own entry in
            // mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
