/*
 * Shows a list of popular anchors and lets a logged-in user follow or unfollow one, or open that
 * anchor's home page. Both network calls post their raw JSON reply to one shared handler. The
 * handler tells the replies apart by message code, dismisses the progress dialog, parses the reply
 * with Gson and updates the list that the adapter displays. A successful follow reply sends a new
 * list request, so each row's follow state is reloaded from the server. The handler calls the
 * adapter directly, so initRecyclerView must have built it before any reply arrives.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.HotAnchorAdapter;
import com.dradera.breadfm.bean.IndexAnchorBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotAnchorActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HotAnchorAdapter adapter;
    /**
     * Passed by reference to the adapter. It is only cleared and refilled in place, never
     * replaced, so the adapter always displays this same list.
     */
    private List<IndexAnchorBean.ResultBean>  list = new ArrayList<>();
    /**
     * Sent when no cached user data exists. It is overwritten by the cached user id once one is
     * found, and that value is kept afterwards.
     */
    private String user_id = "0";
    private String apptoken = "";
    /**
     * Follow state of the row last tapped. It is recorded before the follow request so the reply
     * handler can choose which toast to show.
     */
    private boolean isFollow = false;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply dismisses the dialog, whatever its code, so each request's progress
            // dialog closes even when the reply is not a success.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage","response--"+response);
            switch (msg.what){
                case InterfaceManager.REQUEST_APP_INDEX_ANCHOR_MORE:
                    MyLogger.i("InterfaceManager","REQUEST_APP_INDEX_ANCHOR--"+response);
                    IndexAnchorBean bean = new Gson().fromJson(response,IndexAnchorBean.class);
                    if (bean != null) {
                        // The list is cleared as soon as a body parses, even when the code is not
                        // 200, so a failed reply leaves the empty view showing. A null bean leaves
                        // the old rows in place.
                        list.clear();
                        if (bean.getCode()==200) {
                            if (!UIUtils.isNullOrEmpty(bean.getResult())){
                                list.addAll(bean.getResult());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case InterfaceManager.REQUEST_APP_FOLLOW:
                    MyLogger.i("InterfaceManager", "REQUEST_APP_FOLLOW--"+response);
                    ReqResultBean followBean = new Gson().fromJson(response, ReqResultBean.class);
                    if(followBean != null){
                        if (followBean.getCode() == 200){
                            // isFollow holds the state from before the request: false means the
                            // call has just followed the anchor, true means it has just
                            // unfollowed.
                            if (!isFollow) {
                                TXToastUtil.getInstatnce().showMessage("关注成功");
                            }else {
                                TXToastUtil.getInstatnce().showMessage("取消关注");
                            }
                            requestIndexAnchorMore();//刷新状态
                        }else {
                            // For any code other than 200, the server's error text is shown
                            // instead and the list is not reloaded.
                            TXToastUtil.getInstatnce().showMessage(followBean.getError_msg());
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        titleBarText.setText("热门主播");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        // Uses the same list request that the follow reply reuses to refresh the rows.
        requestIndexAnchorMore();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotAnchorAdapter(HotAnchorActivity.this, list);
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL,R.drawable.divider_mileage,15));
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while the list is empty, including after a failed or empty
        // reply.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_comment, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_focus:
                        if(UIUtils.isLogin(activity)){
                            // An is_follow value of 0 means not followed; any other value counts
                            // as followed.
                            if (list.get(position).getIs_follow() == 0) {
                                isFollow = false;
                            }else {
                                isFollow = true;
                            }
                            // position is used directly as an index into list, which is the same
                            // list the adapter was given.
                            requestFollow(list.get(position).getAnchor_id());
                        }else {
                            // Without a login, both tappable children open LoginActivity instead
                            // of doing their own action.
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        break;
                    case R.id.iv_avatar:
                        if(UIUtils.isLogin(activity)){
                            startActivity(new Intent(activity,AnchorHomePageActivity.class)
                                    .putExtra("anchor_id",list.get(position).getAnchor_id())
                                    .putExtra("anchor_user_id",list.get(position).getAnchor_user_id()));
                        }else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_layout;
    }

    /**
     * 请求更多热门主播
     */
    private void requestIndexAnchorMore(){
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // When cached user data is absent, the last known user_id and apptoken are sent instead.
        // These are "0" and empty until some cached user has been read.
        if (UseridTokenCache.getUseridTokenCache(activity).getDataBean() != null) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler, "http://api.service.example/api/app_index_anchor_more", params, InterfaceManager.REQUEST_APP_INDEX_ANCHOR_MORE);
    }

    /**
     * 请求关注取消关注
     * @param anchor_id
     */
    private void requestFollow(String anchor_id) {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        // The request carries no follow flag. The same URL, built from the anchor id and user id
        // as path segments, is used for both follow and unfollow.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.service.example/api/app_follow/" + anchor_id + "/" + user_id, InterfaceManager.REQUEST_APP_FOLLOW);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, so any other id falls through to the empty
        // default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
