/*
 * Shows a compilation and lets the user buy it. Both the info request in initData and the purchase
 * on the buy button use the same parameter map from params(), keyed by compilation_id. The single
 * handler tells the replies apart by message code: the info reply fills the title, outline, price
 * and a three-column album grid, and the purchase reply is only shown as a toast.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.CompilationBookAdapter;
import com.dradera.breadfm.bean.CompilationInfoBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合辑: a compilation (extra "compilation_id") with its description, price and albums, bought as a
 * whole from the user's balance. An album cover opens the album.
 */
public class CollectionToBuyActivity extends BaseActivity {

    /**
     * Both endpoints, info and purchase, are built on this base.
     */
    private static final String BASE_URL = "https://api.audioapp.example/api/";
    private TextView titleBarText;
    private TextView tvOutline;
    private TextView tvPrice;
    private CompilationBookAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and then notified rather than
     * replaced.
     */
    private List<CompilationInfoBean.ResultBean.BookListBean> bookList = new ArrayList<>();
    /**
     * Set from the extra and defaults to 0 when the extra is missing.
     */
    private int compilation_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_to_buy_layout;
    }

    @Override
    protected void initView() {
        titleBarText = findViewById(R.id.titleBarText);
        tvOutline = findViewById(R.id.tv_outline);
        tvPrice = findViewById(R.id.tv_price);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // A guest is sent to login instead of buying, and the purchase is not retried on
            // return.
            if (UIUtils.isLogin(activity)) {
                DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
                InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_buycompilation", params(), InterfaceManager.REQUEST_APP_BUY_COMPILATION);
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CompilationBookAdapter(this, bookList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(activity,
                AlbumDetailActivity.class).putExtra("book_id", bookList.get(position).getBook_id())));
    }

    @Override
    protected void initData() {
        // Must be set before params() is called, because params() reads this field.
        compilation_id = getIntent().getIntExtra("compilation_id", 0);
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        InterfaceManager.executeHttpPostRequest(handler, BASE_URL + "app_compilationinfo", params(), InterfaceManager.REQUEST_APP_COMPILATION_INFO);
    }

    /**
     * Guest defaults of "0" and an empty token are overwritten when the user is logged in, so both
     * keys are always sent.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", "0");
        params.put("apptoken", "");
        if (UIUtils.isLogin(activity)) {
            params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        }
        params.put("compilation_id", compilation_id);
        return params;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_COMPILATION_INFO) {
                CompilationInfoBean bean = gson.fromJson(response, CompilationInfoBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getResult() != null) {
                    titleBarText.setText(bean.getResult().getTitle());
                    tvOutline.setText(bean.getResult().getOutline());
                    // The price is shown with its unit; for example, 30 reads "30 分贝".
                    tvPrice.setText(bean.getResult().getFenbei() + " 分贝");
                    // Clearing first makes a repeated reply replace the grid instead of
                    // duplicating it.
                    bookList.clear();
                    bookList.addAll(bean.getResult().getBook_list());
                    adapter.notifyDataSetChanged();
                }
            } else if (msg.what == InterfaceManager.REQUEST_APP_BUY_COMPILATION) {
                // After a purchase, the page is not reloaded; only the server's message is shown.
                ReqResultBean result = gson.fromJson(response, ReqResultBean.class);
                TXToastUtil.getInstatnce().showMessage(result.getMsg());
            }
        }
    };
}
