/*
 * Shows the comment list for one book and lets a logged-in user post a new comment. initData reads
 * the book id from the launching intent and, when logged in, the cached user id and app token,
 * then starts a GET. The reply comes back to the Handler, which refills the commentsList that the
 * adapter shows. Posting goes through a floating editor dialog and a POST to the same Handler, and
 * success triggers a fresh list request. Every request opens the progress dialog, and every
 * handled message dismisses it.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.BookCommentAdapter;
import com.dradera.breadfm.bean.BookCommentData;
import com.dradera.breadfm.bean.CommentResBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.listener.EditorListener;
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

public class WriteCommentActivity extends BaseActivity {

    TextView titleBar;
    TextView tvCommentsCount;
    RecyclerView commentsrecy;
    /**
     * Set from the "book_id" intent extra and used both in the list URL and in the comment POST.
     */
    private String book_id;
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<BookCommentData.CommentsBean> commentsList = new ArrayList<>();
    private BookCommentAdapter commentAdapter;
    /**
     * Stays "0", and apptoken stays empty, unless the user was logged in when initData ran; these
     * fields are assigned only there.
     */
    private String user_id="0";
    private String apptoken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_comment_layout;
    }

    @Override
    protected void initView() {
        titleBar.setText("评论");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        if (UIUtils.isLogin(activity)){
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }
        requestBookCommentlist();
    }

    private void initRecyclerView() {
        commentsrecy.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new BookCommentAdapter(activity, commentsList);
        commentsrecy.setAdapter(commentAdapter);
        // Inflated with no parent; the adapter shows it whenever commentsList is empty, for
        // example after a failed load.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_list_data, null);
        commentAdapter.setEmptyView(emptyView);
    }

    private void requestBookCommentlist(){
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The path ends with the book id and then the user id; the request code tells
        // handleMessage which case to run.
        HttpManager.executeHttpGetRequest(handler,"http://wx.audioapp.example/api/fmapp_commentlist/"+book_id+"/"+user_id,HttpManager.REQUEST_FMAPP_COMMENT_LIST);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the switch, for any message code.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                //评论列表
                case HttpManager.REQUEST_FMAPP_COMMENT_LIST:
                    BookCommentData data = gson.fromJson(response,BookCommentData.class);
                    // Cleared before the status check, so an errorcode other than 200 leaves an
                    // empty list and a count of zero; with 3 comments the header reads "全部评论( 3
                    // )".
                    commentsList.clear();
                    if (data.errorcode==200){
                        commentsList.addAll(data.comments);
                    }
                    tvCommentsCount.setText("全部评论( "+commentsList.size()+" )");
                    commentAdapter.notifyDataSetChanged();
                    break;
                //评论书籍
                case HttpManager.REQUEST_FMAPP_BOOK_COMMENT:
                    CommentResBean bean = gson.fromJson(response,CommentResBean.class);
                    TXToastUtil.getInstatnce().showMessage(bean.msg);
                    // On success the list is requested again, which reopens the progress dialog
                    // and shows the new comment with the updated count.
                    if (bean.errorcode==200){
                        requestBookCommentlist();
                    }
                    break;
            }
        }
    };

    /**
     * 评论
     */
    public void requestBookComment(String note){
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_name",user_id);
        params.put("apptoken",apptoken);
        params.put("book_id",book_id);
        params.put("content",note);
        HttpManager.executeHttpPostRequest(handler, "http://wx.audioapp.example/api/fmapp_bookcomment", params, HttpManager.REQUEST_FMAPP_BOOK_COMMENT);
    }
    /**
     * Kept in a field so the editor listener can dismiss the dialog it belongs to.
     */
    private FloatingeditorDialog floatingeditorDialog;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_write_comment:
                // Logged-out users go to LoginActivity instead of the editor.
                if (UIUtils.isLogin(activity)){
                    floatingeditorDialog = new FloatingeditorDialog(this, new EditorListener() {
                        @Override
                        public void editContent(String note) {
                            floatingeditorDialog.dismiss();
                            requestBookComment(note);
                        }
                    });
                    floatingeditorDialog.show();

                }else {
                    startActivity(new Intent(activity,LoginActivity.class));
                }
                break;
        }
    }
}
