/*
 * Builds a three-column grid of albums from the download manager's records on every resume, with
 * no network call. Records are grouped by album id: the first record seen for an album supplies
 * its name and cover, and later records for it are skipped. albumIds runs parallel to albums, so a
 * tapped position maps to the id passed to DownloadActivity.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.DownloadActivity;
import com.dradera.breadfm.adapter.BookCaseDownLoadAdapter;
import com.dradera.breadfm.service.xutilsdownload.DownloadInfo;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载: one cover per album that has chapters in the download manager (finished or not). A
 * cover opens that album's download page.
 */
public class BookCaseLoadFragment extends BaseFragment {

    private List<DownLoadBean> albums = new ArrayList<>();
    /**
     * Album ids in the same order as albums.
     */
    private List<Integer> albumIds = new ArrayList<>();
    private BookCaseDownLoadAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BookCaseDownLoadAdapter(activity, albums);
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_list_data, null));
        recyclerView.setAdapter(adapter);
        // The cast unboxes the Integer so the int form of putExtra is used.
        adapter.setOnItemClickListener((a, v, position) -> startActivity(
                new Intent(activity, DownloadActivity.class).putExtra("book_id", (int) albumIds.get(position))));
    }

    @Override
    protected void initData() {
    }

    /**
     * Rebuilt on every resume from the download manager, so new and deleted downloads show.
     */
    @Override
    protected void updateView() {
        // Both lists are cleared together to keep their indices aligned.
        albums.clear();
        albumIds.clear();
        for (DownloadInfo info : FMApplication.downloadManager.getDownloadInfoList()) {
            // Records for albums 7, 7 and 3 give two covers, 7 then 3, in first-seen order.
            if (!albumIds.contains(info.getAlbumId())) {
                albumIds.add(info.getAlbumId());
                // The album id is widened to long for DownLoadBean.
                albums.add(new DownLoadBean((long) info.getAlbumId(), info.getAlbumName(), info.getAlbumCover()));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
