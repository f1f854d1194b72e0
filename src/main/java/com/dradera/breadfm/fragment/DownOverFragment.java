/*
 * Lists the finished downloads of one album, chosen by the book_id argument, and lets the user
 * play them all or one at a time, select some, and delete them. updateView filters the download
 * manager's entries into downloadInfos, the same list object the adapter renders, then rebuilds
 * AudioPlayer's music list from it in row order, so a row position doubles as a track index.
 * onViewClicked switches on view id for the toolbar: edit mode flips the adapter's isDelete flag
 * to show checkboxes, and delete passes a snapshot of checked rows through a confirmation dialog
 * to deleteFile. deleteFile removes the file, the stored record and the row, then rebuilds the
 * music list.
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
 *
 * 已下载
 */
public class DownOverFragment extends BaseFragment {
    /**
     * Assigned and cleared by DownOverFragment$$ViewBinder; they are package-private so that
     * binder can reach them.
     */
    ImageView iv_down_play;
    TextView tv_down_play;
    ImageView iv_down_edit;
    TextView tv_cancel_edit;
    ListView downloadList;
    LinearLayout layoutHavedownBottom;
    TextView tv_all_check;

    private DownloadManager downloadManager = FMApplication.downloadManager;
    private DownOverListAdapter downloadListAdapter;
    /**
     * The adapter holds this exact instance; it is only cleared, filled and trimmed in place, so
     * notifyDataSetChanged is enough for the list to see changes.
     */
    private List<DownloadInfo> downloadInfos=new ArrayList<>();
    /**
     * Flips on every select-all tap and is not reset when updateView refills the rows.
     */
    private boolean isCheckAll; // 是否全选
    /**
     * True means the next play tap starts playback; false means it pauses.
     */
    private boolean isAllPlayAndPause = true; //是否是全部播放

    /**
     * Defaults to -1 when the argument is absent.
     */
    private int book_id;
    /**
     * Snapshot of checked rows taken on the delete tap; the dialog's confirm handler reads it
     * later.
     */
    private List<DownloadInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_over_layout;
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here, or this call throws.
        book_id = getArguments().getInt("book_id", -1);
        downloadListAdapter = new DownOverListAdapter(activity, downloadInfos);
        downloadList.setAdapter(downloadListAdapter);
    }

    /**
     * Delivered on the main thread because updateView changes the adapter; only events whose
     * isLoadOver() is true cause a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(LoadSuccEvent loadSuccEvent) {
        if (loadSuccEvent != null && loadSuccEvent.isLoadOver()) {
            updateView();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateView() {
        // With no manager, neither the rows nor the player's list are touched.
        if (downloadManager != null) {
            downloadInfos.clear();
            List<DownloadInfo> downloadInfoList = downloadManager.getDownloadInfoList();
            for (int i = 0; i < downloadInfoList.size(); i++) {
                // Keeps entries of this album whose state is SUCCESS: for example, 5 manager
                // entries, 3 of them for this album and 2 of those finished, give 2 rows.
                if (book_id == downloadInfoList.get(i).getAlbumId() && downloadInfoList.get(i).getState() == HttpHandler.State.SUCCESS) {
                    downloadInfos.add(downloadInfoList.get(i));
                }
            }
            MyLogger.i("downloadInfos", "已下载---downloadInfos" + JSON.toJSONString(downloadInfos));
            // The music list is rebuilt before the notify, so row i and track i refer to the same
            // entry.
            setPlayAlbumList();

            downloadListAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down_edit:
                // Edit mode opens only when there are rows; otherwise a toast is shown and nothing
                // changes.
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    iv_down_edit.setVisibility(View.GONE);
                    tv_cancel_edit.setVisibility(View.VISIBLE);
                    layoutHavedownBottom.setVisibility(View.VISIBLE);

                    // setDelete calls notifyDataSetChanged itself, so every row redraws with its
                    // checkbox shown.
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
            case R.id.ll_down_play:
                if (!UIUtils.isNullOrEmpty(downloadInfos)) {
                    if (isAllPlayAndPause) {
                        // 全部播放 -------> 播放
                        iv_down_play.setImageResource(R.drawable.icon_down_all_pause);
                        tv_down_play.setText("暂停播放");
                        // Starts from track 0, which setPlayAlbumList built from the first row.
                        PlayAlbumUtils.getInstatnce().  playAlbum(AudioPlayer.get().getMusicList().get(0));

                        startActivity(new Intent(activity, PlayerDetailActivity.class).putExtra("book_id",String.valueOf(book_id)));
                        Constants.isPlayLocalAudio = true;
                    } else {
                        // 暂停播放 -------> 暂停
                        iv_down_play.setImageResource(R.drawable.icon_down_all_play);
                        tv_down_play.setText("全部播放");

                        AudioPlayer.get().pausePlayer();
                    }
                    // The flag flips only when there were rows to act on.
                    isAllPlayAndPause = !isAllPlayAndPause;
                } else {
                    TXToastUtil.getInstatnce().showMessage("无操作数据");
                }
                break;
            case R.id.ll_all_select: // 全选 -------> 反选
                // Sets every row to the same state instead of toggling each one; the label names
                // what the next tap will do.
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
                // The snapshot list is reused, so it is cleared before each selection is
                // collected.
                list.clear();
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (downloadInfos.get(i).isChecked()) {
                        list.add(downloadInfos.get(i));
                    }
                }
                if (!UIUtils.isNullOrEmpty(list)){
                    deleteFilePop(false,null);
                }else {
                    TXToastUtil.getInstatnce().showMessage("请选择删除章节");
                }
                break;
        }
    }

    /**
     * 根据已下载章节设置本地播放列表
     */
    private void setPlayAlbumList() {
        // Clears the player's shared list, then hands PlayAlbumUtils one Music per row in row
        // order; other code indexes that list by row position.
        AudioPlayer.get().getMusicList().clear();
        for (int i = 0; i < downloadInfos.size(); i++) {
            Music music = new Music();
            music.setAlbumId((long) book_id);
            music.setAlbumName(downloadInfos.get(i).getAlbumName());

            // A cover path is set only while external storage is mounted; otherwise this Music
            // gets no cover.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String albumFileName = FileUtils.getAlbumFileName(downloadInfos.get(i).getAlbumName());
                File file = new File(FileUtils.getAlbumDir(), albumFileName);
                // 若指定文件不存在
                if (!file.exists() && !TextUtils.isEmpty(downloadInfos.get(i).getAlbumCover())) {
                    // 下载封面
                    downloadAlbum(downloadInfos.get(i).getAlbumCover(), albumFileName);
                }
                // The path is stored even when the file is missing, because the download above
                // runs asynchronously and only fills it in later.
                music.setAlbumCover(file.getPath());
            }

            music.setType(1);
            music.setChapterId(downloadInfos.get(i).getChapterBean().getAudioId());
            music.setChapterName(downloadInfos.get(i).getChapterBean().getAudioName());
            music.setAudioPath(downloadInfos.get(i).getFileSavePath());
            // 1000L makes the product a long, so a large value cannot overflow int; for example,
            // 95 becomes 95000.
            music.setDuration(downloadInfos.get(i).getChapterBean().getAudioDurationtime() * 1000L);
            music.setChapterIndex(downloadInfos.get(i).getChapterBean().getAudioIndex());
            music.setFilesize(downloadInfos.get(i).getChapterBean().getAudioFilesize());
            PlayAlbumUtils.getInstatnce().setPlayAlbumList(music);
        }

        MyLogger.i("getMusicList", JSON.toJSONString(AudioPlayer.get().getMusicList()));
    }
    /**
     * 下载专辑封面图片
     */
    private void downloadAlbum(String coverUrl, String fileName) {
        // The callbacks are empty, so the outcome is never reported; the Music built above already
        // points at the destination path.
        HttpClient.downloadFile(coverUrl, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File result) { }

            @Override
            public void onFail(Exception ex) { }

            @Override
            public void onFinish() { }
        });
    }

    /**
     * 删除章节确认弹窗
     */
    private void deleteFilePop(boolean isSingleDelete, DownloadInfo downloadInfo) {
        // With isSingleDelete true, only the given downloadInfo is removed; with false, every
        // entry in the list snapshot is removed.
        new MyDialog(activity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(isSingleDelete ? "确定删除该章节吗？" : "确定删除选中章节吗？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSingleDelete) {
                            deleteFile(downloadInfo);
                        } else {
                            // Each deleteFile call rebuilds the music list, and it can finish the
                            // activity once the last row is gone.
                            for (int i = 0; i < list.size(); i++) {
                                deleteFile(list.get(i));
                            }
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void deleteFile(DownloadInfo downloadInfo) {
        File file = new File(downloadInfo.getFileSavePath());
        // The stored record is removed only when the file existed and was actually deleted;
        // otherwise the code jumps to the else branch.
        if (file.exists() && file.delete()) {
            try {
                // If this throws DbException, the row is not removed from downloadInfos, but the
                // checks below still run.
                downloadManager.deleteHaveDownload(downloadInfo);
                downloadInfos.remove(downloadInfo);
                downloadListAdapter.notifyDataSetChanged();
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }

            MyLogger.i("deleteMusicFile", JSON.toJSONString(downloadInfos));
             // When no rows are left, the album's stored entry for book_id is deleted and the host
             // activity is closed; otherwise the screen leaves edit mode.
             if (downloadInfos.size() == 0) {
                GreenDaoManager.getInstance().deleteDownLoadBeanByAlbumId(book_id);
                getActivity().finish();
            } else {
                iv_down_edit.setVisibility(View.VISIBLE);
                tv_cancel_edit.setVisibility(View.GONE);
                layoutHavedownBottom.setVisibility(View.GONE);
                downloadListAdapter.setDelete(false);
            }
        }else{
            // The file was missing or could not be deleted, so the row is dropped from the screen
            // only and the manager's record is left as it is.
            downloadInfos.remove(downloadInfo);
            downloadListAdapter.notifyDataSetChanged();
        }
        // The player's list follows the rows, so a row's position stays its track.
        setPlayAlbumList();
    }


    /**
     * Renders the fragment's shared downloadInfos list; getView passes its isDelete and isPlaying
     * flags into each row's holder.
     */
    private class DownOverListAdapter extends BaseAdapter {
        private final Context mContext;
        private final LayoutInflater mInflater;
        private boolean isDelete;
        private boolean isPlaying;
        private List<DownloadInfo> downloadInfos;

        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
            notifyDataSetChanged();
        }
        public void setPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
            notifyDataSetChanged();
        }

        private DownOverListAdapter(Context context, List<DownloadInfo> downloadInfos) {
            mContext = context;
            this.downloadInfos = downloadInfos;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list instead of throwing.
            return downloadInfos == null ? 0 : downloadInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return downloadInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when rows are removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DownloadInfo downloadInfo = downloadInfos.get(position);
            if (convertView == null) {
                // A new view gets a new holder, bound once by ButterKnife and stored as the tag so
                // a recycled view can reuse it.
                convertView = mInflater.inflate(R.layout.item_down_over_layout, null);
                DownloadItemViewHolder viewHolder = new DownloadItemViewHolder(downloadInfo, position, isDelete, isPlaying);
                ButterKnife.bind(viewHolder, convertView);
                convertView.setTag(viewHolder);
                viewHolder.refresh();
            } else {
                DownloadItemViewHolder viewHolder = (DownloadItemViewHolder) convertView.getTag();
                // A recycled view keeps its holder, which is given this position's data and
                // redrawn.
                viewHolder.update(downloadInfo, position, isDelete, isPlaying);
            }

            return convertView;
        }
    }

    /**
     * The widget fields are filled by the view binder; position is the row index that playAudio
     * uses to pick a track.
     */
    public class DownloadItemViewHolder {
        LinearLayout itemView;
        CheckBox checkbox;
        ImageView iv_play_status;
        TextView tv_section_index;
        TextView tv_section_title;
        TextView tv_filesize;
        TextView tv_duration;
        private DownloadInfo downloadInfo;
        private int position;
        private boolean isDelete;
        private boolean isPlaying;

        public DownloadItemViewHolder(DownloadInfo downloadInfo, int position, boolean isDelete, boolean isPlaying) {
            this.downloadInfo = downloadInfo;
            this.position = position;
            this.isDelete = isDelete;
            this.isPlaying = isPlaying;
        }


        public void update(DownloadInfo downloadInfo, int position, boolean isDelete, boolean isPlaying) {
            DownloadItemViewHolder.this.downloadInfo = downloadInfo;
            DownloadItemViewHolder.this.position = position;
            DownloadItemViewHolder.this.isDelete = isDelete;
            DownloadItemViewHolder.this.isPlaying = isPlaying;

            refresh();
        }


        public void refresh() {
            // Rows are numbered from one, so position 0 shows "1".
            DownloadItemViewHolder.this.tv_section_index.setText(String.valueOf(DownloadItemViewHolder.this.position + 1));
            DownloadItemViewHolder.this.checkbox.setChecked(downloadInfo.isChecked());
            DownloadItemViewHolder.this.tv_section_title.setText(DownloadItemViewHolder.this.downloadInfo.getChapterBean().getAudioName());
            DownloadItemViewHolder.this.tv_filesize.setText(DownloadItemViewHolder.this.downloadInfo.getChapterBean().getAudioFilesize());
            DownloadItemViewHolder.this.tv_duration.setText(DownloadItemViewHolder.this.downloadInfo.getChapterBean().getAudioDuration());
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

            // A fresh listener replaces the earlier one on every refresh. It flips both the box
            // and the model's flag, so select-all and delete read the same state.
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
            MyLogger.i("OnClick","播放");
            // The row position indexes the shared music list directly, which updateView and
            // deleteFile build from downloadInfos in the same order.
            PlayAlbumUtils.getInstatnce().playAlbum(AudioPlayer.get().getMusicList().get(position));

            // book_id goes to the player screen as a string extra.
            startActivity(new Intent(activity, PlayerDetailActivity.class).putExtra("book_id",String.valueOf(book_id)));
            Constants.isPlayLocalAudio = true;
        }

    }
}
