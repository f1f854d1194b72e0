/*
 * Shows the chapters of one album that are still downloading, lets the user pause, resume or
 * delete all of them, and toggles a single download from its row. updateView filters the
 * application's DownloadManager list by the book_id argument into downloadInfos, which the
 * fragment and its adapter share by reference. The adapter builds each row with a
 * DownloadItemViewHolder. A DownloadRequestCallBack tied to the download's handler reaches that
 * holder through a weak reference to redraw progress and state. initView must run before
 * updateView, which uses the adapter initView creates. A row that draws a finished download
 * removes it from the list and posts a LoadSuccEvent.
 */
package com.dradera.breadfm.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.event.LoadSuccEvent;
import com.dradera.breadfm.service.xutilsdownload.DownloadInfo;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.MyDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownIngFragment extends BaseFragment {

    // 视图由 DownIngFragment$$ViewBinder 绑定
    ImageView iv_down_play;

    TextView tv_down_play;

    ImageView iv_down_edit;

    ListView downloadList;

    private DownloadManager downloadManager;
    private DownIngListAdapter downloadListAdapter;
    /**
     * Shared by reference with the adapter, so clearing or editing it here changes what the list
     * shows once notifyDataSetChanged is called.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * The album whose downloads are shown. It is read from the "book_id" argument in initView and
     * is 0 if that key is absent.
     */
    private int book_id;

    /**
     * True while the header offers pausing. Each tap on the play row with a non-empty list runs
     * the matching bulk action and flips this value, so it starts in the pause state that initView
     * draws.
     */
    private boolean isPauseAndResume = true;

    public DownIngFragment() {
        // Takes the application-wide manager, so records are read from the same place everywhere.
        // If it is null, updateView leaves the list untouched.
        downloadManager = FMApplication.downloadManager;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_ing_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mRootView) {
        // Draws the header in its pause state, matching the starting value true of
        // isPauseAndResume.
        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
        tv_down_play.setText("全部暂停");

        book_id = getArguments().getInt("book_id");
        downloadListAdapter = new DownIngListAdapter(activity, downloadInfos);
        downloadList.setAdapter(downloadListAdapter);
    }

    /**
     * 下载列表信息源
     *
     */
    @Override
    protected void updateView() {

        if (downloadManager != null) {
            // Rebuilt from scratch on each call rather than merged, so entries that finished or
            // were removed elsewhere drop out.
            downloadInfos.clear();
            List<DownloadInfo> downloadInfoAll = downloadManager.getDownloadInfoList();
            for (int i = 0; i < downloadInfoAll.size(); i++) {
                // Example: with book_id 7, a LOADING record of album 7 is kept, while a SUCCESS
                // record of album 7 and any record of album 8 are skipped.
                if (book_id == downloadInfoAll.get(i).getAlbumId()) {
                    // 过滤已下载完成的
                    if (downloadInfoAll.get(i).getState() != HttpHandler.State.SUCCESS) {
                        downloadInfos.add(downloadInfoAll.get(i));
                    }
                }
            }
            MyLogger.i("downloadInfos", "下载中---downloadInfos" + JSON.toJSONString(downloadInfos));
            downloadListAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down_edit:
                // Both actions are refused with a toast when nothing is listed, which also keeps
                // the play toggle from flipping on an empty list.
                if (UIUtils.isNullOrEmpty(downloadInfos)) {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                } else {
                    final MyDialog tuiKitDialog = new MyDialog(activity);
                    // Deletion happens only on the positive button. Cancelling or tapping outside
                    // just closes the dialog.
                    tuiKitDialog.builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle("是否删除当前所有下载文件？")
                            .setDialogWidth(0.75f)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tuiKitDialog.dismiss();
                                    removeAllDownLoad();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tuiKitDialog.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.ll_down_play:
                if (UIUtils.isNullOrEmpty(downloadInfos)) {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                } else {
                    if (isPauseAndResume) {
                        // 暂停此时的状态
                        iv_down_play.setImageResource(R.drawable.icon_down_all_play);
                        tv_down_play.setText("恢复下载");
                        pauseAllDownLoad();
                    } else {
                        // 恢复下载
                        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
                        tv_down_play.setText("全部暂停");
                        resumeAllDownLoad();
                    }
                    // Flipped after the action, so the next tap runs the opposite one whatever
                    // state each item actually reached.
                    isPauseAndResume = !isPauseAndResume;
                }
                break;
        }
    }

    /**
     * 暂停所有下载
     */
    public void pauseAllDownLoad() {
        for (int i = 0; i < downloadInfos.size(); i++) {
            HttpHandler.State state = downloadInfos.get(i).getState();
            // Only queued or running downloads are stopped. Cancelled, failed and finished entries
            // are left as they are.
            switch (state) {
                case WAITING:
                case LOADING:
                case STARTED:
                    try {
                        downloadManager.stopDownload(downloadInfos.get(i));
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    break;
            }
        }
        // One refresh after the loop redraws every row with its new state.
        downloadListAdapter.notifyDataSetChanged();
    }

    /**
     * 恢复下载
     */
    public void resumeAllDownLoad() {
        for (int i = 0; i < downloadInfos.size(); i++) {
            HttpHandler.State state = downloadInfos.get(i).getState();
            // Only CANCELLED or FAILURE entries restart, each with a new DownloadRequestCallBack.
            // Entries that are still running are skipped.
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
     * 删除所有下载
     */
    public void removeAllDownLoad() {
        for (int i = 0; i < downloadInfos.size(); i++) {
            try {
                downloadManager.removeDownload(downloadInfos.get(i));
                // Worked case: with entries a, b, c, removing a at i = 0 shifts b to index 0, and
                // i-- followed by the loop's i++ visits index 0 again. If removeDownload throws,
                // the entry stays in the list and i simply moves past it.
                downloadInfos.remove(i);
                // 删除后下一项移到当前位置
                i--;
                downloadListAdapter.notifyDataSetChanged();
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }
        TXToastUtil.getInstatnce().showMessage("已清空下载列表");
    }

    /**
     * 下载列表的下载按钮
     */
    public class DownloadItemViewHolder {
        // 视图由 DownIngFragment$DownloadItemViewHolder$$ViewBinder 绑定
        ImageView image_status;

        TextView tv_chapter_title;

        TextView tv_chapter_size;

        TextView tv_chapter_time;

        NumberProgressBar progressBar;

        /**
         * The record this row currently shows. update replaces it when the row view is recycled
         * for another position.
         */
        private DownloadInfo downloadInfo;
        private int position;

        /**
         * 下载list的每个下载按钮
         *
         * @param downloadInfo 下载信息
         * @param position     列表位置
         */
        public DownloadItemViewHolder(DownloadInfo downloadInfo, int position) {

            this.downloadInfo = downloadInfo;
            this.position = position;
        }

        /**
         * Acts on the state at tap time. Queued or running downloads are stopped. Cancelled or
         * failed ones resume with a fresh callback, and the list is redrawn. Any other state is
         * only logged, with an empty label.
         */
        public void changeStatus(View view) {
            HttpHandler.State state = downloadInfo.getState();
            String statStr = "";
            switch (state) {
                case WAITING:
                case LOADING:
                case STARTED:
                    statStr = "LOADING";
                    try {
                        downloadManager.stopDownload(downloadInfo);
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    break;
                case CANCELLED:
                case FAILURE:
                    statStr = "FAILURE";
                    try {
                        downloadManager.resumeDownload(downloadInfo, new DownloadRequestCallBack());
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    downloadListAdapter.notifyDataSetChanged();
                    break;
                default:
                    statStr = "";
            }
            MyLogger.i("OnClick", "点击了切换状态==" + statStr);
        }

        /**
         * Called by getView when a recycled row view is reused, so the same holder then shows a
         * different record.
         */
        public void update(DownloadInfo downloadInfo, int position) {
            this.downloadInfo = downloadInfo;
            this.position = position;
            refresh();
        }

        public void refresh() {
            tv_chapter_title.setText(downloadInfo.getChapterBean().getAudioName());
            tv_chapter_size.setText(downloadInfo.getChapterBean().getAudioFilesize());
            tv_chapter_time.setText(downloadInfo.getChapterBean().getAudioDuration());

            progressBar.setProgressTextColor(activity.getResources().getColor(R.color.cFF7E18));
            // A file length of 0 or less means the size is not known yet, and the guard also
            // avoids dividing by zero. Multiplying before dividing keeps integer precision: 512 of
            // 2048 bytes gives 512*100/2048 = 25 percent.
            if (downloadInfo.getFileLength() > 0) {
                progressBar.setProgress((int) (downloadInfo.getProgress() * 100 / downloadInfo.getFileLength()));
            } else {
                progressBar.setProgress(0);
            }

            HttpHandler.State state = downloadInfo.getState();
            switch (state) {
                case WAITING:
                    image_status.setBackgroundResource(R.drawable.icon_down_waiting);
                    break;
                case STARTED:
                case LOADING:
                    image_status.setBackgroundResource(R.drawable.icon_down_loading);
                    break;
                case CANCELLED:
                    image_status.setBackgroundResource(R.drawable.icon_down_failure);
                    break;
                // A finished entry marks its chapter loaded, leaves this list and posts an event.
                // It leaves after the list's current layout, as getView may be drawing it, and
                // only the first time, so the event is posted once.
                case SUCCESS:
                    image_status.setBackgroundResource(R.drawable.icon_down_success);

                    downloadInfo.getChapterBean().setIsLoad(true);
                    // Captured in a final local because update may reassign downloadInfo before
                    // the posted task runs.
                    final DownloadInfo finished = downloadInfo;
                    downloadList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadInfos.remove(finished)) {
                                downloadListAdapter.notifyDataSetChanged();

                                // 通知有一条下载完成
                                EventBus.getDefault().post(new LoadSuccEvent(true));
                            }
                        }
                    });
                    break;
                case FAILURE:
                    image_status.setBackgroundResource(R.drawable.icon_down_cancel);
                    break;
                default:
            }
        }

    }


    /**
     * 下载进度回调
     */
    private class DownloadRequestCallBack extends RequestCallBack<File> {

        /**
         * Redraws the row whose holder this callback's user tag points to. It does nothing if no
         * tag is set or if the holder was garbage-collected, since the tag holds only a weak
         * reference.
         */
        @SuppressWarnings("unchecked")
        private void refreshListItem() {
            if (userTag == null) return;
            // The cast is unchecked. getView is where a WeakReference to a holder is stored as a
            // user tag.
            WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
            DownloadItemViewHolder holder = tag.get();
            if (holder != null) {
                holder.refresh();
            }
        }

        /**
         * Every progress and outcome event just redraws the row, because refresh reads the state
         * and byte counts from the DownloadInfo itself rather than from these arguments.
         */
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

    /**
     * 下载列表
     */
    private class DownIngListAdapter extends BaseAdapter {

        private final Context mContext;
        private final LayoutInflater mInflater;

        /**
         * The same list object as the fragment's downloadInfos, so the fragment's edits show up
         * here after notifyDataSetChanged.
         */
        private List<DownloadInfo> downloadInfos;

        private DownIngListAdapter(Context context, List<DownloadInfo> downloadInfos) {
            mContext = context;
            this.downloadInfos = downloadInfos;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return downloadInfos == null ? 0 : downloadInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return downloadInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an entry's id changes when earlier entries are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DownloadItemViewHolder holder;

            DownloadInfo downloadInfo = downloadInfos.get(position);

            // A new row view gets a holder bound to its child views and stored as its tag. A
            // recycled view reuses that tag, so each row view carries one holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_down_ing_layout, null);
                holder = new DownloadItemViewHolder(downloadInfo, position);
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
                holder.refresh();
            } else {
                holder = (DownloadItemViewHolder) convertView.getTag();
                holder.update(downloadInfo, position);
            }

            // An entry without a handler gets no callback, so its row changes only when the list
            // is redrawn.
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                RequestCallBack<File> callBack = handler.getRequestCallBack();
                if (callBack instanceof DownloadManager.ManagerCallBack) {
                    DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callBack;
                    // A base callback is installed only when none is set, so an existing one is
                    // kept across repeated getView calls.
                    if (managerCallBack.getBaseCallBack() == null) {
                        managerCallBack.setBaseCallBack(new DownloadRequestCallBack());
                    }
                }
                // Set on every getView so the handler's callback points to the holder now drawing
                // this download. The weak reference still lets a discarded row's holder be
                // collected.
                callBack.setUserTag(new WeakReference<DownloadItemViewHolder>(holder));
            }

            return convertView;
        }

    }

}
