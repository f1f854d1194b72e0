/*
 * Loads one album over HTTP and shows it in a collapsible header above a two-page pager. initView
 * builds the views and the pager, and initData turns the album id extra into text. Both updateView
 * and a refresh event call requestAlbumInfo, which reads that id, so initData must run before the
 * first updateView. The reply comes back through the handler, which fills the header and then
 * broadcasts the album info object so each tab can draw its own part.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.event.RefreshAlbumEvent;
import com.dradera.breadfm.fragment.AlbumIntroductionFragment;
import com.dradera.breadfm.fragment.AlbumWorksFragment;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 专辑详情: header with the album's cover, name, anchor and play count over two tabs, 作品
 * (AlbumWorksFragment) and 简介 (AlbumIntroductionFragment). The album (extra "book_id", sent as
 * an int or a String by its callers) is loaded on every resume and after a purchase
 * (RefreshAlbumEvent), then posted to both tabs by EventBus.
 */
public class AlbumDetailActivity extends BaseActivity {

    /**
     * Tab titles, indexed the same way as mFragments: position 0 is the works page and position 1
     * is the introduction page.
     */
    private final String[] mTitles = {"作品", "简介"};
    /**
     * Both pages are built once with the activity. The adapter hands back these same instances, so
     * every broadcast reaches the same two fragments.
     */
    private final Fragment[] mFragments = {new AlbumWorksFragment(), new AlbumIntroductionFragment()};
    private AppBarLayout appBarLayout;
    private ImageView ivBookCover;
    private TextView tvBookName;
    private TextView tvBookAnchor;
    private TextView tvPlayNum;
    private String book_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_detail_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("专辑详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        appBarLayout = findViewById(R.id.appBarLayout);
        ivBookCover = findViewById(R.id.iv_book_cover);
        tvBookName = findViewById(R.id.tv_book_name);
        tvBookAnchor = findViewById(R.id.tv_book_anchor);
        tvPlayNum = findViewById(R.id.tv_play_num);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // A limit equal to the page count keeps both pages built while the user switches tabs, so
        // neither page is destroyed and rebuilt between album refreshes.
        viewPager.setOffscreenPageLimit(mFragments.length);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // String.valueOf turns either an Integer or a String extra into the same text, for example
        // 17 becomes "17". If the extra is absent, the result is the text "null".
        book_id = String.valueOf(getIntent().getExtras().get("book_id"));
    }

    @Override
    protected void updateView() {
        requestAlbumInfo();
    }

    /**
     * Collapses or opens the header, e.g. when the works tab opens its chapter-range picker.
     */
    public void setExpanded(boolean expanded) {
        appBarLayout.setExpanded(expanded);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(RefreshAlbumEvent event) {
        // An event carrying false is ignored, and only a true flag triggers a reload.
        if (event.isRefresh()) {
            requestAlbumInfo();
        }
    }

    private void requestAlbumInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The request starts as a guest, with user "0" and an empty token. When logged in, both
        // values are overwritten, so the server always receives the two keys.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "0");
        map.put("apptoken", "");
        if (UIUtils.isLogin(activity)) {
            map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        }
        map.put("book_id", book_id);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.audioapp.example/api/app_bookinfo", map, InterfaceManager.REQUEST_APP_BOOKINFO);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is dismissed before any check, so a failed or unrecognized reply
            // also clears it.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_BOOKINFO) {
                AlbumDetailBean bean = gson.fromJson(response, AlbumDetailBean.class);
                // On a bad code or a missing book info, nothing is updated and the header keeps
                // its previous values.
                if (bean != null && bean.getCode() == 200 && bean.getBook_info() != null) {
                    AlbumDetailBean.BookInfoBean info = bean.getBook_info();
                    Glide.with(activity).load(info.getBook_cover())
                            .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(ivBookCover);
                    tvBookName.setText(info.getBook_name());
                    tvBookAnchor.setText(info.getAnchor());
                    // The count is shown with a fixed suffix; a play count of 1200 reads
                    // "1200次播放".
                    tvPlayNum.setText(info.getPlay_num() + "次播放");
                    // The info bean itself is posted, so only subscribers that take BookInfoBean
                    // receive it.
                    EventBus.getDefault().post(info);
                }
            }
        }
    };
}
