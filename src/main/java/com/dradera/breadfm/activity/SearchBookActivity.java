/*
 * A search screen that shows the server's keyword suggestions and switches to a result list when
 * the user submits text or taps a keyword. initView fills the box from an optional "searchword"
 * extra, sets up both lists and attaches the editor listeners; initData then fetches the keywords.
 * Each request shows a progress dialog and passes a request code to HttpManager together with the
 * handler. The handler dismisses the dialog, parses the JSON string chosen by msg.what and feeds
 * the matching adapter. setViewChange decides which of the two lists is visible. resultList is
 * shared with SearchResultAdapter, so it is changed in place and the adapter is notified.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SearchKeywordAdapter;
import com.dradera.breadfm.adapter.SearchResultAdapter;
import com.dradera.breadfm.bean.SearchKeywordData;
import com.dradera.breadfm.bean.SearchResultData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.listener.OnKeywordClickListener;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchBookActivity extends BaseActivity implements OnKeywordClickListener {

    /**
     * Filled by the view binder and set to null again on unbind.
     */
    TextView titleBar;
    EditText editText;
    ImageView iv_del_word;
    RecyclerView rc_search_word;
    RecyclerView rc_search_result;

    private SearchKeywordAdapter searchKeywordAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * The same instance is handed to SearchResultAdapter, so it is only cleared and refilled,
     * never reassigned.
     */
    private List<SearchResultData.ResultsBean> resultList = new ArrayList<>();

    /**
     * Replaced in initView by the intent extra, which may be null; TextUtils.isEmpty treats null
     * as empty.
     */
    private String searchword = "";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the response is parsed, so it closes for either
            // request code.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            // msg.obj is expected to be the raw response body as a String.
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_SEARCH_WORD://搜索关键词
                    MyLogger.i("HttpManager", "REQUEST_FMAPP_SEARCH_WORD--" + response);
                    SearchKeywordData searchKeywordData = gson.fromJson(response, SearchKeywordData.class);
                    // The suggestion lists are replaced only on errorcode 200; otherwise they keep
                    // their current contents.
                    if (searchKeywordData.getErrorcode() == 200) {
                        searchKeywordAdapter.setSearchWordBeanList(searchKeywordData.getSearch_word());
                        searchKeywordAdapter.setUserSearchWordBeanList(searchKeywordData.getUser_search_word());
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_SEARCH_RESULT://搜索结果
                    MyLogger.i("HttpManager", "REQUEST_FMAPP_SEARCH_RESULT--" + response);
                    SearchResultData searchResultData = gson.fromJson(response, SearchResultData.class);
                    // The list is cleared before the code check, so a non-200 reply leaves it
                    // empty and the adapter shows its empty view.
                    resultList.clear();
                    if (searchResultData.getErrorcode() == 200) {
                        resultList.addAll(searchResultData.getResults());
                    }
                    searchResultAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_book;
    }

    @Override
    protected void initView() {
        titleBar.setText("搜索");
        // The text watcher is attached later in initView, so this prefill does not pass through
        // it, and no search runs until the user submits.
        searchword = getIntent().getStringExtra("searchword");
        if (!TextUtils.isEmpty(searchword)) {
            editText.setText(searchword);
        }
        initSearchWordRecyclerView();
        initSearchResultRecyclerView();
        setEditTextListener();
    }

    @Override
    protected void initData() {
        requestSearchKeyword();
    }

    private void initSearchWordRecyclerView() {
        rc_search_word.setLayoutManager(new LinearLayoutManager(activity));
        // This activity is passed as the OnKeywordClickListener, so a tapped keyword arrives in
        // onKeywordClick.
        searchKeywordAdapter = new SearchKeywordAdapter(activity, this);
        rc_search_word.setAdapter(searchKeywordAdapter);
    }

    private void initSearchResultRecyclerView() {
        rc_search_result.setLayoutManager(new LinearLayoutManager(activity));
        searchResultAdapter = new SearchResultAdapter(activity, resultList);
        rc_search_result.setAdapter(searchResultAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        // Shown by the adapter whenever resultList is empty.
        searchResultAdapter.setEmptyView(emptyView);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes resultList directly, which holds because the adapter displays
                // that same list.
                startActivity(new Intent(activity, BookInfoActivity.class)
                        .putExtra("book_id", resultList.get(position).getBook_id())
                );
            }
        });
    }

    private void setEditTextListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever shows the delete icon; it is hidden again only by
                // setViewChange(false, "").
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_del_word.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME search action or an Enter key event triggers the search; event is null
                // for pure IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        hideKeyBroad();
                        // setViewChange writes the same text back into the box and swaps the
                        // keyword list for the result list before the request goes out.
                        setViewChange(true, editText.getText().toString());
                        requestSearchResult(editText.getText().toString());
                    } else {
                        TXToastUtil.getInstatnce().showMessage("请输入搜索关键词");
                    }
                    // The action is consumed even when the box is empty, so only the toast appears
                    // and the keyboard stays open.
                    return true;
                }
                return false;
            }
        });
    }

    private void requestSearchKeyword() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String hot_word_url = "http://wx.fmapp.example/api/fmapp_search_word/3005";
        HttpManager.executeHttpGetRequest(handler, hot_word_url, HttpManager.REQUEST_FMAPP_SEARCH_WORD);
    }

    private void requestSearchResult(String keyword) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The keyword becomes the last path segment exactly as typed or tapped.
        String search_url = "http://wx.fmapp.example/api/fmapp_search/3005/" + keyword;
        HttpManager.executeHttpGetRequest(handler, search_url, HttpManager.REQUEST_FMAPP_SEARCH_RESULT);
    }

    /**
     * Dispatches by view id for the two views wired by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_word:
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // Clearing a non-empty box returns to the suggestions; with an empty box the
                    // tap does nothing.
                    setViewChange(false, "");
                }
                break;
        }
    }

    @Override
    public void onKeywordClick(String id, String word) {
        setViewChange(true, word);
        requestSearchResult(word);
    }

    /**
     * For example, onKeywordClick("7", "novel") calls this with true: the box shows "novel", the
     * delete icon and result list appear, and the keyword list is hidden. A call with false and ""
     * reverses each visibility and empties the box.
     */
    private void setViewChange(boolean isSearch, String keyword) {
        if (isSearch) {
            editText.setText(keyword);
            iv_del_word.setVisibility(View.VISIBLE);
            rc_search_word.setVisibility(View.GONE);
            rc_search_result.setVisibility(View.VISIBLE);
        } else {
            editText.setText(keyword);
            iv_del_word.setVisibility(View.GONE);
            rc_search_word.setVisibility(View.VISIBLE);
            rc_search_result.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        hideKeyBroad();
    }

}
