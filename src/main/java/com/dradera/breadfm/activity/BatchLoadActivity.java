/*
 * Lets the user pick chapters of an album and queue them for download. initData reads the book id,
 * cover, album name and serialized chapter list from the intent and fills the list through
 * BatchLoadAdapter. Selection flows two ways: the select-all checkbox pushes a position-to-checked
 * map into the adapter, while EventBus delivers a SelectEvent with the current count and a list of
 * chosen chapters that replaces downLoadList. The download button checks the selection and network
 * and asks for confirmation on mobile data. It then queues each chapter, records the album, opens
 * the download screen and finishes.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.BatchLoadAdapter;
import com.dradera.breadfm.bean.AlbumDetailBean.BookInfoBean.BookArticlesBean;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.SelectEvent;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.storage.database.GreenDaoManager;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.NetworkUtils;
import com.dradera.breadfm.utils.TXToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchLoadActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.selected)
    TextView selected;
    private BatchLoadAdapter adapter;
    private List<BookArticlesBean> bookArticlesBeans = new ArrayList<>();
    /**
     * True while the select-all box was unchecked because fewer than all chapters are selected. In
     * that state the checkbox listener keeps the adapter's own map instead of clearing every row.
     */
    private boolean isChange = false;
    /**
     * Shared download manager taken from the application class when the activity is constructed.
     */
    private DownloadManager downloadManager = FMApplication.downloadManager;
    private int selectCount = 0;
    private List<BookArticlesBean> downLoadList = new ArrayList<>();
    private TUIKitDialog tuiKitDialog;
    /**
     * Holds -1 when the intent carries no book id.
     */
    private int book_id;
    private String book_cover;
    private String albumName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_load;
    }

    @Override
    protected void initView() {
        titleBarText.setText("批量下载");
    }

    @Override
    protected void initData() {
        book_id = getIntent().getIntExtra("book_id", -1);
        book_cover = getIntent().getStringExtra("book_cover");
        albumName = getIntent().getStringExtra("albumName");
        // The chapters must arrive as a Serializable list under this key, and the cast is
        // unchecked.
        bookArticlesBeans = (List<BookArticlesBean>) getIntent().getSerializableExtra("BookArticlesBean");
        MyLogger.i("bookArticlesBeans", JSON.toJSONString(bookArticlesBeans) + "\n--size--" + bookArticlesBeans.size());
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchLoadAdapter(bookArticlesBeans);
        recyclerView.setAdapter(adapter);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any exception in here is only printed, and the steps after the failing one are
                // skipped.
                try {
                    int size = 0;
                    HashMap<Integer, Boolean> map = new HashMap<>();
                    // Ticking select-all always clears isChange, so a later untick by hand clears
                    // every row.
                    if (isChecked) {
                        isChange = false;
                    }
                    // With 5 chapters, ticking gives {0..4 -> true} and size 5, and unticking by
                    // hand gives {0..4 -> false} and size 0. Unticking after a SelectEvent instead
                    // replaces map with the adapter's map and sets size to that map's entry count.
                    for (int i = 0; i < bookArticlesBeans.size(); i++) {
                        if (isChecked) {
                            map.put(i, true);
                            size++;
                        } else {
                            if (!isChange) {
                                map.put(i, false);
                                size = 0;
                            } else {
                                map = adapter.getMap();
                                size = map.size();
                            }
                        }
                    }
                    selectCount = size;
                    selected.setText("已选" + size + "项");
                    adapter.setMap(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.download:
                // downLoadList is filled only by the list event below, so nothing can be
                // downloaded until one arrives.
                if (downLoadList != null && downLoadList.size() > 0) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // On mobile data, queueing waits for the continue button, and cancel just
                        // closes the dialog.
                        if (NetworkUtils.isActiveNetworkMobile(activity)) {
                            tuiKitDialog = new TUIKitDialog(activity);
                            tuiKitDialog.builder()
                                    .setCancelable(true)
                                    .setCancelOutside(true)
                                    .setTitle("当前处于移动网络，下载将消耗较多流量，是否继续下载？")
                                    .setDialogWidth(0.75f)
                                    .setPositiveButton("继续下载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tuiKitDialog.dismiss();
                                            toMyDownLoadView();
                                        }
                                    }).setNegativeButton("取消下载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tuiKitDialog.dismiss();
                                }
                            }).show();
                        } else {
                            toMyDownLoadView();
                        }
                    } else {
                        TXToastUtil.getInstatnce().showMessage("网络不可用");
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage("请选择要下载的章节");
                }
                break;
        }
    }

    private void toMyDownLoadView() {
        for (int i = 0; i < downLoadList.size(); i++) {
            // Each chapter goes into a folder named after the album under AUDIO_DIR, with a file
            // name derived from its section title.
            String path = FileUtils.mkdirs(Constants.AUDIO_DIR + albumName + "/") + FileUtils.getMp3FileName(downLoadList.get(i).getSection_title());
            LoadChapterBean bean;
            // A DbException skips only this chapter with a failure toast, and the loop goes on
            // with the rest.
            try {
                bean = new LoadChapterBean();
                bean.setAudioId(downLoadList.get(i).getId());
                bean.setAudioName(downLoadList.get(i).getSection_title());
                bean.setAudioPath(downLoadList.get(i).getAudio());
                bean.setAudioIndex(downLoadList.get(i).getSection_index());
                bean.setAudioDuration(downLoadList.get(i).getDuration());
                bean.setAudioDurationtime(downLoadList.get(i).getDurationtime());
                bean.setAudioFilesize(downLoadList.get(i).getFilesize());
                bean.setIsLoad(false);
                downloadManager.addNewDownload(book_id, albumName, book_cover, bean, path, true, true, null);
            } catch (DbException e) {
                e.printStackTrace();
                TXToastUtil.getInstatnce().showMessage("下载失败");
            }
        }
        // The album record is written once after the loop, even when some chapters failed to
        // queue.
        GreenDaoManager.getInstance().insertDownLoadBean(new DownLoadBean((long) book_id, albumName, book_cover));
        startActivity(new Intent(activity, DownloadActivity.class)
                .putExtra("book_id", book_id)
                .putExtra("book_cover", book_cover));
        TXToastUtil.getInstatnce().showMessage("已添加到下载任务");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(SelectEvent event) {
        int size = event.getSize();
        // isChange is set before setChecked(false) because that call can fire the checkbox
        // listener right away, and the listener must then keep the adapter's map. Example: with 3
        // of 5 selected the box is unchecked with isChange true, and with 5 of 5 it is checked.
        if (size < bookArticlesBeans.size()) {
            isChange = true;
            checkbox.setChecked(false);
        } else {
            checkbox.setChecked(true);
            isChange = false;
        }
        selectCount = size;
        selected.setText("已选" + size + "项");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(List<BookArticlesBean> list) {
        // The incoming list replaces the old selection rather than adding to it.
        downLoadList.clear();
        downLoadList.addAll(list);
        MyLogger.i("downLoadList", "downLoadList---\n" + JSON.toJSONString(downLoadList) + "\nsize---" + downLoadList.size());
        // 如果接收成功就将这个消息从粘性事件中移除
        EventBus.getDefault().removeStickyEvent(list.getClass());
    }
}
