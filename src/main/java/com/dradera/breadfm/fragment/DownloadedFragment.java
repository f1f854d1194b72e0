/*
 * Shows the chapters of one album (book_id from the arguments) whose downloads finished, and lets
 * the user play them all, play one, or select and delete some. updateView filters the shared
 * DownloadManager list into downloadInfos, which the adapter reads directly. It then rebuilds the
 * AudioPlayer's music list from those rows in order, so playAudio and the play-all button can
 * index it by row position. Clicks arrive through onViewClicked and the row holders. Deletions
 * pass through a confirmation dialog into deleteFile, which removes file, record and row and
 * rebuilds the player list.
 */
package com.dradera.breadfm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.PlayerDetailActivity;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.LoadSuccEvent;
import com.dradera.breadfm.httpRequest.HttpCallback;
import com.dradera.breadfm.httpRequest.HttpClient;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.xutilsdownload.DownloadInfo;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.storage.database.GreenDaoManager;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.PlayAlbumUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载完毕界面
 */
public class DownloadedFragment extends BaseFragment {


    /**
     * Filled in by the view binder and set back to null on unbind, so they must not be touched
     * after that.
     */
    ImageView iv_down_play;
    TextView tv_down_play;
    ImageView iv_down_edit;
    TextView tv_cancel_edit;
    ListView downloadList;
    LinearLayout layoutHavedownBottom;
    TextView tv_all_check;

    /**
     * Application-wide instance; while it is null, updateView does nothing and the list stays
     * empty.
     */
    private DownloadManager downloadManager = FMApplication.downloadManager;
    /**
     * The adapter receives this same list object, so it must be cleared and refilled in place,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();

    private DownOverListAdapter downloadListAdapter;
    private int book_id;
    private boolean isCheckAll;
    /**
     * True means the next tap on the play button starts playback, false that it pauses; it flips
     * only when there are rows.
     */
    private boolean isAllPlayAndPause = true;
    /**
     * Snapshot of the rows that were checked when delete was tapped; the confirmation dialog reads
     * it later.
     */
    private List<DownloadInfo> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_over_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Falls back to -1 when the argument is absent, which then matches only rows whose album
        // id is -1.
        book_id = getArguments().getInt("book_id", -1);

        downloadListAdapter = new DownOverListAdapter(activity, downloadInfos);
        downloadList.setAdapter(downloadListAdapter);
    }

    @Override
    protected void updateView() {
        // Keeps only this album's rows that finished successfully; with five entries, two from
        // another album and one of this album still loading, two rows remain.
        if (downloadManager != null) {
            downloadInfos.clear();
            List<DownloadInfo> downloadInfoList = downloadManager.getDownloadInfoList();

            for (int i = 0; i < downloadInfoList.size(); i++) {
                if (book_id == downloadInfoList.get(i).getAlbumId() &&
                        downloadInfoList.get(i).getState() == HttpHandler.State.SUCCESS) {
                    downloadInfos.add(downloadInfoList.get(i));
                }
            }
            MyLogger.i("downloadInfos", "已下载---downloadInfos" + JSON.toJSONString(downloadInfos));
            // The player list is rebuilt before the adapter is notified, so a tap on a freshly
            // drawn row finds its matching track.
            setPlayAlbumList();
            downloadListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Delivered on the main thread, so it can touch the views directly; only events reporting a
     * finished load trigger the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(LoadSuccEvent event) {
        if (event != null && event.isLoadOver()) {
            updateView();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Entering edit mode needs at least one row; the adapter then shows checkboxes in
            // place of the index numbers.
            case R.id.iv_down_edit:
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    iv_down_edit.setVisibility(View.GONE);
                    tv_cancel_edit.setVisibility(View.VISIBLE);
                    layoutHavedownBottom.setVisibility(View.VISIBLE);
                    downloadListAdapter.setDelete(true);
                } else {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                }
                break;
            case R.id.tv_cancel_edit:
                iv_down_edit.setVisibility(View.VISIBLE);
                tv_cancel_edit.setVisibility(View.GONE);
                layoutHavedownBottom.setVisibility(View.GONE);
                downloadListAdapter.setDelete(false);
                break;
            // play
            case R.id.ll_down_play:
                // Plays from the first track, which setPlayAlbumList built from the first row, and
                // opens the player screen with the album id as a string; the icon and label then
                // offer pausing.
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    if (isAllPlayAndPause) {
                        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
                        tv_down_play.setText("暂停播放");
                        PlayAlbumUtils.getInstatnce().playAlbum(AudioPlayer.get().getMusicList().get(0));
                        startActivity(new Intent(activity, PlayerDetailActivity.class).putExtra("book_id", String.valueOf(book_id)));
                        Constants.isPlayLocalAudio = true;
                    } else {
                        iv_down_play.setImageResource(R.drawable.icon_down_all_play);
                        tv_down_play.setText("全部播放");
                        AudioPlayer.get().pausePlayer();
                    }
                    // Flipped after either branch, so taps alternate between play and pause
                    // whatever the player did in between.
                    isAllPlayAndPause = !isAllPlayAndPause;
                } else {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                }
                break;
            // select all
            case R.id.ll_all_select:
                // isCheckAll false means this tap checks every row; the label then offers the
                // reverse, and the flag flips after the redraw.
                if (!isCheckAll) {
                    tv_all_check.setText("反选");
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        downloadInfos.get(i).setChecked(true);
                    }

                } else {
                    tv_all_check.setText("全选");
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        downloadInfos.get(i).setChecked(false);
                    }
                }
                downloadListAdapter.notifyDataSetChanged();
                isCheckAll = !isCheckAll;
                break;
            case R.id.ll_down_del:
                // batch delete
                list.clear();
                // The checked rows are copied out first because deleteFile removes entries from
                // downloadInfos while the dialog's loop runs over this copy.
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (downloadInfos.get(i).isChecked()) {
                        list.add(downloadInfos.get(i));
                    }
                }
                // With nothing checked no dialog appears, only a toast.
                if (!UIUtils.isNullOrEmpty(list)) {
                    deleteFilePop(false, null);
                } else {
                    TXToastUtil.getInstatnce().showMessage("请选择删除章节");
                }
                break;
        }
    }

    /**
     * Clears the player's list and hands PlayAlbumUtils one Music per row in row order, so the
     * player's tracks line up with the rows.
     */
    private void setPlayAlbumList() {
        AudioPlayer.get().getMusicList().clear();
        for (int i = 0; i < downloadInfos.size(); i++) {
            Music music = new Music();
            music.setAlbumId(book_id);
            music.setAlbumName(downloadInfos.get(i).getAlbumName());
            // The cover path is set only when external storage is mounted; otherwise the Music
            // carries no cover.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String fileName = FileUtils.getAlbumFileName(downloadInfos.get(i).getAlbumName());
                File file = new File(FileUtils.getAlbumDir(), fileName);
                // A missing cover file with a known URL starts a background download; the local
                // path is stored even before that file exists.
                if (!file.exists()) {
                    if (!TextUtils.isEmpty(downloadInfos.get(i).getAlbumCover())) {
                        downloadAlbum(downloadInfos.get(i).getAlbumCover(), fileName);
                    }
                }
                music.setAlbumCover(file.getPath());
            }
            music.setType(1);
            music.setChapterId(downloadInfos.get(i).getChapterBean().getAudioId());
            music.setChapterName(downloadInfos.get(i).getChapterBean().getAudioName());

            music.setAudioPath(downloadInfos.get(i).getFileSavePath());
            // Scaled by 1000 in long arithmetic; for example 245 becomes 245000.
            music.setDuration(downloadInfos.get(i).getChapterBean().getAudioDurationtime() * 1000L);
            music.setChapterIndex(downloadInfos.get(i).getChapterBean().getAudioIndex());
            music.setFilesize(downloadInfos.get(i).getChapterBean().getAudioFilesize());

            PlayAlbumUtils.getInstatnce().setPlayAlbumList(music);
        }

        MyLogger.i("getMusicList", JSON.toJSONString(AudioPlayer.get().getMusicList()));
    }

    /**
     * Fire-and-forget: the callbacks do nothing, so a successful download shows only as the file
     * existing at the next rebuild.
     */
    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File result) {
            }

            @Override
            public void onFail(Exception ex) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * isSingleDelete picks both the title and whether bean alone or every entry of list is
     * deleted; in the batch case bean is unused and may be null.
     */
    private void deleteFilePop(boolean isSingleDelete, DownloadInfo bean) {
        new MyDialog(activity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(isSingleDelete ? "确定删除该章节吗？" : "确定删除选中章节吗？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only for the positive button; the negative button's handler is
                        // empty, so cancelling deletes nothing.
                        if (isSingleDelete) {
                            deleteFile(bean);
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                deleteFile(list.get(i));
                            }
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private void deleteFile(DownloadInfo bean) {
        // Deletes the file, then the download record, then the row; the record is touched only
        // when the file existed and its delete succeeded.
        File file = new File(bean.getFileSavePath());
        if (file.exists() && file.delete()) {
            try {
                // A DbException here skips the row removal and is only logged, so the row stays
                // listed.
                downloadManager.deleteHaveDownload(bean);
                downloadInfos.remove(bean);
                downloadListAdapter.notifyDataSetChanged();
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            MyLogger.i("deleteMusicFile", JSON.toJSONString(downloadInfos));
            // Once the last row is gone, the album's stored entry is deleted and the hosting
            // activity closes; otherwise the screen leaves edit mode.
            if (downloadInfos.size() == 0) {
                GreenDaoManager.getInstance().deleteDownLoadBeanByAlbumId(book_id);
                getActivity().finish();
            } else {
                iv_down_edit.setVisibility(View.VISIBLE);
                tv_cancel_edit.setVisibility(View.GONE);
                layoutHavedownBottom.setVisibility(View.GONE);
                downloadListAdapter.setDelete(false);
            }
        } else {
            // A file that is already missing or cannot be deleted only drops the row; the download
            // record stays.
            downloadInfos.remove(bean);
            downloadListAdapter.notifyDataSetChanged();
        }
        // The player's list follows the rows, so a row's position stays its track.
        setPlayAlbumList();
    }

    /**
     * Reads the fragment's downloadInfos directly and passes the current isDelete and isPlaying to
     * every row on each redraw.
     */
    private class DownOverListAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final Context mContext;
        private List<DownloadInfo> downloadInfos;
        private boolean isDelete;
        private boolean isPlaying;

        /**
         * Redraws all rows so each holder switches between checkbox and index number.
         */
        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
            notifyDataSetChanged();
        }

        public void setPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
            notifyDataSetChanged();
        }

        private DownOverListAdapter(Context context, List<DownloadInfo> downloadInfos) {
            this.mContext = context;
            this.downloadInfos = downloadInfos;
            this.mInflater = LayoutInflater.from(context);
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
        public long getItemId(int i) {
            // The position serves as the id, so ids shift when rows are deleted.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DownloadInfo downloadInfo = this.downloadInfos.get(position);

            View view = null;
            final DownloadItemViewHolder holder;
            // New rows are inflated, bound through ButterKnife and tagged with their holder;
            // recycled rows reuse that holder and are refilled through update, so each row's views
            // are looked up only once.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.item_down_over_layout, null);
                holder = new DownloadItemViewHolder(downloadInfo, position, isDelete, isPlaying);
                ButterKnife.bind(holder, view);
                view.setTag(holder);
                holder.refresh();
            } else {
                view = convertView;
                holder = (DownloadItemViewHolder) view.getTag();
                holder.update(downloadInfo, position, isDelete, isPlaying);
            }

            return view;
        }

    }

    /**
     * Non-static so playAudio can reach the fragment's activity, book_id and startActivity.
     */
    public class DownloadItemViewHolder {

        private DownloadInfo downloadInfo;
        /**
         * Row index in the adapter, which is also the track index in the player's list.
         */
        private int position;
        private boolean isDelete;
        private boolean isPlaying;

        LinearLayout itemView;
        CheckBox checkbox;
        ImageView iv_play_status;
        TextView tv_section_index;
        TextView tv_section_title;
        TextView tv_filesize;
        TextView tv_duration;


        public DownloadItemViewHolder(DownloadInfo downloadInfo, int position, boolean isDelete, boolean isPlaying) {
            this.downloadInfo = downloadInfo;
            this.position = position;
            this.isDelete = isDelete;
            this.isPlaying = isPlaying;
        }

        public void update(DownloadInfo downloadInfo, int position, boolean isDelete, boolean isPlaying) {
            this.downloadInfo = downloadInfo;
            this.position = position;
            this.isDelete = isDelete;
            this.isPlaying = isPlaying;
            refresh();
        }

        public void refresh() {
            // The shown number is one-based: position 0 displays 1.
            tv_section_index.setText(String.valueOf(position + 1));
            checkbox.setChecked(downloadInfo.isChecked());
            tv_section_title.setText(downloadInfo.getChapterBean().getAudioName());
            tv_filesize.setText(downloadInfo.getChapterBean().getAudioFilesize());
            tv_duration.setText(downloadInfo.getChapterBean().getAudioDuration());

            if (isDelete) {
                checkbox.setVisibility(View.VISIBLE);
                tv_section_index.setVisibility(View.GONE);
            } else {
                checkbox.setVisibility(View.GONE);
                tv_section_index.setVisibility(View.VISIBLE);
            }

            if (isPlaying) {
                iv_play_status.setVisibility(View.VISIBLE);
            } else {
                iv_play_status.setVisibility(View.GONE);
            }

            // By the time this runs, the CheckBox has already toggled itself; the model is flipped
            // and the box set to match it, so box and model end up equal even if they had drifted
            // apart.
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadInfo.isChecked()) {
                        checkbox.setChecked(false);
                        downloadInfo.setChecked(false);
                    } else {
                        checkbox.setChecked(true);
                        downloadInfo.setChecked(true);
                    }
                }
            });
        }

        public void playAudio(View view) {
            MyLogger.i("OnClick", "播放");
            // Relies on setPlayAlbumList having built the player list from the same rows in the
            // same order.
            PlayAlbumUtils.getInstatnce().playAlbum(AudioPlayer.get().getMusicList().get(position));

            startActivity(new Intent(activity, PlayerDetailActivity.class).putExtra("book_id", String.valueOf(book_id)));
            Constants.isPlayLocalAudio = true;
        }
    }
}
