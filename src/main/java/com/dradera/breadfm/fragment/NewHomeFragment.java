/*
 * Shows a home screen with a horizontal row of label tabs above a ViewPager of pages. initView
 * sets up the label adapter, and initData sends a GET request whose response arrives as a message
 * on the handler. The handler parses the response, builds the tab list and pages through
 * initTabLayout, and shows the search word. The shared mposition keeps the highlighted label and
 * the current page in step: tapping a label moves the pager, and swiping the pager updates the
 * highlighted label.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.SearchBookActivity;
import com.dradera.breadfm.adapter.FragmentIndexAdapter;
import com.dradera.breadfm.adapter.HomeHotLabelAdapter;
import com.dradera.breadfm.bean.HotLabelData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment {

    RecyclerView recyclerView;
    TextView tvSearchword;
    ViewPager viewPager;

    private HomeHotLabelAdapter labelAdapter;
    /**
     * Index of the selected tab, shared by the label highlight and the pager's current page; it
     * starts at 0, the label added locally in initTabLayout.
     */
    private int mposition = 0;
    /**
     * The adapter holds this same list instance, so edits here show only after
     * notifyDataSetChanged; after initTabLayout, label i here matches page i in mFragments.
     */
    private List<HotLabelData.ResultsBean> labelList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static NewHomeFragment getInstance() {
        return new NewHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void updateView() {

    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestHotTag2();
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so the labels scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new HomeHotLabelAdapter(activity, labelList, mposition);
        recyclerView.setAdapter(labelAdapter);

        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap updates the highlight and switches the page; the pager's listener then
                // sets mposition again to the same value.
                NewHomeFragment.this.mposition = position;
                labelAdapter.setMposition(mposition);
                viewPager.setCurrentItem(mposition);
            }
        });
    }

    private void initTabLayout(List<HotLabelData.ResultsBean> results) {

        // A label built locally with type "推荐" is placed before the server results, so index 0
        // always maps to NewHomeRecommendFragment.
        HotLabelData.ResultsBean bean = new HotLabelData.ResultsBean();
        bean.title = "推荐";
        bean.type = "推荐";
        bean.type_id = "推荐";

        labelList.add(bean);
        labelList.addAll(results);

        labelAdapter.notifyDataSetChanged();
        MyLogger.i("labelList", JSON.toJSONString(labelList));
        // Labels whose type is neither "推荐" nor "tag" add no fragment, so they are removed from the
        // tab list; tab index and page index match because every remaining label yields a page.
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).type.equals("推荐")) {
                mFragments.add(NewHomeRecommendFragment.getInstance());
            } else if (labelList.get(i).type.equals("tag")) {
                // For a "tag" label, type_id "-2" gives HomeVipFragment, "-1" gives
                // HomeOtherTagsFragment, and any other id such as "7" gives a HomeChannelFragment
                // built from that label.
                if (labelList.get(i).type_id.equals("-2")) {
                    mFragments.add(HomeVipFragment.getInstance());
                } else if (!labelList.get(i).type_id.equals("-1")) {
                    mFragments.add(HomeChannelFragment.getInstance(labelList.get(i)));
                } else {
                    mFragments.add(HomeOtherTagsFragment.getInstance(labelList.get(i)));
                }
            } else {
                labelList.remove(i);
                // Stepping i back makes the next pass check the element that shifted down; for
                // example, removing index 2 moves the old index 3 to 2.
                i--;
            }
        }
        // A second notify is needed because the loop may have removed labels after the first
        // notify.
        labelAdapter.notifyDataSetChanged();

        FragmentIndexAdapter fragmentIndexAdapter = new FragmentIndexAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(fragmentIndexAdapter);
        viewPager.setCurrentItem(mposition);
        // The limit equals the label count, so pages once created stay alive on either side of the
        // current one instead of being torn down while swiping.
        viewPager.setOffscreenPageLimit(labelList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This also fires when a label tap calls setCurrentItem, which keeps the highlight
                // consistent either way.
                mposition = i;
                labelAdapter.setMposition(mposition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * fragment; handleMessage touches views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The payload is cast to String before checking what; only REQUEST_FMAPP_HOT_TAG3 is
            // parsed, and other codes are just logged.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_HOT_TAG3:
                    MyLogger.i("HttpManager", "REQUEST_FMAPP_HOT_TAG2--" + response);
                    HotLabelData hotLabelData = gson.fromJson(response, HotLabelData.class);
                    // Tabs and the search word are set only when errorcode is 200; any other code
                    // leaves the label list and the pager empty.
                    if (hotLabelData.errorcode == 200) {
                        initTabLayout(hotLabelData.results);
                        tvSearchword.setText(hotLabelData.searchword.title);
                    }
                    break;
            }
        }
    };

    private void requestHotTag2() {
        HttpManager.executeHttpGetRequest(handler, "http://wx.radio.example/api/fmapp_hot_tag3", HttpManager.REQUEST_FMAPP_HOT_TAG3);
    }


    /**
     * Reached from the bound click listeners; the clicked view's id decides whether a hot word is
     * passed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search://搜索框
                startActivity(new Intent(activity, SearchBookActivity.class));
                break;
            case R.id.iv_search_word://搜索热词
                // The hot search word currently shown in tvSearchword goes to the search screen
                // under the "searchword" extra.
                startActivity(new Intent(activity, SearchBookActivity.class).putExtra("searchword", tvSearchword.getText().toString()));
                break;
        }
    }

}
