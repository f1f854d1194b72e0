/*
 * Shows an album search screen with two views, one visible at a time: a scroll view holding two
 * tag panels filled from the search-word request, and a paged result list inside a load-more
 * layout. initData fetches the tag lists. Tapping a tag, or the search icon with non-empty text,
 * sets keyword, resets pageId to 1, swaps to the result view and calls requestSearchResult. Both
 * requests reply to the shared handler, which dismisses the progress dialog and dispatches on
 * msg.what. keyword, pageId and page_total are the shared paging state: page 1 replaces booksList,
 * later pages append, and load-more stops once pageId reaches page_total.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SearchLableAdapter;
import com.dradera.breadfm.adapter.SearchListAdapter;
import com.dradera.breadfm.bean.SearchLablesBean;
import com.dradera.breadfm.bean.SearchResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.flowlayout.FlowLayout;
import com.dradera.breadfm.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索专辑
 */
public class SearchAlbumActivity extends BaseActivity {
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.oneView)
    TagFlowLayout oneView;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.twoView)
    TagFlowLayout twoView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Each adapter is built over its list object itself, so the handler refreshes a panel by
     * changing oneList or twoList in place and notifying; assigning a new list to either field
     * would detach it from its adapter.
     */
    private SearchLableAdapter oneAdapter, twoAdapter;
    private SearchListAdapter searchAdapter;
    /**
     * The lists are typed as Object because each panel holds a different bean type; the tag click
     * listeners check the type with instanceof before casting.
     */
    private List<Object> oneList = new ArrayList<>();
    private List<Object> twoList = new ArrayList<>();
    private List<SearchResultBean.BooksBean> booksList = new ArrayList<>();
    /**
     * user_id stays "0" in the request path while the token cache has no data bean.
     */
    private String user_id = "0", keyword = "";
    /**
     * pageId counts from 1 and is advanced by load-more. page_total comes from the last result
     * response and is 0 until one arrives.
     */
    private int pageId = 1, page_total = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_album_layout;
    }

    @Override
    protected void initView() {
        initOneView();
        initTwoView();
        initSearchView();
    }

    @Override
    protected void initData() {
        requestSearchWord();
    }

    /**
     * 初始化搜索词
     */
    private void initOneView() {
        oneAdapter = new SearchLableAdapter(this, oneList);
        oneView.setAdapter(oneAdapter);
        // setNestedScrollingEnabled is only on View from API 21, hence the version check; turning
        // it off keeps the tag panel from taking nested scroll events inside the enclosing
        // NestedScrollView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            oneView.setNestedScrollingEnabled(false);
        }
        oneView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Resetting to page 1 before the request makes the handler treat the reply as a
                // fresh search and clear booksList.
                pageId = 1;
                scrollView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Only SearchWordBean items start a search; the tag name goes into both the edit
                // box and keyword, so later load-more requests keep querying the same word.
                if (oneList.get(position) instanceof SearchLablesBean.SearchWordBean) {
                    SearchLablesBean.SearchWordBean bean = (SearchLablesBean.SearchWordBean) oneList.get(position);
                    searchEdit.setText(bean.getName());
                    keyword = bean.getName();
                    requestSearchResult();
                }
                return true;
            }
        });
    }

    /**
     * 初始化历史搜索记录
     */
    private void initTwoView() {
        twoAdapter = new SearchLableAdapter(this, twoList);
        twoView.setAdapter(twoAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            twoView.setNestedScrollingEnabled(false);
        }
        twoView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same flow as the word panel, for the UserSearchWordBean items held in twoList.
                pageId = 1;
                scrollView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (twoList.get(position) instanceof SearchLablesBean.UserSearchWordBean) {
                    SearchLablesBean.UserSearchWordBean bean = (SearchLablesBean.UserSearchWordBean) twoList.get(position);
                    searchEdit.setText(bean.getName());
                    keyword = bean.getName();
                    requestSearchResult();
                }
                return true;
            }
        });
    }

    /**
     * 初始化搜索结果列表
     */
    private void initSearchView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchListAdapter(this, booksList);
        recyclerView.setAdapter(searchAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        searchAdapter.setEmptyView(emptyView);

        // Only load-more is used: pull-down refresh is off, and a new search always restarts at
        // page 1 instead.
        refreshLayout.setEnableRefresh(false);//下拉刷新
        refreshLayout.setEnableAutoLoadMore(true);//上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check runs 100 ms after the trigger, posted on the layout's view so it
                // executes on the main thread, where the handler also writes pageId and
                // page_total.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page_total 3, successive load-mores request pages 2 and 3;
                        // at pageId 3 the next trigger shows the no-more-data toast and locks
                        // load-more until a page-1 response calls resetNoMoreData.
                        if (pageId >= page_total) {
                            TXToastUtil.getInstatnce().showMessage("暂无更多数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // pageId is advanced before the request, so when the reply arrives the
                            // handler sees a page above 1 and appends instead of clearing.
                            pageId++;
                            requestSearchResult();
                        }
                    }
                }, 100);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_SEARCH_WORD:
                    // Both panels are replaced only on code 200; any other reply leaves the tags
                    // that were shown before.
                    SearchLablesBean lablesBean = new Gson().fromJson(response, SearchLablesBean.class);
                    if (lablesBean != null && lablesBean.getCode() == 200) {
                        oneList.clear();
                        oneList.addAll(lablesBean.getSearch_word());
                        oneAdapter.notifyDataChanged();
                        twoList.clear();
                        // An absent or empty user list leaves twoList cleared, so the second panel
                        // shows no tags.
                        if (!UIUtils.isNullOrEmpty(lablesBean.getUser_search_word())) {
                            twoList.addAll(lablesBean.getUser_search_word());
                        }
                        twoAdapter.notifyDataChanged();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_SEARCH_RESULT:
                    MyLogger.i("REQUEST_APP_SEARCH_RESULT", "response--" + response);
                    SearchResultBean resultBean = new Gson().fromJson(response, SearchResultBean.class);
                    // The load-more indicator is closed on every result reply, parsed or not, so
                    // the footer does not stay in its loading state.
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                    if (resultBean != null) {
                        // page_total is taken from each reply, so the load-more bound always
                        // follows the latest search.
                        page_total = resultBean.getPage_total();
                        // Page 1 means a new search: old results are dropped, and resetNoMoreData
                        // re-enables load-more that an earlier search may have locked.
                        if (pageId == 1) {
                            booksList.clear();
                            refreshLayout.resetNoMoreData();
                        }
                        // A non-200 code or an empty books list adds nothing; on page 1 this
                        // leaves booksList empty, and on later pages the rows already loaded stay.
                        if (resultBean.getCode() == 200 && !UIUtils.isNullOrEmpty(resultBean.getBooks())) {
                            booksList.addAll(resultBean.getBooks());
                        }
                        searchAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    private void requestSearchWord() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // When no data bean is cached, user_id keeps its last value, which is "0" on first use.
        if (UseridTokenCache.getUseridTokenCache(SearchAlbumActivity.this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(SearchAlbumActivity.this).getDataBean().getUserid();
        }
        String url = "http://api.app-backend.example/api/app_search_word/" + user_id;
        InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_APP_SEARCH_WORD);
    }

    private void requestSearchResult() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        if (UseridTokenCache.getUseridTokenCache(SearchAlbumActivity.this).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(SearchAlbumActivity.this).getDataBean().getUserid();
        }
        // 关键字作为路径段，需编码
        String url = "http://api.app-backend.example/api/app_search2/" + user_id + "/" + Uri.encode(keyword) + "/" + pageId;
        // The reply comes back through handler under REQUEST_APP_SEARCH_RESULT, where the current
        // pageId decides between replacing and appending.
        InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_APP_SEARCH_RESULT);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first leaves the result view and returns to the tag panels; only when the
                // panels already show does it close the activity.
                if (scrollView.getVisibility() == View.GONE && refreshLayout.getVisibility() == View.VISIBLE){
                    scrollView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.iv_search:
                // The text is taken untrimmed, so input of only spaces passes the empty check and
                // is searched as typed.
                keyword = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    scrollView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    pageId = 1;
                    requestSearchResult();
                } else {
                    TXToastUtil.getInstatnce().showMessage("请输入搜索关键字");
                }
                break;
            case R.id.tv_cancel:
                // Cancel returns to the tag panels but leaves booksList and page_total as they
                // are; the next search starts at page 1 and clears them when its first page
                // arrives.
                pageId = 1;
                searchEdit.setText("");
                keyword = "";
                scrollView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                break;
        }
    }
}
