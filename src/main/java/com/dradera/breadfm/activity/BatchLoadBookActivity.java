/*
 * Lets the user pick chapters of one book and queue them for download. The book id, cover, album
 * name and chapter list come from the DownLoadDataHolder singleton and are shown through
 * BatchLoadBookAdapter. The chosen chapters come back as an EventBus list that replaces
 * downLoadList. Tapping download checks the selection size and the network, then asks for storage
 * permission. On grant, downLoadBook may ask the user to confirm mobile data use, and
 * toMyDownLoadView then queues each chapter with the shared DownloadManager, records the book in
 * the GreenDao store and hands over to DownBookActivity.
 */
package com.dradera.breadfm.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.DbException;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.BatchLoadBookAdapter;
import com.dradera.breadfm.bean.BookInfoData;
import com.dradera.breadfm.bean.DownLoadDataHolder;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.SelectEvent;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.storage.database.GreenDaoManager;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;
import com.dradera.breadfm.utils.ClickUtil;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.NetworkUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 批量下载
 */

public class BatchLoadBookActivity extends BaseActivity {

    TextView titleBar;
    RecyclerView recyclerView;
    TextView tvAllCheck;

    private List<BookInfoData.ResultsBean.BookArticlesBean> bookArticlesBeans = new ArrayList<>();
    private BatchLoadBookAdapter adapter;
    private MyDialog tuiKitDialog;
    private String book_id;
    private String book_cover;
    private String albumName;
    /**
     * Shared manager from the application class, read once when the activity object is created.
     */
    private DownloadManager downloadManager = FMApplication.downloadManager;
    private boolean isAllCheck;//是否全选
    private int selectCount = 0;//选中的数量
    /**
     * Chapters the download button acts on. Within this class only the list subscriber below
     * writes it; the download checks and the queue loop read it.
     */
    private List<BookInfoData.ResultsBean.BookArticlesBean> downLoadList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_load_book;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onRecvNativeMessage(SelectEvent event) {
        this.selectCount = event.getSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onRecvNativeMessage(List<BookInfoData.ResultsBean.BookArticlesBean> list) {
        downLoadList.clear();
        downLoadList.addAll(list);
        MyLogger.i("downLoadList","downLoadList---" +JSON.toJSONString(downLoadList));
        MyLogger.i("downLoadList","downLoadList---size---" +downLoadList.size());
        // Drops the sticky copy stored under the list's runtime class, so a later registration
        // does not receive the same selection again.
        EventBus.getDefault().removeStickyEvent(list.getClass());
    }

    @Override
    protected void initView() {
        titleBar.setText("下载");
    }

    @Override
    protected void initData() {
        book_id = DownLoadDataHolder.getInstance().getBook_id();
        book_cover = DownLoadDataHolder.getInstance().getBook_cover();
        albumName = DownLoadDataHolder.getInstance().getAlbumName();
        // Assumes DownLoadDataHolder was filled before launch; a null list would fail at the
        // size() call in the log line.
        bookArticlesBeans = DownLoadDataHolder.getInstance().getDownList();
        MyLogger.i("bookArticlesBeans","size--"+bookArticlesBeans.size() + "\n" + "data---" + JSON.toJSONString(bookArticlesBeans));
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchLoadBookAdapter(bookArticlesBeans);
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        // All three clickable views from the binder arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all_select:
                try {
                    // Builds a position-to-checked map covering every chapter and hands it to the
                    // adapter. Example: with 4 chapters and isAllCheck false, positions 0..3 map
                    // to true, selectCount becomes 4, the label reads 反选 and isAllCheck turns
                    // true. The next tap maps all four to false and restores 全选.
                    HashMap<Integer, Boolean> map = new HashMap<>();
                    int size = bookArticlesBeans.size();
                    int selectcount = 0;
                    for (int i = 0; i < size; i++) {
                        if (!isAllCheck) {
                            tvAllCheck.setText("反选");
                            map.put(i, true);
                            selectcount += 1;
                        } else {
                            tvAllCheck.setText("全选");
                            map.put(i, false);
                        }
                    }
                    isAllCheck = !isAllCheck;
                    this.selectCount = selectcount;
                    adapter.setMap(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_down_book:
                MyLogger.i("downLoadList","selectCount---" + selectCount);
                // Continues only when ClickUtil.isNotFastClick() returns true.
                if (ClickUtil.isNotFastClick()) {
                    // Accepts 1 to 10 chapters. An empty selection stops here with a toast, and so
                    // does a selection of, for example, 11 chapters.
                    if (downLoadList == null || downLoadList.size()<=0) {
                        TXToastUtil.getInstatnce().showMessage("请选择要下载的章节");
                        return;
                    }
                    if (downLoadList.size() > 10) {
                        TXToastUtil.getInstatnce().showMessage("单次可下载10章呦，请分批下载~");
                        return;
                    }
                    boolean networkAvailable = NetworkUtils.isNetworkAvailable(activity);
                    if (networkAvailable) {
                        // The download continues in permissionSuccess once both storage
                        // permissions are granted; without a network nothing is requested.
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else {
                        TXToastUtil.getInstatnce().showMessage("网络不可用");
                    }
                }
                break;
        }
    }

    @Override
    public void permissionSuccess() {
        // Grant callback of the base class; it resumes the download flow started by the download
        // button.
        super.permissionSuccess();
        downLoadBook();
    }

    @Override
    public void permissionFail() {
        super.permissionFail();
        TXToastUtil.getInstatnce().showMessage("授权存储权限后方可进行下载!");
    }

    private void downLoadBook() {
        // On mobile data a confirm dialog decides: only its positive button reaches
        // toMyDownLoadView, and the negative one just closes it. Other networks skip the dialog.
        boolean activeNetworkMobile = NetworkUtils.isActiveNetworkMobile(activity);
        if (activeNetworkMobile) {
            tuiKitDialog = new MyDialog(activity);
            tuiKitDialog.builder()
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("当前处于移动网络，下载将消耗较多流量，是否继续下载？")
                    .setDialogWidth(0.75F)
                    .setPositiveButton("继续下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tuiKitDialog.dismiss();
                            //点击添加到下载任务
                            toMyDownLoadView();
                        }
                    })
                    .setNegativeButton("取消下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tuiKitDialog.dismiss();
                        }
                    }).show();
        } else {
            toMyDownLoadView();
        }

    }



    /**
     * Queues every selected chapter under the album's audio folder, then stores the book record,
     * opens the download list for this book and closes this screen.
     */
    private void  toMyDownLoadView() {
        for (int i = 0; i < downLoadList.size(); i++) {
            // The target file is the album directory under Constants.AUDIO_DIR, created by mkdirs,
            // plus an mp3 name built from the chapter title.
            String path = FileUtils.mkdirs(Constants.AUDIO_DIR + albumName + "/")
                    + FileUtils.getMp3FileName(downLoadList.get(i).section_title);
            try {
                LoadChapterBean loadChapterBean = new LoadChapterBean();
                loadChapterBean.setAudioId(downLoadList.get(i).id);
                loadChapterBean.setAudioName(downLoadList.get(i).section_title);
                loadChapterBean.setAudioPath(downLoadList.get(i).audio);
                loadChapterBean.setAudioIndex(downLoadList.get(i).section_index);
                loadChapterBean.setAudioDuration(downLoadList.get(i).duration);
                loadChapterBean.setAudioDurationtime(downLoadList.get(i).durationtime);
                loadChapterBean.setAudioFilesize(downLoadList.get(i).filesize);
                // New chapters start as not loaded; the two true flags and the null argument go
                // straight to addNewDownload.
                loadChapterBean.setIsLoad(false);
                // book_id must parse as an int. A DbException is caught per chapter, so one
                // failure shows 下载失败 and the loop moves on to the next chapter.
                downloadManager.addNewDownload(Integer.parseInt(book_id), albumName, book_cover, loadChapterBean, path, true, true, null);
            } catch (DbException e) {
                e.printStackTrace();
                TXToastUtil.getInstatnce().showMessage("下载失败");
            }
        }
        // Runs once after the loop, whether or not any chapter failed. book_id is read as a long
        // here and as an int for the extra below.
        GreenDaoManager.getInstance().insertDownLoadBean(new DownLoadBean(Long.valueOf(book_id),albumName,book_cover));
        startActivity(new Intent(activity, DownBookActivity.class).putExtra("book_id",Integer.parseInt(book_id)));
        TXToastUtil.getInstatnce().showMessage("已添加到下载任务");
        finish();
    }


}
