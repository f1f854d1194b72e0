/*
 * Shows one timeline post with its pictures and the comments on it, and lets the user praise a
 * comment or post a new one. The post arrives as a serializable intent extra; initData fills the
 * header from it and requests the comment list. Each request shows a progress dialog and posts
 * form parameters through InterfaceManager with the shared handler. The handler dismisses the
 * dialog, parses the JSON reply by request code and, after a successful praise or add, requests
 * the list again. The list field is the adapter's backing data, so replies replace its contents in
 * place.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.DynamicCommentsAdapter;
import com.dradera.breadfm.adapter.TimeLinePicAdapter;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.TimeLineBean;
import com.dradera.breadfm.bean.TimeLineCommentBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCommentDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.picView)
    RecyclerView picView;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;

    /**
     * Post passed in by the caller; its id is sent as timeline_id in all three requests.
     */
    private TimeLineBean.ResultBean resultBean;
    /**
     * Backing list shared with the comments adapter; it is mutated in place and then notified,
     * never replaced, so the adapter keeps seeing the same object.
     */
    private List<TimeLineCommentBean.ResultBean> list = new ArrayList<>();
    private DynamicCommentsAdapter adapter;
    /**
     * Defaults sent when no user is logged in; once a logged-in request overwrites them, they keep
     * those values for later requests from this screen.
     */
    private String user_id = "0";
    private String apptoken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_comment_detail_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("动态评论");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without a resultBean extra the header stays empty and no comment request is made.
        resultBean = (TimeLineBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        if (resultBean != null) {
            setTimeLineInfo();
            requestTimelineComment();
        }
    }

    private void initRecyclerView() {
        // Creating the adapter here is what lets the handler call adapter.notifyDataSetChanged; a
        // comment-list reply handled before this would find it null.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DynamicCommentsAdapter(activity, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));
        recyclerView.setAdapter(adapter);
        // The empty view shows while list has no items, such as before the first reply or when the
        // post has no comments.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_zan) {
                    // Praise is requested only when praise_status is exactly "0"; any other value,
                    // including null, shows the already-praised toast without a request.
                    if (TextUtils.equals(list.get(position).getPraise_status(), "0")) {
                        requestTimelineCommentPraise(list.get(position).getComment_id());
                    } else {
                        TXToastUtil.getInstatnce().showMessage("已点赞过");
                    }
                }
            }
        });
    }

    private void setTimeLineInfo() {
        Glide.with(activity).load(resultBean.getUser_avatar()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(iv_avatar);
        tvName.setText(resultBean.getUser_name());
        tvTime.setText(resultBean.getCtime());
        tvComment.setText(resultBean.getContent());
        // Thumbnails are laid out three per row, so a post with 5 pictures fills one full row and
        // two cells of the next.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        picView.setLayoutManager(manager);
        TimeLinePicAdapter adapter = new TimeLinePicAdapter(activity, resultBean.getPic_url());
        picView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped thumbnail's position is passed as the index into the full-size list,
                // so both lists are expected in the same order; with no full-size URLs the tap
                // does nothing.
                if(!UIUtils.isNullOrEmpty(resultBean.getReal_pic_url())){
                    UIUtils.previewImageView(activity,resultBean.getReal_pic_url(),position);
                }
            }
        });
    }

    private void requestTimelineComment() {
        // Shown before the request; it is dismissed at the top of handleMessage for every reply.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

        // Credentials are read only when logged in; otherwise the current field values are sent.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("timeline_id", resultBean.getId());
        // The reply arrives on handler with this request code as msg.what, which selects the
        // comment-list branch.
        InterfaceManager.executeHttpPostRequest(handler, "https://api.radio-app.example/api/app_timeline_comment", map, InterfaceManager.REQUEST_APP_TIMELINE_COMMENT);

    }

    private void requestTimelineCommentPraise(int comment_id) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("timeline_id", resultBean.getId());
        map.put("comment_id", comment_id);
        InterfaceManager.executeHttpPostRequest(handler, "https://api.radio-app.example/api/app_timeline_comment_praise", map, InterfaceManager.REQUEST_APP_TIMELINE_COMMENT_PRAISE);

    }

    private void requestTimelineCommentAdd() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("timeline_id", resultBean.getId());
        // The text is sent as typed; onViewClicked has already rejected an empty box.
        map.put("comment", editText.getText().toString());
        InterfaceManager.executeHttpPostRequest(handler, "https://api.radio-app.example/api/app_timeline_comment_add", map, InterfaceManager.REQUEST_APP_TIMELINE_COMMENT_ADD);

    }

    // 104: comment list, 105: praise result, 112: add comment result
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissing before the switch closes the dialog for every reply, including replies
            // with unknown codes.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_TIMELINE_COMMENT_ADD:
                    // Gson returns null for a null or empty response, so that case ends without a
                    // toast or reload.
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (reqResultBean == null) {
                        break;
                    }
                    TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                    // Only code 200 reloads the list, so the new comment appears after that second
                    // round trip; the server message is toasted either way.
                    if (reqResultBean.getCode() == 200) {
                        requestTimelineComment();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_TIMELINE_COMMENT:
                    TimeLineCommentBean bean = new Gson().fromJson(response, TimeLineCommentBean.class);
                    if (bean != null) {
                        // The old comments are dropped before the code is checked, so any parsed
                        // reply, success or not, replaces what was shown.
                        list.clear();
                        if (bean.getCode() == 200) {
                            if (!UIUtils.isNullOrEmpty(bean.getResult())) {
                                list.addAll(bean.getResult());
                                // The count shown is the number of returned comments; for example,
                                // a result of 3 items sets "3".
                                tvCommentNum.setText(String.valueOf(list.size()));
                            }
                        } else {
                            tvCommentNum.setText("0");
                        }
                        // Notifying after any parsed reply makes the adapter show either the new
                        // rows or its empty view.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_TIMELINE_COMMENT_PRAISE:
                    ReqResultBean commentPraise = new Gson().fromJson(response, ReqResultBean.class);
                    if (commentPraise == null) {
                        break;
                    }
                    // A successful praise triggers a full list reload to pick up the new praise
                    // state instead of editing the row locally.
                    if (commentPraise.getCode() == 200) {
                        TXToastUtil.getInstatnce().showMessage("点赞成功");
                        requestTimelineComment();
                    } else {
                        TXToastUtil.getInstatnce().showMessage(commentPraise.getMsg());

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // An empty box shows a prompt and returns before any request or progress dialog.
                if (UIUtils.isNullOrEmpty(editText.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入评论内容");
                    return;
                }
                requestTimelineCommentAdd();
                break;
        }
    }

}
