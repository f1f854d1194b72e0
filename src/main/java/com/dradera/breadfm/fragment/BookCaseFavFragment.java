/*
 * Shows the logged-in user's favourite albums. updateView fetches the list by user id with a GET,
 * and the handler replaces the rows with the reply. When no one is logged in, the rows are cleared
 * locally and no request is made. A tap passes that album's book_id to AlbumDetailActivity.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.adapter.BookCaseFavAdapter;
import com.dradera.breadfm.bean.FavAlbumBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏: the albums the logged-in user added to favourites (on the play screen). A row opens the album.
 */
public class BookCaseFavFragment extends BaseFragment {

    /**
     * Passed to the adapter and changed in place, so clearing and refilling it drives what the
     * rows show.
     */
    private List<FavAlbumBean.FavoriteBooksBean> list = new ArrayList<>();
    private BookCaseFavAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BookCaseFavAdapter(activity, list);
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        // Reads the album at the tapped position from list to get its book_id.
        adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(activity,
                AlbumDetailActivity.class).putExtra("book_id", list.get(position).getBook_id())));
    }

    /**
     * Left empty because loading happens in updateView, which also runs on the first resume.
     */
    @Override
    protected void initData() {
    }

    /**
     * Reloads on every resume, so a login or logout shows at once.
     */
    @Override
    protected void updateView() {
        if (UIUtils.isLogin(activity)) {
            String userId = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            // The user id is the last path segment, and the reply returns on handler tagged
            // REQUEST_APP_FAVBOOKLIST.
            InterfaceManager.executeHttpGetRequest(handler, "https://api.audioapp.example/api/app_favbooklist/" + userId, InterfaceManager.REQUEST_APP_FAVBOOKLIST);
        } else {
            // When logged out, no request is made and the rows are cleared at once, so albums from
            // the last session do not stay on screen.
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_FAVBOOKLIST) {
                FavAlbumBean bean = gson.fromJson(response, FavAlbumBean.class);
                // Cleared before the code check, so an error reply shows the empty view instead of
                // stale rows.
                list.clear();
                if (bean != null && bean.getCode() == 200 && bean.getFavorite_books() != null) {
                    list.addAll(bean.getFavorite_books());
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
