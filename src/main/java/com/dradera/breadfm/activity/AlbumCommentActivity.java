/*
 * Loads the comment list for the book_id of bookInfoBean on every resume, and reloads it after a
 * new comment or a praise succeeds. All three requests report to one handler, which tells them
 * apart by msg.what. The list reply replaces commentsList and refreshes the count and the adapter,
 * while the add and praise replies show the server's message and trigger a reload on code 200.
 * Writing and praising first check the login and open LoginActivity otherwise; user_id and
 * apptoken are reread from the cache on each resume.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.AlbumCommentAdapter;
import com.dradera.breadfm.bean.AlbumCommentBean;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FloatingeditorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论: the comments of the album in the "bookInfoBean" extra; a logged-in user can write one and
 * praise others.
 */
public class AlbumCommentActivity extends BaseActivity {

    private static final String BASE_URL = "https://api.audioapp.example/api/";
    private TextView tvCommentsCount;
    private AlbumCommentAdapter adapter;
    private List<AlbumCommentBean.CommentsBean> commentsList = new ArrayList<>();
    private AlbumDetailBean.BookInfoBean bookInfoBean;
    /**
     * Starts as "0", so a guest's list request still has a user segment in its path; updateView
     * replaces it once the user is logged in.
     */
    private String user_id = "0";
    private String apptoken = "";
    private FloatingeditorDialog editorDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_comment_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBar)).setText("评论");
        tvCommentsCount = findViewById(R.id.tv_comments_count);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_write_comment).setOnClickListener(v -> {
            if (UIUtils.isLogin(activity)) {
                // Kept in a field so the callback can reach the dialog to dismiss it; each tap
                // builds a new dialog that replaces the old one.
                editorDialog = new FloatingeditorDialog(this, note -> {
                    editorDialog.dismiss();
                    requestAddComment(note);
                });
                editorDialog.show();
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.commentsrecy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumCommentAdapter(this, commentsList);
        // The adapter's empty view; a reply that is empty, fails or is not 200 leaves commentsList
        // empty.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnRecyclerViewClickListener() {
            @Override
            public void onItemViewClick(int index) {
            }

            @Override
            public void onChildViewClick(int parentIndex, int childIndex) {
                if (UIUtils.isLogin(activity)) {
                    // The path is app_commentpraise/<comment id>/<user id>; parentIndex picks the
                    // comment from commentsList, so that list must match the rows the adapter
                    // shows.
                    InterfaceManager.executeHttpGetRequest(handler, BASE_URL + "app_commentpraise/"
                            + commentsList.get(parentIndex).getId() + "/" + user_id, InterfaceManager.REQUEST_APP_COMMENT_PRAISE);
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The extra must be present, because requestCommentList reads bookInfoBean.getBook_id() on
        // the first resume.
        bookInfoBean = (AlbumDetailBean.BookInfoBean) getIntent().getSerializableExtra("bookInfoBean");
    }

    /**
     * Rereads the login on every resume, so returning from the login screen counts.
     */
    @Override
    protected void updateView() {
        // Without a login the earlier values stay, so user_id remains "0" for a guest.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        requestCommentList();
    }

    private void requestCommentList() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // For example, for book 12 and a guest, the path ends in app_commentlist/12/0.
        InterfaceManager.executeHttpGetRequest(handler, BASE_URL + "app_commentlist/" + bookInfoBean.getBook_id() + "/" + user_id, InterfaceManager.REQUEST_APP_COMMENT_LIST);
    }

    private void requestAddComment(String content) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        params.put("book_id", bookInfoBean.getBook_id());
        params.put("content", content);
        InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_bookcomment", params, InterfaceManager.REQUEST_APP_BOOKCOMMENT);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closed for every reply, including praise replies, which never showed the dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_COMMENT_LIST:
                    AlbumCommentBean bean = gson.fromJson(response, AlbumCommentBean.class);
                    // Cleared before adding, so a failed or non-200 reply leaves an empty list and
                    // a count of 0 instead of old rows.
                    commentsList.clear();
                    if (bean != null && bean.getCode() == 200 && bean.getComments() != null) {
                        commentsList.addAll(bean.getComments());
                    }
                    tvCommentsCount.setText("全部评论( " + commentsList.size() + " )");
                    adapter.notifyDataSetChanged();
                    break;
                // Adding and praising share one path: the message is always shown, and only a 200
                // reloads the list, which brings up the progress dialog again.
                case InterfaceManager.REQUEST_APP_BOOKCOMMENT:
                case InterfaceManager.REQUEST_APP_COMMENT_PRAISE:
                    ReqResultBean result = gson.fromJson(response, ReqResultBean.class);
                    TXToastUtil.getInstatnce().showMessage(result.getMsg());
                    if (result.getCode() == 200) {
                        requestCommentList();
                    }
                    break;
            }
        }
    };
}
