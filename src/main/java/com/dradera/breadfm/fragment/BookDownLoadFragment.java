/*
 * Lists locally stored audio grouped by album in a three-column pull-to-refresh grid and opens an
 * album's tracks when one is tapped. The albumInfos list is shared by reference with
 * DownLoadAdapter, so each scan refills it in place and then notifies the adapter. A scan first
 * asks for storage permissions, then reads the music folder on an AsyncTask and updates the grid
 * on the main thread. Scans start on first data load when the cache is empty, on pull-to-refresh,
 * and on "scan_music" events. onPostExecute uses xrecyclerview and adapter, so initView must have
 * run before a scan finishes.
 */
package com.dradera.breadfm.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.socks.library.KLog;
import com.dradera.breadfm.EntityBean.AlbumInfo;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.MyDownLoadActivity;
import com.dradera.breadfm.adapter.DownLoadAdapter;
import com.dradera.breadfm.application.AppCache;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.tools.MusicUtils;
import com.dradera.breadfm.tools.PermissionReq;
import com.dradera.breadfm.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理
 */

public class BookDownLoadFragment extends BaseFragment implements DownLoadAdapter.OnItemClickListener {

    /**
     * Filled by the generated view binder and set back to null when it unbinds.
     */
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Holds the single shared fragment that getInstance creates.
     */
    private static BookDownLoadFragment instance;

    /**
     * Handed to the adapter by reference, so its indexes are the positions onItemClick receives.
     */
    private List<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();
    private DownLoadAdapter adapter;
    /**
     * Bound to the main looper, so deleteMusic's delayed RxBus post runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * pageNo and flag go back to 1 on refresh; load-more raises pageNo and sets flag to 2.
     */
    private int pageNo = 1;
    private int flag = 1;
    private boolean hasNextPage = true;


    /**
     * Creates the instance lazily and checks for null again inside the class lock, so two callers
     * racing past the first check still get one object.
     */
    public static BookDownLoadFragment getInstance() {
        if (instance == null) {
            synchronized (BookDownLoadFragment.class) {
                if (instance == null) {
                    instance = new BookDownLoadFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the fragment does all of its work itself.
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_book_download;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Scans only when the cached local music list is empty. When the cache already has
        // entries, albumInfos is left as it is here.
        if (AppCache.get().getLocalMusicList().isEmpty()) {
            scanMusic(null);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Runs on "scan_music" events; the event object is ignored, and direct callers pass null.
     */
    @Subscribe(tags = {@Tag("scan_music")})
    public void scanMusic(Object event) {
        // onGranted starts the scan and onDenied only shows a toast, so nothing is read without
        // both storage permissions.
        PermissionReq.with(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .result(new PermissionReq.Result() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onGranted() {
                        // doInBackground runs off the main thread; onPostExecute runs on it, where
                        // views and the adapter may be touched.
                        new AsyncTask<Void, Void, List<Music>>() {
                            @Override
                            protected List<Music> doInBackground(Void... params) {
                                // Path is the external storage root plus a fixed music subfolder,
                                // ending in a slash.
                                String path = Environment.getExternalStorageDirectory() + "/YouShengPai/Music/";
                                return MusicUtils.scanMusic(getContext(), path);
                            }

                            @Override
                            protected void onPostExecute(List<Music> musicList) {
                                // Stops the refresh indicator that onRefresh started before the
                                // list changes.
                                xrecyclerview.refreshComplete();
                                // Clearing and refilling keeps the same list object the adapter
                                // holds; assigning a new list would leave the adapter showing the
                                // old one.
                                albumInfos.clear();
                                // Collapses the scanned tracks into one AlbumInfo per album, as
                                // MusicUtils groups them.
                                albumInfos.addAll(MusicUtils.groupByAlbum(musicList));
                                KLog.e("scanMusic", "musicList==" + JSON.toJSONString(musicList) + " groupByAlbum==\n" + JSON.toJSONString(albumInfos));
                                adapter.notifyDataSetChanged();
                            }
                        }.execute();
                    }

                    @Override
                    public void onDenied() {
                        UIUtils.showToast(UIUtils.getString(R.string.no_permission_storage));
                    }
                })
                .request();
    }

    private void initRecyclerView() {
        xrecyclerview.setPullRefreshEnabled(true);
        // Load-more is off, so only pull-to-refresh triggers the listener from scrolling.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(25);
        // Three album cells per row.
        xrecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new DownLoadAdapter(mContext, albumInfos);
        xrecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Must run after the adapter is set, since the refresh handler rescans into the adapter's
        // list.
        setLoadingListener();
    }


    private void setLoadingListener() {
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging and rescans the whole folder; it does not fetch by page.
                pageNo = 1;
                flag = 1;
                scanMusic(null);
            }

            @Override
            public void onLoadMore() {
                // With no next page it shows a toast and closes the footer; otherwise it only
                // advances pageNo and flag.
                if (!hasNextPage) {
                    UIUtils.showToast("无更多数据");
                    xrecyclerview.loadMoreComplete();
                    return;
                }
                pageNo++;
                flag = 2;
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        // Passes the tapped album's name, id and artist, looked up in albumInfos by the adapter
        // position.
        Intent intent = new Intent(mContext, MyDownLoadActivity.class);
        intent.putExtra("album", albumInfos.get(position).getAlbum());
        intent.putExtra("albumId", albumInfos.get(position).getAlbumId());
        intent.putExtra("artist", albumInfos.get(position).getArtist());
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Asks for confirmation before deleting the file at info.getPath(). Only when the delete
     * succeeds does it drop the entry from the cache and tell the media scanner. One second later
     * it posts "scan_music" so scanMusic rebuilds the grid. If the delete fails, nothing else
     * happens.
     */
    private void deleteMusic(final AlbumInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.delete_music, "《" + info.getAlbum() + "》"));
        builder.setPositiveButton(R.string.delete, (dialog, which) -> {
            File file = new File(info.getPath());
            if (file.delete()) {
                UIUtils.showToast("删除成功");
                AppCache.get().getLocalMusicList().remove(info);
                // notify MediaScanner
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + info.getPath()));
                getContext().sendBroadcast(intent);
                // delay post
                mHandler.postDelayed(() -> RxBus.get().post("scan_music", new Object()), 1000);
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
