/*
 * Lists the unfinished downloads of one album and lets the user pause, resume or delete them all,
 * or toggle a single download from its row. updateView copies matching entries from the download
 * manager into downloadInfos. That is the same list object the adapter reads, so the rows follow
 * it after notifyDataSetChanged. Each row's holder is passed to its download's callback through a
 * weak reference, so progress and state changes redraw that row. A row that reaches SUCCESS
 * removes itself from the list and posts a LoadSuccEvent. initView writes to the bound views
 * directly, so binding must happen before it.
 */
package com.dradera.breadfm.fragment;

import android.content.Context;
import android.os.Bundle;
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

public class DownloadIngFragment extends BaseFragment {


    ImageView iv_down_play;
    TextView tv_down_play;
    ImageView iv_down_edit;
    ListView downloadList;

    private DownloadManager downloadManager;
    private DownIngListAdapter downloadListAdapter;
    private int book_id;
    private List<DownloadInfo> downloadInfos;
    /**
     * True while the bar offers pause-all and false while it offers resume; it flips only when a
     * click comes with a non-empty list.
     */
    private boolean isPauseAndResume = true;

    /**
     * The manager is read from the application here, once. If it is null at that point, updateView
     * leaves the list empty and both bulk buttons only show the no-data toast.
     */
    public DownloadIngFragment() {
        downloadManager = FMApplication.downloadManager;
        downloadInfos = new ArrayList<>();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_ing_layout;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
        tv_down_play.setText("全部暂停");
        // getInt returns 0 when book_id is absent, so only downloads with album id 0 would match;
        // a null arguments Bundle throws here.
        Bundle bundle = getArguments();
        book_id = bundle.getInt("book_id");
        // The adapter keeps this very list object, so downloadInfos is only cleared and refilled
        // in place and never reassigned.
        downloadListAdapter = new DownIngListAdapter(activity, downloadInfos);
        downloadList.setAdapter(downloadListAdapter);
    }

    @Override
    protected void updateView() {
        if (downloadManager != null) {
            downloadInfos.clear();
            List<DownloadInfo> downloadInfoList = downloadManager.getDownloadInfoList();
            // Keeps this book's entries that are not finished. For example, three downloads of
            // album 7 in states LOADING, SUCCESS and FAILURE give two rows when book_id is 7.
            for (int i = 0; i < downloadInfoList.size(); i++) {
                //筛选下载中、暂停、下载失败
                if (book_id == downloadInfoList.get(i).getAlbumId() && downloadInfoList.get(i).getState() != HttpHandler.State.SUCCESS) {
                    downloadInfos.add(downloadInfoList.get(i));
                }
            }
            MyLogger.i("downloadInfos", "下载中---downloadInfos" + JSON.toJSONString(downloadInfos));
            downloadListAdapter.notifyDataSetChanged();

        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The icon and label show what the next click will do, so they switch to the opposite
            // action before the matching bulk call runs.
            case R.id.ll_down_play:
                /**
                 * 全部暂停、继续下载
                 */
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    if (isPauseAndResume) {
                        iv_down_play.setImageResource(R.drawable.icon_down_all_play);
                        tv_down_play.setText("恢复下载");
                        pauseAllDownLoad();
                    } else {
                        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
                        tv_down_play.setText("全部暂停");
                        resumeAllDownLoad();
                    }
                    isPauseAndResume = !isPauseAndResume;
                } else {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                }
                //下载列表清空
                break;
            case R.id.iv_down_edit:
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    // Deletion needs confirmation first; cancelling or tapping outside only
                    // dismisses the dialog.
                    final MyDialog tuiKitDialog = new MyDialog(activity);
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
                            })
                            .show();

                } else {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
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
     * 恢复所有下载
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
     * 清空下载
     */
    public void removeAllDownLoad() {
        // Removing at i and stepping i back visits every entry while the list shrinks: with three
        // entries, index 0 is removed three times. If removeDownload throws, the entry stays in
        // place, i moves past it, and it remains listed.
        for (int i = 0; i < downloadInfos.size(); i++) {
            try {
                downloadManager.removeDownload(downloadInfos.get(i));
                downloadInfos.remove(i);
                i--;
                downloadListAdapter.notifyDataSetChanged();
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }
        // The toast appears after the loop whether or not any removal was only logged.
        TXToastUtil.getInstatnce().showMessage("已清空下载列表");
    }


    //---------------------------下载列表适配器-------------------//
    private class DownIngListAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        private final Context mContext;
        /**
         * This is the fragment's own list object, so the fragment's in-place edits show here once
         * notifyDataSetChanged is called.
         */
        private List<DownloadInfo> downloadInfos;

        private DownIngListAdapter(Context mContext, List<DownloadInfo> downloadInfos) {
            this.mContext = mContext;
            this.downloadInfos = downloadInfos;
            //获得LayoutInflater对象
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, although the fragment always passes its non-null list.
            return downloadInfos == null ? 0 : downloadInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return downloadInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids change when earlier entries are removed.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            DownloadInfo downloadInfo = downloadInfos.get(i);
            DownloadItemViewHolder holder = null;
            // A newly inflated row gets a new holder bound to its views and drawn at once. A
            // recycled row reuses the holder in its tag and points it at this position's
            // DownloadInfo, so one holder can move between downloads as the list scrolls.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_down_ing_layout, null);
                holder = new DownloadItemViewHolder(downloadInfo, i);
                ButterKnife.bind(holder, view);
                view.setTag(holder);
                holder.refresh();
            } else {
                holder = (DownloadItemViewHolder) view.getTag();
                holder.update(downloadInfo, i);
            }

            // A download without a handler gets no live callbacks; its row changes only when the
            // adapter redraws.
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                RequestCallBack<File> callback = handler.getRequestCallBack();
                if (callback instanceof DownloadManager.ManagerCallBack) {
                    DownloadManager.ManagerCallBack managerCallBack = (DownloadManager.ManagerCallBack) callback;
                    // A fragment callback is attached only when the manager callback has none, so
                    // an existing one is never replaced.
                    if (managerCallBack.getBaseCallBack() == null) {
                        managerCallBack.setBaseCallBack(new DownloadRequestCallBack());
                    }
                }
                // The holder is held weakly, so tag.get() in the callback returns null once the
                // row is gone and the update is skipped.
                callback.setUserTag(new WeakReference<DownloadItemViewHolder>(holder));
            }

            return view;
        }

    }


    /**
     * Holds a row's views and the download they currently show; changeStatus and refresh always
     * act on whichever DownloadInfo was set last.
     */
    public class DownloadItemViewHolder {
        private DownloadInfo downloadInfo;
        NumberProgressBar progressBar;
        ImageView image_status;
        TextView tv_chapter_title;
        TextView tv_chapter_size;
        TextView tv_chapter_time;
        private int position;


        public DownloadItemViewHolder(DownloadInfo downloadInfo, int position) {
            this.downloadInfo = downloadInfo;
            this.position = position;
        }

        /**
         * A tap pauses a queued or active download, or restarts a cancelled or failed one;
         * finished entries fall to default and nothing happens. Only the resume branch redraws the
         * list here.
         */
        public void changeStatus(View view) {
            String logStr = "";
            HttpHandler.State state = downloadInfo.getState();
            switch (state) {
                case WAITING:
                case STARTED:
                case LOADING:
                    try {
                        downloadManager.stopDownload(downloadInfo);
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    logStr += "LOADING";
                    break;
                case CANCELLED:
                case FAILURE:
                    try {
                        downloadManager.resumeDownload(downloadInfo, new DownloadRequestCallBack());
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    downloadListAdapter.notifyDataSetChanged();
                    logStr += "FAILURE";
                    break;
                default:
                    break;
            }
            MyLogger.i("OnClick", "点击了切换状态==" + logStr);
        }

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

            // Whole-number percentage: 512 of 2048 bytes gives 512*100/2048 = 25. Multiplying
            // first keeps precision, and a length of 0 or less shows 0 instead of dividing by
            // zero.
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
                case FAILURE:
                    image_status.setBackgroundResource(R.drawable.icon_down_cancel);
                    break;
                case SUCCESS:
                    image_status.setBackgroundResource(R.drawable.icon_down_success);
                    // The chapter is marked as loaded before the row is queued for removal, so
                    // anything reading the chapter already sees it as downloaded.
                    downloadInfo.getChapterBean().setIsLoad(true);
                    // A finished entry removes itself from the shared list after the list's
                    // current layout, as getView may be drawing it, then redraws the list and
                    // posts an event, once, so other screens see the chapter as loaded.
                    final DownloadInfo finished = downloadInfo;
                    downloadList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadInfos.remove(finished)) {
                                downloadListAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new LoadSuccEvent(true));
                            }
                        }
                    });

                    break;
            }
        }
    }

    /**
     * The callback given to the manager for resumed downloads. All five events do the same thing
     * and only redraw the row whose holder is stored in userTag.
     */
    private class DownloadRequestCallBack extends RequestCallBack<File> {

        private void refreshListItem() {
            // Events that arrive before any holder has been attached are ignored.
            if (userTag == null) {
                return;
            }
            // Unchecked cast: userTag has to be a WeakReference to a holder, the way getView
            // stores it.
            WeakReference<DownloadItemViewHolder> tag = (WeakReference<DownloadItemViewHolder>) userTag;
            DownloadItemViewHolder holder = tag.get();
            if (holder != null) {
                holder.refresh();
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
}
