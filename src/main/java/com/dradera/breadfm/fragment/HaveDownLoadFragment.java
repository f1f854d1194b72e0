/*
 * Lists the audio files of one downloaded album and lets the user play, select and delete them.
 * initData reads the album name from Preferences and calls scanMusic, which asks for storage
 * permission and scans in the background. The result replaces both AppCache's local list and
 * musicLists, the list the adapter was built on. Three boolean flags record what the next tap on
 * the play, batch-delete and select-all controls will do. Deleting goes through a confirmation
 * dialog and removes files from disk and from AppCache; a "scan_music" bus event a second later
 * reruns scanMusic to rebuild the list.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.socks.library.KLog;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.HaveDownLoadAdapter;
import com.dradera.breadfm.application.AppCache;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.bounced.RxDialogSureCancel;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.preference.Preferences;
import com.dradera.breadfm.tools.MusicUtils;
import com.dradera.breadfm.tools.PermissionReq;
import com.dradera.breadfm.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * APP缓存目录 下载列表
 */
public class HaveDownLoadFragment extends BaseFragment implements HaveDownLoadAdapter.OnItemClickListener {

    @BindView(R.id.imageView_left)
    ImageView imageView_left;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.imageView_right)
    ImageView imageView_right;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.layout_havedown_bottom)
    LinearLayout layout_havedown_bottom;
    @BindView(R.id.tv_checkAll)
    TextView tv_checkAll;

    private HaveDownLoadAdapter adapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True means the next tap on layout_left starts playback; false means it pauses.
     */
    private boolean isAllPlayAndPause = true;
    /**
     * True means the next tap on layout_right shows the checkboxes and the bottom bar; false means
     * it hides them.
     */
    private boolean isDelAndCancel = true;
    /**
     * True means the next tap on tv_checkAll marks every item; false means it clears them all.
     */
    private boolean isCheckAll = true;
    /**
     * Handed to the adapter in initRecyclerView and only ever cleared and refilled, never
     * reassigned, so the adapter keeps seeing current data.
     */
    private List<Music> musicLists = new ArrayList<>();
    /**
     * Stays empty until initData finds a stored download album; the value is passed as is to
     * MusicUtils.scanMusicByAlbum.
     */
    private String album = "";

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_have_download;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }


    private static HaveDownLoadFragment instance;

    /**
     * Lazily creates one shared instance, checking again under the class lock so two racing
     * threads build only one.
     */
    public static HaveDownLoadFragment getInstance() {
        if (instance == null) {
            synchronized (HaveDownLoadFragment.class) {
                if (instance == null) {
                    instance = new HaveDownLoadFragment();
                }
            }
        }
        return instance;
    }

    private void initRecyclerView() {
        // Pull-to-refresh and load-more are both off; the list changes only through scanMusic.
        xrecyclerview.setPullRefreshEnabled(false);
        // 设置禁止加载更多
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HaveDownLoadAdapter(mContext, musicLists);
        xrecyclerview.setAdapter(adapter);
    // Taps on an item and on its delete control come back to onItemClick and onItemDeleteClick.
    adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(Preferences.getDownloadAlbum())) {
            album = Preferences.getDownloadAlbum();
        }
        // This is the same entry point as the "scan_music" bus event; the argument is ignored.
        scanMusic(null);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 扫描音乐
     */
    @Subscribe(tags = {@Tag("scan_music")})
    public void scanMusic(Object s) {
        // The scan runs only after both storage permissions are granted; on denial a toast shows
        // and the list keeps its old content.
        PermissionReq.with(this)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .result(new PermissionReq.Result() {
                    @Override
                    @SuppressLint("StaticFieldLeak")
                    public void onGranted() {
                        new AsyncTask<Void, Void, List<Music>>() {
                            @Override
                            protected List<Music> doInBackground(Void... params) {
                                // Runs off the main thread; the result is used only in
                                // onPostExecute, on the main thread, where the views and adapter
                                // can be updated.
                                return MusicUtils.scanMusicByAlbum(mContext, album);

                            }

                            @Override
                            protected void onPostExecute(List<Music> musicList) {
                                KLog.e("scanMusicByAlbum","onPostExecute=="+ JSON.toJSONString(musicList));
                                // The cached list is also replaced in place, so any holder of
                                // AppCache's list sees the same songs as this screen.
                                AppCache.get().getLocalMusicList().clear();
                                AppCache.get().getLocalMusicList().addAll(musicList);
                                musicLists.clear();
                                musicLists.addAll(musicList);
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

    @OnClick({R.id.layout_left, R.id.layout_right, R.id.tv_checkAll, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                if (null != musicLists && musicLists.size() > 0) {
                    if (isAllPlayAndPause) {//全部播放
                        imageView_left.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_all_pause));
                        tv_left.setText("暂停播放");
                        // Starts with the first song only; this code queues none of the others.
                        AudioPlayer.get().addAndPlay(musicLists.get(0));
                    } else {
                        imageView_left.setImageDrawable(UIUtils.getResource().getDrawable(R.drawable.icon_load_play));
                        tv_left.setText("全部播放");
                        AudioPlayer.get().pausePlayer();
                    }
                    // Whichever branch ran, selection mode is left and every checkmark cleared,
                    // which resets isDelAndCancel and isCheckAll to their starting values.
                    adapter.setCheckBox(false);
                    isDelAndCancel = true;
                    tv_right.setText("批量删除");
                    //数据重置为未选中 状态
                    isCheckAll = true;
                    layout_havedown_bottom.setVisibility(View.GONE);
                    for (int i = 0; i < musicLists.size(); i++) {
                        musicLists.get(i).isChecked = false;
                    }
                    tv_checkAll.setText("全选");
                    isAllPlayAndPause = !isAllPlayAndPause;
                } else {
                    UIUtils.showToast("无操作数据");
                }

                break;
            case R.id.layout_right:
                if (null != musicLists && musicLists.size() > 0) {
                    // With three songs, the first tap shows the checkboxes and the bar and
                    // relabels the button to cancel, and the second tap hides them again. Checked
                    // flags are left as they are.
                    if (isDelAndCancel) {
                        layout_havedown_bottom.setVisibility(View.VISIBLE);
                        adapter.setCheckBox(true);
                        tv_right.setText("取消");
                    } else {
                        layout_havedown_bottom.setVisibility(View.GONE);
                        adapter.setCheckBox(false);
                        tv_right.setText("批量删除");
                    }
                    isDelAndCancel = !isDelAndCancel;
                } else {
                    UIUtils.showToast("无操作数据");
                }
                break;
            case R.id.tv_checkAll://全选
                if (null != musicLists && musicLists.size() > 0) {
                    if (isCheckAll) {
                        for (int i = 0; i < musicLists.size(); i++) {
                            musicLists.get(i).isChecked = true;
                        }
                        tv_checkAll.setText("取消全选");
                    } else {
                        for (int i = 0; i < musicLists.size(); i++) {
                            musicLists.get(i).isChecked = false;
                        }
                        tv_checkAll.setText("全选");
                    }
                    isCheckAll = !isCheckAll;
                    // The full refresh redraws every row's checkbox from the flags just set.
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast("无操作数据");
                }
                break;
            case R.id.tv_delete://批量删除
                // Exceptions from building or showing the dialog are logged as JSON rather than
                // propagated.
                try {
                    batchDeleteMusic();
                } catch (Exception e) {
                    KLog.e("onItemClick", JSON.toJSONString(e));
                }

                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        if (null != musicLists && musicLists.size() > 0) {
            // position indexes musicLists directly, the same list the adapter displays.
            AudioPlayer.get().addAndPlay(musicLists.get(position));
        }

    }

    @Override
    public void onItemDeleteClick(int position) {
        if (null != musicLists && musicLists.size() > 0) {
            try {
                deleteMusic(true, musicLists.get(position), null);
            } catch (Exception e) {
                KLog.e("onItemClick", JSON.toJSONString(e));
            }
        }
    }

    /**
     * 删除文件
     */
    private void deleteMusic(boolean single, Music deleteFile, List<Music> deleteLists) {
        // Nothing is deleted unless the dialog's sure button is tapped. single picks the message
        // naming the song's title; otherwise the generic batch message is used.
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
        String format = single ? getString(R.string.delete_music, "《" + deleteFile.getTitle() + "》")
                : getString(R.string.batch_delete_music);
        rxDialogSureCancel.setTitle("温馨提示");
        rxDialogSureCancel.setContent(format);
        rxDialogSureCancel.setSure("删除");
        rxDialogSureCancel.getSureView().setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                // A non-empty deleteLists wins; otherwise the single deleteFile is removed. In
                // batch use deleteLists is the field filled by batchDeleteMusic, read at tap time.
                if (null != deleteLists && deleteLists.size() > 0) {
                    for (int i = 0; i < deleteLists.size(); i++) {
                        deleteMusicFile(deleteLists.get(i));
                    }
                } else {
                    deleteMusicFile(deleteFile);
                }

            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Rebuilt on every batch delete; the same object is passed to deleteMusic and read when the
     * dialog is confirmed.
     */
    private List<Music> deleteLists = new ArrayList<>();

    private void batchDeleteMusic() {
        deleteLists.clear();
        // Collects checked items in list order: with songs A, B and C, and only B and C checked,
        // it holds [B, C].
        if (null != musicLists && musicLists.size() > 0) {
            for (int i = 0; i < musicLists.size(); i++) {
                if (musicLists.get(i).isChecked()) {
                    deleteLists.add(musicLists.get(i));
                }
            }
        }
        KLog.e("deleteLists", JSON.toJSONString(deleteLists));
        if (null != deleteLists && deleteLists.size() > 0) {
            deleteMusic(false, null, deleteLists);
        } else {
            UIUtils.showToast("请选择要删除的文件");
        }
    }

    /**
     * 删除音频文件
     */
    private void deleteMusicFile(Music deleteFile) {
        // file.delete() returns false if the file is absent or cannot be removed; the cache
        // update, scan broadcast and toast are then skipped.
        File file = new File(deleteFile.getPath());
        if (file.delete()) {
            AppCache.get().getLocalMusicList().remove(deleteFile);
            // The scan broadcast for the file's path lets the media store notice that the file is
            // gone.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + deleteFile.getPath()));
            getContext().
                    sendBroadcast(intent);
            // One second later the "scan_music" event reruns scanMusic, which rebuilds musicLists;
            // until then the deleted row stays visible.
            mHandler.postDelayed(() -> RxBus.get().post("scan_music", new Object()), 1000);
            UIUtils.showToast("文件删除成功");
        }
        // Runs after every attempt, even a failed delete: when the cached list is empty, e.g.
        // after removing the last song, the host activity is closed.
        if (AppCache.get().getLocalMusicList().size() == 0) {
            getActivity().finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
