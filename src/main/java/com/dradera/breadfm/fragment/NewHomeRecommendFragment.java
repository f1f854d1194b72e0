/*
 * Builds the recommended home page from four requests started together in initData. The banner,
 * new-work and topic replies each go straight to their own adapter setter, in whatever order they
 * arrive. The module reply starts a chain instead: requestModule fetches one module's books at a
 * time, and the handler turns each reply into a section and asks for the next. modules and
 * recommendList are shared by this chain. The adapter receives the sections only once every module
 * has answered.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.NewHomeRecommendAdapter;
import com.dradera.breadfm.bean.AnchorNewBookData;
import com.dradera.breadfm.bean.HomeEliteData;
import com.dradera.breadfm.bean.HomeModuleData;
import com.dradera.breadfm.bean.HomeRecommendData;
import com.dradera.breadfm.bean.IndexBannerData;
import com.dradera.breadfm.bean.SpecialListData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-推荐 page: banner, the newest work of the anchor, the first topic and one section per home
 * module (a module with at most three books is shown as a list, a bigger one as a grid).
 */
public class NewHomeRecommendFragment extends BaseFragment {

    private static final String BASE_URL = "http://api.audioapp.example/api/";
    private NewHomeRecommendAdapter adapter;
    /**
     * The module list in server order; the chain reads each module's type_id and title from it by
     * index.
     */
    private List<HomeModuleData.ResultsBean> modules = new ArrayList<>();
    /**
     * Sections appended in module order; its size is always the index of the module whose books
     * are awaited.
     */
    private List<HomeRecommendData> recommendList = new ArrayList<>();

    public static NewHomeRecommendFragment getInstance() {
        return new NewHomeRecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewHomeRecommendAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // These four run in parallel and their replies may come back in any order; only the module
        // reply leads to further requests.
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_index_banner", HttpManager.REQUEST_FMAPP_INDEX_BANNER);
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_index_new", HttpManager.REQUEST_FMAPP_ANCHOR_NEW);
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_hotrecommend", HttpManager.REQUEST_FMAPP_HOTRECOMMEND);
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_index_module", HttpManager.REQUEST_FMAPP_INDEX_MODULE);
    }

    /**
     * The new-work sample must stop playing when the page is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        adapter.setPlayerPause();
    }

    /**
     * Modules are loaded one after another so the sections keep the server's module order.
     */
    private void requestModule(int index) {
        // Started with 0 and then called with recommendList.size() after each reply, so every
        // module is fetched exactly once, in order.
        if (index < modules.size()) {
            HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_module_info/" + modules.get(index).type_id, HttpManager.REQUEST_FMAPP_MODULE_INFO);
        } else {
            // Also reached at once when the server sends no modules, which sets an empty section
            // list.
            adapter.setRecommendList(recommendList);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_INDEX_BANNER:
                    IndexBannerData bannerData = gson.fromJson(response, IndexBannerData.class);
                    // This bean is read through getters and its list sits under getResult, unlike
                    // the fields used by the other replies.
                    if (bannerData != null && bannerData.getErrorcode() == 200 && bannerData.getResult() != null) {
                        adapter.setBannerList(bannerData.getResult());
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_ANCHOR_NEW:
                    AnchorNewBookData newBookData = gson.fromJson(response, AnchorNewBookData.class);
                    if (newBookData != null && newBookData.errorcode == 200 && newBookData.results != null) {
                        adapter.setAnchorNewBookData(newBookData.results);
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_HOTRECOMMEND:
                    SpecialListData specialListData = gson.fromJson(response, SpecialListData.class);
                    if (specialListData != null && specialListData.getErrorcode() == 200
                            && !UIUtils.isNullOrEmpty(specialListData.getResults())) {
                        // Only the first topic of the reply is shown; an empty or missing list
                        // leaves the topic unset.
                        adapter.setSpecialData(specialListData.getResults().get(0));
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_INDEX_MODULE:
                    HomeModuleData moduleData = gson.fromJson(response, HomeModuleData.class);
                    if (moduleData != null && moduleData.errorcode == 200 && moduleData.results != null) {
                        // If this reply fails, no module info is requested and the sections are
                        // never set.
                        modules.addAll(moduleData.results);
                        requestModule(0);
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_MODULE_INFO:
                    HomeEliteData eliteData = gson.fromJson(response, HomeEliteData.class);
                    HomeRecommendData section = new HomeRecommendData();
                    // Correct only while one module request is in flight: after two sections, this
                    // reply belongs to modules.get(2).
                    section.setTitle(modules.get(recommendList.size()).title);
                    // A failed reply still yields a section with an empty list, so the chain
                    // continues and later titles stay matched to their modules.
                    section.setList(eliteData != null && eliteData.results != null
                            ? eliteData.results : new ArrayList<HomeEliteData.ResultsBean>());
                    // Examples: 3 books gives true (list), 4 gives false (grid), and an empty
                    // section also counts as true.
                    section.setItem_3(section.getList().size() <= 3);
                    recommendList.add(section);
                    requestModule(recommendList.size());
                    break;
            }
        }
    };
}
