/*
 * Lists the download entries whose album matches the stored album preference, with live status
 * icons and progress for each row. The fragment and its adapter share one DownloadInfo list.
 * Changes made to that list show on screen only after notifyDataSetChanged. Each row holder
 * attaches itself, through a weak reference, to its item's download callback, so progress events
 * redraw whichever row currently shows that item. Header buttons pause or resume every entry, or
 * remove them all. initData uses the manager that initView assigns, so initView has to run first.
 */
package com.dradera.breadfm.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.socks.library.KLog;
import com.dradera.breadfm.R;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.service.xutilsdownload.DownloadInfo;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.service.xutilsdownload.DownloadService;
import com.dradera.breadfm.storage.preference.Preferences;
import com.dradera.breadfm.utils.UIUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载Fragment
 */
public class InDownLoadFragment extends BaseFragment {

    /**
     * Shared instance handed out by getInstance. The list and the pause toggle therefore live as
     * long as it does.
     */
    private static InDownLoadFragment instance;

    @BindView(R.id.imageView_left)
    ImageView imageView_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;

    @BindView(R.id.imageView_right)
    ImageView imageView_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;

    @BindView(R.id.download_list)
    ListView downloadList;

    private DownloadManager downloadManager;
    private DownloadListAdapter downloadListAdapter;
    /**
     * Album filter applied in initData. It is replaced by the stored preference only when that
     * value is non-empty.
     */
    private String album = "";

    /**
     * This same list object is given to the adapter, so adding or removing here changes what the
     * ListView shows after a notify.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * When true, the left button offers pause-all; when false, it offers resume-all. It flips
     * after each action on a non-empty list.
     */
    private boolean isPauseAndResume = true;

    /**
     * Creates the fragment on the first call, under a class lock, and returns that same object on
     * every later call.
     */
    public static InDownLoadFragment getInstance() {
        if (instance == null) {
            synchronized (InDownLoadFragment.class) {
                if (instance == null) {
                    instance = new InDownLoadFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows so states that changed while the fragment was hidden are shown. This needs
        // the adapter that initView creates.
        downloadListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_in_download;
    }

    @Override
    protected void initListener() {

    }

    @Override
    @TargetApi(23)
    protected void initView() {
        imageView_left.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_all_pause));
        tv_left.setText("全部暂停");

        imageView_right.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_batch_delete));
        tv_right.setText("一键清空");
        downloadManager = DownloadService.getDownloadManager(mContext);
        // The adapter receives the fragment's list reference rather than its own copy.
        downloadListAdapter = new DownloadListAdapter(mContext, downloadInfos);
        downloadList.setAdapter(downloadListAdapter);
    }

    @Override
    protected void initData() {

        if (!TextUtils.isEmpty(Preferences.getDownloadAlbum())) {
            album = Preferences.getDownloadAlbum();
        }

        // The list is emptied before refilling so that running initData again does not duplicate
        // rows.
        downloadInfos.clear();

        // Scans every manager entry in order and keeps those whose album equals the filter. For
        // example, manager albums A, B, A with filter A give two rows, in the order first then
        // third.
        for (int i = 0; i < downloadManager.getDownloadInfoListCount(); i++) {
            if (album.equals(downloadManager.getDownloadInfo(i).getAlbum())) {
                downloadInfos.add(downloadManager.getDownloadInfo(i));
            }
        }
        KLog.e("downloadInfos", JSON.toJSONString(downloadInfos));
    }

    @Override
    protected void loadData() {

    }


    private class DownloadListAdapter extends BaseAdapter {

        private List<DownloadInfo> downloadInfos;
        private final Context mContext;
        private final LayoutInflater mInflater;

        private DownloadListAdapter(Context context, List<DownloadInfo> downloadInfos) {
            this.mContext = context;
            this.downloadInfos = downloadInfos;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return downloadInfos == null ? 0 : downloadInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return downloadInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            DownloadInfo downloadInfo = downloadInfos.get(i);
            DownloadItemViewHolder downloadItemViewHolder;
            // A new row is inflated, bound, stored as the view's tag and drawn at once. A recycled
            // row reuses its tagged holder and is repointed at the current item and position.
            if (view == null) {
                view = mInflater.inflate(R.layout.view_holder_down_status, null);
                downloadItemViewHolder = new DownloadItemViewHolder(downloadInfo, i);
                ButterKnife.bind(downloadItemViewHolder, view);
                view.setTag(downloadItemViewHolder);
                downloadItemViewHolder.refresh();
            } else {
                downloadItemViewHolder = (DownloadItemViewHolder) view.getTag();
                downloadItemViewHolder.update(downloadInfo, i);
            }
            // Only entries with an HTTP handler get the progress hook below; rows without one are
            // drawn just once per getView.
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                RequestCallBack<File> callBack = handler.getRequestCallBack();
                if (callBack instanceof DownloadManager.ManagerCallBack) {
                    DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callBack;
                    // A DownloadRequestCallBack is installed only when none is set, so repeated
                    // getView calls do not stack or replace it.
                    if (managerCallBack.getBaseCallBack() == null) {
                        managerCallBack.setBaseCallBack(new DownloadRequestCallBack());
                    }
                }
                // The tag is overwritten on every getView, so callback events reach the holder now
                // showing this item. The weak reference does not keep a recycled holder alive.
                callBack.setUserTag(new WeakReference<>(downloadItemViewHolder));
            }

            return view;
        }
    }

    // 监听进度
    private class DownloadRequestCallBack extends RequestCallBack<File> {

        @SuppressWarnings("unchecked")
        private void refreshListItem() {
            // No holder has been attached yet, so there is nothing to redraw.
            if (userTag == null) {
                return;
            }
            WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
            DownloadItemViewHolder viewHolder = tag.get();
            // The holder may already have been garbage-collected once the weak reference is
            // cleared.
            if (viewHolder != null) {
                viewHolder.refresh();
            }
        }

        @Override
        public void onStart() {
            refreshListItem();
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            refreshListItem();
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            refreshListItem();
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            refreshListItem();
        }

        @Override
        public void onCancelled() {
            refreshListItem();
        }
    }

    public class DownloadItemViewHolder {

        private DownloadInfo downloadInfo;
        @BindView(R.id.download_status_btn)
        ImageView image_status;
        @BindView(R.id.tv_chapter_title)
        TextView tv_chapter_title;
        @BindView(R.id.tv_chapter_size)
        TextView tv_chapter_size;
        @BindView(R.id.tv_chapter_time)
        TextView tv_chapter_time;
        @BindView(R.id.download_del_btn)
        ImageView img_del;
        @BindView(R.id.number_progress_bar)
        NumberProgressBar progressBar;
        /**
         * Index into the fragment's list. downLoadDelete uses it to remove the entry.
         */
        private int position;

        public DownloadItemViewHolder(DownloadInfo downloadInfo, int position) {
            this.downloadInfo = downloadInfo;
            this.position = position;
        }

        @OnClick(R.id.download_del_btn)
        public void downLoadDelete(View view) {
            KLog.e("OnClick", "点击了删除按钮==");
            try {

                // The entry is removed from the manager first. If that throws DbException, the
                // local list and the screen stay unchanged.
                downloadManager.removeDownload(downloadInfo);

                downloadInfos.remove(position);

                downloadListAdapter.notifyDataSetChanged();

            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }


        @OnClick(R.id.download_status_btn)
        public void changeStatus(View view) {
            HttpHandler.State state = downloadInfo.getState();

            String status = "";
            // Active downloads (waiting, started or loading) are stopped. Cancelled or failed ones
            // are resumed with a fresh progress callback. Any other state, such as success, is
            // ignored. The status string is only used in the log line.
            switch (state) {
                case WAITING:
                case STARTED:
                case LOADING: {
                    status = "LOADING";
                    try {
                        downloadManager.stopDownload(downloadInfo);
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }

                }
                break;

                case CANCELLED:
                case FAILURE: {
                    status = "FAILURE";
                    try {
                        downloadManager.resumeDownload(downloadInfo, new DownloadRequestCallBack());
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    // Resuming changes the item's state, so rows are redrawn to update the icon.
                    downloadListAdapter.notifyDataSetChanged();
                }
                break;

                default:
                    break;
            }

            KLog.e("OnClick", "点击了切换状态==" + status);
        }


        /**
         * Called for recycled rows, so the holder's item, position and widgets all switch to the
         * new entry together.
         */
        public void update(DownloadInfo downloadInfo, int position) {
            this.downloadInfo = downloadInfo;
            this.position = position;
            refresh();
        }

        public void refresh() {
            tv_chapter_title.setText(downloadInfo.getFileName());
            tv_chapter_size.setText(downloadInfo.getFileSize());
            tv_chapter_time.setText(UIUtils.formatMusicTime(downloadInfo.getDuration()));
            progressBar.setProgressTextColor(mContext.getResources().getColor(R.color.pink));
            // Progress is the percentage of bytes received, computed before the int cast. For
            // example, 250 of 1000 gives 250*100/1000 = 25. A zero or unknown length shows 0
            // instead of dividing by zero.
            if (downloadInfo.getFileLength() > 0) {
                progressBar.setProgress((int) (downloadInfo.getProgress() * 100 / downloadInfo.getFileLength()));
            } else {
                progressBar.setProgress(0);
            }
            HttpHandler.State state = downloadInfo.getState();

            // The icon is chosen by download state; any state not listed leaves the previous
            // background in place.
            switch (state) {
                case WAITING:
                    image_status.setBackgroundResource(R.drawable.icon_wait);
                    break;
                case STARTED:
                case LOADING:
                    image_status.setBackgroundResource(R.drawable.icon_loading);
                    break;
                case CANCELLED:
                    image_status.setBackgroundResource(R.drawable.icon_failure);
                    break;
                case FAILURE:
                    image_status.setBackgroundResource(R.drawable.icon_cancel);
                    break;
                case SUCCESS:
                    image_status.setBackgroundResource(R.drawable.icon_load_success);
                    break;
                default:
                    break;
            }

        }
    }


    @OnClick({R.id.layout_left, R.id.layout_right})
    public void onViewClicked(View view) {
        // Both header layouts share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.layout_left:

                // With no rows, only a toast is shown and the pause toggle keeps its value.
                if (downloadInfos != null && downloadInfos.size() > 0) {

                    if (isPauseAndResume) {
                        imageView_left.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_load_play));
                        tv_left.setText("全部开始");
                        pauseAllDownLoad();

                    } else {

                        imageView_left.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_all_pause));
                        tv_left.setText("全部暂停");

                        resumeAllDownLoad();

                    }

                    // The toggle flips after acting, so the next tap does the opposite action.
                    isPauseAndResume = !isPauseAndResume;
                } else {

                    UIUtils.showToast("无操作数据");
                }
                break;

            case R.id.layout_right:

                if (downloadInfos != null && downloadInfos.size() > 0) {
                    removeAllDownLoad();
                } else {

                    UIUtils.showToast("无操作数据");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops only entries that are waiting, started or loading. A DbException on one entry is
     * logged, and the loop goes on to the rest.
     */
    public void pauseAllDownLoad() {

        for (int i = 0; i < downloadInfos.size(); i++) {

            HttpHandler.State state = downloadInfos.get(i).getState();

            switch (state) {
                case WAITING:
                case STARTED:
                case LOADING:
                    try {
                        downloadManager.stopDownload(downloadInfos.get(i));
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    break;
            }
        }

        downloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Resumes only cancelled or failed entries, giving each one a new DownloadRequestCallBack.
     */
    public void resumeAllDownLoad() {

        for (int i = 0; i < downloadInfos.size(); i++) {

            HttpHandler.State state = downloadInfos.get(i).getState();

            switch (state) {
                case CANCELLED:
                case FAILURE:
                    try {
                        downloadManager.resumeDownload(downloadInfos.get(i), new DownloadRequestCallBack());
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    break;
            }
        }

        downloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the manager to remove each entry, logging failures as it goes. The list is then cleared
     * whether or not every removal succeeded.
     */
    public void removeAllDownLoad() {

        for (int i = 0; i < downloadInfos.size(); i++) {
            try {

                downloadManager.removeDownload(downloadInfos.get(i));


            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }

        downloadInfos.clear();

        downloadListAdapter.notifyDataSetChanged();
    }
}
