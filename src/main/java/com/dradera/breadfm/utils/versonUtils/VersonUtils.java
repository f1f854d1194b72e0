/*
 * Shows update prompts built with CustomDialog and, when the user confirms, opens a progress
 * dialog and binds VersonIntentService, passing the URL in the download_url extra. One shared
 * instance keeps the context, the update info and the loading views between calls, so
 * showUpdateDialog or onLoad must set the context before onStartLoad runs. The bound service gets
 * a progress listener that updates the text and the bar, and a fraction of exactly 2 is handled as
 * completion, which unbinds the service and closes the loading dialog. showVersonDialog is static
 * and leaves all button handling to the caller.
 */
package com.dradera.breadfm.utils.versonUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.bounced.CustomDialog;

public class VersonUtils implements View.OnClickListener {
    private Context context;
    /**
     * Static so onClick can dismiss the most recent update prompt; each showUpdateDialog call
     * replaces it.
     */
    private static CustomDialog dialog;
    private TextView loadingTitle;
    private ProgressBar progressBar;
    private static VersonUtils versonUtils;
    private CustomDialog loadingDialog;
    private VersonCodeBean.InfoBean infoBean;
    private boolean isBindService;
    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static VersonUtils getVersonUtils() {
        if (versonUtils == null) {
            versonUtils = new VersonUtils();
            return versonUtils;
        } else {
            return versonUtils;
        }
    }

    /**
     * Stores context and infoBean for onClick and onStartLoad, and registers this instance as the
     * click listener of both buttons.
     */
    public CustomDialog showUpdateDialog(Context context, VersonCodeBean.InfoBean infoBean) {
        this.context = context;
        this.infoBean = infoBean;
        // Width is two thirds of the screen width; 1080 gives 1080 * 2 / 3 = 720, with integer
        // division dropping any remainder.
        dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_update_layout)
                .widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3)
                .addViewOnclick(R.id.sure, this)
                .addViewOnclick(R.id.cancle, this)
                .cancelTouchout(false)
                .build();
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(infoBean.getTitle());
        TextView description = (TextView) dialog.findViewById(R.id.description);
        description.setText(infoBean.getContent());
        // The URL is also set as a tag on the confirm button under key R.id.sure, though onClick
        // reads it from infoBean.
        dialog.findViewById(R.id.sure).setTag(R.id.sure, infoBean.getVersion_url());
        ((TextView) dialog.findViewById(R.id.sure)).setText("立即更新");
        View viewLine = dialog.findViewById(R.id.view_line);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        cancle.setText("稍后更新");
        // force == 1 hides the cancel button and its divider, leaving only the update button; any
        // other value shows both.
        if (infoBean.getForce() == 1) {
            viewLine.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            cancle.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * 版本更新对话框，按钮点击交给 listener；下载地址放在确定按钮上（tag R.id.sure），force 为 1 时不能取消
     */
    public static CustomDialog showVersonDialog(Context context, String title, int force, String content,
                                                String url, View.OnClickListener listener) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_update_layout)
                .widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3)
                .addViewOnclick(R.id.sure, listener)
                .addViewOnclick(R.id.cancle, listener)
                .build();
        dialog.show();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.description)).setText(content);
        dialog.findViewById(R.id.sure).setTag(R.id.sure, url);
        // Unlike showUpdateDialog, this only hides the buttons for force == 1 and never sets them
        // visible, leaving the layout's defaults otherwise.
        if (force == 1) {
            dialog.findViewById(R.id.view_line).setVisibility(View.GONE);
            dialog.findViewById(R.id.cancle).setVisibility(View.GONE);
        }
        return dialog;
    }

    /**
     * 下载并安装新版本
     */
    public void onLoad(String url, Context context) {
        // onStartLoad uses this context both to build the loading dialog and to bind the service.
        this.context = context;
        onStartLoad(url);
    }

    public CustomDialog showCommonDialog(int layoutId, Context context) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(layoutId)
                .widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3)
                .build();
        dialog.show();
        return dialog;
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button starts a download, and only with a non-empty URL; every click,
        // cancel included, then closes the update prompt.
        switch (v.getId()) {
            case R.id.sure:
                if (!TextUtils.isEmpty(infoBean.getVersion_url()))
                    onStartLoad(infoBean.getVersion_url());
                break;
        }
        if (VersonUtils.dialog != null && VersonUtils.dialog.isShowing()) {
            VersonUtils.dialog.dismiss();
        }
    }

    public void onStartLoad(String url) {
        loadingDialog = showCommonDialog(R.layout.dialog_load_apk_layout, context);
        loadingTitle = (TextView) loadingDialog.findViewById(R.id.progress);
        progressBar = (ProgressBar) loadingDialog.findViewById(R.id.progress_bar);
        Intent intent = new Intent(context, VersonIntentService.class);
        intent.putExtra("download_url", url);
        // isBindService records whether binding succeeded, so that the completion path unbinds
        // only while it is true and then clears it.
        isBindService = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the binder to come from VersonIntentService in the same process.
            VersonIntentService.DownloadBinder binder = (VersonIntentService.DownloadBinder) service;
            VersonIntentService downloadService = binder.getService();
            downloadService.setOnProgressListener(new VersonIntentService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    MyLogger.i("downloadService", "fraction---" + fraction);
                    if (loadingTitle != null) {
                        // A fraction of 0.5 shows 正在下载(50/100) and sets the bar to 50; the cast
                        // truncates, so 0.999 shows 99.
                        loadingTitle.setText("正在下载(" + (int) (fraction * 100) + "/100)");
                        progressBar.setProgress((int) (fraction * 100));
                    }
                    // Progress values are fractions, so the value 2 lies outside their range and
                    // is handled as the completion signal; unbinding and dismissal happen only
                    // while the service is still marked bound.
                    if (fraction == 2) {
                        //接口回调  下载完成
                        if (isBindService) {
                            context.unbindService(conn);
                            isBindService = false;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }
            });

        }

        // Does nothing, so isBindService stays true after an unexpected disconnect.
        public void onServiceDisconnected(ComponentName name) {

        }

    };
}
