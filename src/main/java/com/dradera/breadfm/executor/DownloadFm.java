/*
 * Base flow for downloading a Music item. execute() checks whether the active network is mobile.
 * On mobile, unless preferences allow mobile downloads, it asks the user in a confirm dialog
 * before going on. Confirming, or being on a non-mobile network, runs onPrepare() and then the
 * subclass's download(). Subclasses count each finished step through checkCounter(), and
 * onExecuteSuccess receives the shared music field once the count reaches the total given to the
 * constructor. downloadMusic hands a track to DownloadManager and shows a toast if the database
 * call fails.
 */
package com.dradera.breadfm.executor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bounced.RxDialogSureCancel;
import com.dradera.breadfm.service.xutilsdownload.DownloadManager;
import com.dradera.breadfm.storage.preference.Preferences;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.NetworkUtils;
import com.dradera.breadfm.utils.UIUtils;

public abstract class DownloadFm implements IExecutor<Music> {

    private Activity mActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected Music music;
    /**
     * Steps finished so far. Subclasses may also increment it directly for a step that needs no
     * work, so that step still counts toward mTotalStep.
     */
    protected int mCounter = 0;
    private int mTotalStep;

    public DownloadFm(Activity activity, int totalStepCount) {
        mActivity = activity;
        mTotalStep = totalStepCount;
    }

    @Override
    public void execute() {
        checkNetwork();
    }

    /**
     * 检查网络，进行下一步的操作
     */
    private void checkNetwork() {
        boolean enable_mobile_network_download = Preferences.enableMobileNetworkDownload();
        if (NetworkUtils.isActiveNetworkMobile(mActivity) && !enable_mobile_network_download) {
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mActivity);
            rxDialogSureCancel.setTitle("温馨提示");
            rxDialogSureCancel.setContent(UIUtils.getResource().getString(R.string.download_tips));
            rxDialogSureCancel.setSure("继续下载");
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadWrapper();
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog, so neither onPrepare nor download runs.
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.show();
        } else {
            downloadWrapper();
        }
    }

    private void downloadWrapper() {
        onPrepare();
        download();
    }

    /**
     * 计数器，判断下载音乐和下载专辑封面是否均已完成
     */
    protected void checkCounter() {
        mCounter++;
        // Success fires only on the increment that reaches mTotalStep. With a total of 2 it fires
        // on the second call, and later calls past 2 do nothing.
        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }


    protected void downloadMusic(DownloadManager downloadManager, String mp3Url, Music music, String coverPath) {
        String mp3FileName = FileUtils.getMp3FileName(music.getTitle());
        String musicFileDir = FileUtils.getMusicDir();
        String musicFilePath = musicFileDir + FileUtils.getMp3FileName(music.getTitle());
        try {
            // The display name is FileUtils.getFileName of the title, while the target path is the
            // mp3 file name under the music directory.
            downloadManager.addNewDownload(music, mp3Url, music.getAlbum(), music.getDuration(), music.getMusicFileSize(), FileUtils.getFileName(music.getTitle()), musicFilePath, true, true, null);
        } catch (DbException e) {
            e.printStackTrace();
            UIUtils.showToast("下载失败");
        }
    }

    protected abstract void download();
}
