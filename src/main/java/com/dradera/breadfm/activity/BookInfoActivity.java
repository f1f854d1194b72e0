/*
 * Shows one book's detail page: a header with the cover, name, anchor, author and subscribe state,
 * above three tabs of fragments in a ViewPager. book_id comes from the launching intent.
 * updateView picks up the user id and token when logged in and posts a book-info request.
 * Responses come back as Messages to handler, which parses the JSON with gson and, on errorcode
 * 200, fills the header and reposts the results on EventBus. A successful subscribe and a refresh
 * ChangeBookIdEvent both end in a fresh book-info request, so the header is redrawn from the
 * server's reply.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonParseException;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bean.StatusData;
import com.dradera.breadfm.event.ChangeBookIdEvent;
import com.dradera.breadfm.fragment.BookInfoIntroduceFragment;
import com.dradera.breadfm.fragment.BookInfoListFragment;
import com.dradera.breadfm.fragment.BookInfoSimilarFragment;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 书籍介绍信息
 */

public class BookInfoActivity extends BaseActivity {

    TextView titleBar;
    ImageView ivBookCover;
    TextView tvBookName;
    ImageView ivAuthorImg;
    TextView tvAuthorName;
    TextView tvBookAuthor;
    TextView tvSubscribe;
    SlidingTabLayout slidingTab;
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as the fragments added in initTabLayout.
     */
    private String[] mTitles = {"作品", "简介", "找相似"};
    private String book_id;
    /**
     * Values sent when the user is not logged in; updateView replaces them after a login check.
     */
    private String user_id="0";
    private String apptoken="";
    /**
     * Last successful book-info result. It stays null until then, which keeps the author click
     * inert.
     */
    private BookInfoData.ResultsBean  resultsBean;
    private MyPagerAdapter mAdapter;


    /**
     * Created without a Looper, so it is tied to the thread that builds the activity, the main
     * thread, and can update views directly. Every message first dismisses the progress dialog
     * opened by the request methods. msg.obj is expected to hold the response body as a String.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_BOOKINFO: {
                    MyLogger.i("REQUEST_FMAPP_BOOKINFO", "信息列表--" + "response--" + response);
                    BookInfoData bookInfoData;
                    try {
                        bookInfoData = gson.fromJson(response, BookInfoData.class);
                    } catch (JsonParseException e) {
                        break;
                    }
                    if (bookInfoData != null && bookInfoData.errorcode == 200) {
                        setBookInfo(bookInfoData.results);
                    }
                }
                break;
                case HttpManager.REQUEST_FMAPP_BOOK_SUBSCRIBE: {
                    StatusData statusData = gson.fromJson(response, StatusData.class);
                    MyLogger.i("REQUEST_FMAPP_BOOK_SUBSCRIBE", "response--" + response);
                    // A successful subscribe reloads the book info, so fav_info, and with it the
                    // button label, follows the server's state.
                    if (statusData.errorcode == 200) {
                        requestBookinfo();
                    }
                }
                break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onRecvNativeMessage(ChangeBookIdEvent event) {
        MyLogger.i("ChangeBookIdEvent", "event---" + JSON.toJSONString(event));
        // Only refresh events act here. The new id replaces book_id, the pager returns to the
        // first tab, and the info is reloaded with the existing user_id and apptoken.
        if (event != null && event.isRefresh()) {
            book_id = event.getBook_id();
            viewPager.setCurrentItem(0);
            MyLogger.i("MyLogger", "-----onRecvNativeMessage--" + book_id);
            requestBookinfo();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_info_layout;
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
    }

    @Override
    protected void updateView() {
        MyLogger.i("MyLogger", "-----BookInfoActivity----" + book_id);
        // Credentials are read only after UIUtils.isLogin confirms a login; otherwise the defaults
        // stay.
        if (UIUtils.isLogin(activity)){
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        requestBookinfo();
    }
    private void initTabLayout() {
        mFragments.add(new BookInfoListFragment());
        mFragments.add(new BookInfoIntroduceFragment());
        mFragments.add(new BookInfoSimilarFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTab.setViewPager(viewPager, mTitles);
        // A limit of 3 with three pages keeps every tab's fragment alive, so no tab is rebuilt
        // when the user switches between them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);

    }

    /**
     * 信息列表
     */
    private void requestBookinfo() {
        // The progress dialog stays up until handler receives the reply message.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("book_id", book_id);
        HttpManager.executeHttpPostRequest(handler, "https://backend.example/api/fmapp_bookinfo", params, HttpManager.REQUEST_FMAPP_BOOKINFO);
    }

    /**
     *  订阅
     */
    private void requestBookSubscribe() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("book_id", book_id);
        HttpManager.executeHttpPostRequest(handler, "http://backend.example/api/fmapp_book_subscribe", params, HttpManager.REQUEST_FMAPP_BOOK_SUBSCRIBE);
    }

    /**
     * Requires anchor_info to be present in data. A fav_info of 0 shows 已订阅; any other value shows
     * + 订阅.
     */
    private void setBookInfo(BookInfoData.ResultsBean  data ) {
        resultsBean = data;
        Glide.with(getApplicationContext())
                .load(data.book_cover)
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5))
                .into(ivBookCover);
        tvBookName.setText(data.book_name);

        Glide.with(getApplicationContext())
                .load(data.anchor_info.author_img)
                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                .into(ivAuthorImg);
        tvAuthorName.setText(data.anchor_info.author_name);

        tvBookAuthor.setText("作者: " + data.author);

        MyLogger.i("REQUEST_FMAPP_BOOK_SUBSCRIBE", "fav_info--" + data.fav_info);
        if (data.fav_info==0) {
            tvSubscribe.setText("已订阅");
        } else {
            tvSubscribe.setText("+ 订阅");
        }

        // Posts the results bean on EventBus, for any subscriber of that type, after the header
        // has been filled.
        EventBus.getDefault().post(data);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subscribe:
                // Logged-out users are sent to LoginActivity instead of subscribing.
                if (UIUtils.isLogin(activity)) {
                    requestBookSubscribe();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_author_info:
                // Ignored until the first book info has loaded, since anchor_id comes from
                // resultsBean.
                if (resultsBean != null) {
                    Intent intent = new Intent(activity, AnchorInfoActivity.class);
                    intent.putExtra("anchor_id",resultsBean.anchor_id);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Serves fragments from mFragments and titles from mTitles by position. Both hold three
     * entries, so positions 0 to 2 line up.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
