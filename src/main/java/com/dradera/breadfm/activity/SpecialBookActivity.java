/*
 * Shows a list of topics fetched from the server and opens a different screen for each item
 * depending on its type string. initView sets the title and wires the recycler view to an adapter
 * that shares the listData list. initData then sends one GET request, whose reply comes back to
 * the Handler as a JSON string in msg.obj. The handler parses it with gson, refills listData in
 * place and notifies the adapter, so initView must have created the adapter before any reply is
 * handled.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.SpecialListAdapter;
import com.dradera.breadfm.bean.SpecialListData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SpecialBookActivity
 * @ClassUrl: com/dradera/breadfm/activity/SpecialBookActivity.java
 * @Description: 专题界面
 */

public class SpecialBookActivity extends BaseActivity {
    /**
     * Assigned by SpecialBookActivity$$ViewBinder; left package-private so the binder can write
     * them directly.
     */
    TextView titleBar;
    RecyclerView recyclerView;

    private SpecialListAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is only ever cleared and refilled,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<SpecialListData.ResultsBean> listData = new ArrayList<SpecialListData.ResultsBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_layout;
    }

    @Override
    protected void initView() {
        titleBar.setText("更多专题");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestHotrecommend();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SpecialListAdapter(activity,listData);
        recyclerView.setAdapter(adapter);

        //添加数据为空默认View
        View view = getLayoutInflater().inflate(R.layout.layout_empty_list_data,null);
        // Shown by the adapter whenever listData is empty, for example before the reply arrives or
        // after a non-200 errorcode.
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records an analytics event tagged with the clicked item's title before
                // navigating.
                MobclickAgent.onEvent(activity,"special",listData.get(position).getTitle());
                // Maps the type string to a code. A type not listed leaves -1, which matches no
                // case below, so such a click only records the event.
                int type = -1;
                switch (listData.get(position).getType()){
                    case "book":
                        type = 0;
                        break;
                    case "userlink":
                        type = 1;
                        break;
                    case "link":
                        type = 2;
                        break;
                    case "tag":
                        type = 3;
                        break;
                    case "compilation":
                        type = 4;
                        break;
                    case "player":
                        type = 5;
                        break;
                }
                switch (type){
                    case 0:
                        // book: type_id is passed unchanged as the book id.
                        startActivity(new Intent(activity, BookInfoActivity.class)
                                .putExtra("book_id",listData.get(position).getType_id()));
                        break;
                    case 1:
                        // 判断登录
                        if (UIUtils.isLogin(activity)) {
                            String userId = UseridTokenCache.getUseridTokenCache(activity)
                                    .getDataBean().getUserid();
                            startActivity(new Intent(activity, WebViewActivity.class)
                                    .putExtra("title", listData.get(position).getTitle())
                                    .putExtra("loadUrl", listData.get(position).getLink()+userId));
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        break;
                    case 2:
                        startActivity(new Intent(activity, WebViewActivity.class)
                                .putExtra("title", listData.get(position).getTitle())
                                .putExtra("loadUrl", listData.get(position).getLink()));
                        break;
                    case 3:
                        // tag: SpecialBookListActivity reads these title and channelId extras back
                        // in its initView.
                        startActivity(new Intent(activity, SpecialBookListActivity.class)
                                .putExtra("title",listData.get(position).getTitle())
                                .putExtra("channelId",listData.get(position).getType_id()));
                        break;
                    case 4: // 合辑
                        startActivity(new Intent(activity, CollectionToBuyActivity.class)
                                .putExtra("compilation_id",Integer.parseInt(listData.get(position).getType_id())));
                        break;
                    case 5: // 主播
                        // player: opens the anchor page with isPlayerCome false.
                        startActivity(new Intent(activity, AnchorInfoActivity.class)
                                .putExtra("anchor_id",listData.get(position).getType_id())
                                .putExtra("isPlayerCome",false));
                        break;
                }
            }
        });
    }

    // 请求专题列表数据
    private void requestHotrecommend() {
        // The dialog is shown here and closed by the handler when any reply message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String url = "http://api.fm-service.example/api/fmapp_hotrecommend";
        // HttpManager reports back through handler with what set to REQUEST_FMAPP_HOTRECOMMEND and
        // the response body as msg.obj.
        HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_HOTRECOMMEND);
    }

    /**
     * Created during construction without a Looper argument, so it handles messages on the thread
     * that builds the activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the what check, so every message closes the dialog, even one this
            // switch ignores.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_HOTRECOMMEND: {
                    SpecialListData bean = gson.fromJson(response,
                            SpecialListData.class);
                    // The list is cleared before errorcode is checked, so a non-200 reply leaves
                    // it empty and brings up the empty view instead of stale items.
                    listData.clear();
                    if (bean.getErrorcode() == 200) {
                        listData.addAll(bean.getResults());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    };

}
