/*
 * Shows the queued downloads in a RecyclerView and drives each one through HttpDownManager.
 * Binding a row fills its text and progress bar, gives its DownInfo a shared progress listener and
 * its current position, and starts the download unless it is paused. Listener callbacks arrive as
 * Messages on mHandler, which updates the last-bound row or removes a finished row. Every message
 * then ends in notifyDataSetChanged, which rebinds all rows. Finished files are handed to the
 * media scanner and announced on RxBus.
 */
package com.dradera.breadfm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hwangjr.rxbus.RxBus;
import com.socks.library.KLog;
import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.DownInfo;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.DownState;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.HttpDownManager;
import com.dradera.breadfm.executor.downLoadMusic.listener.HttpProgressOnNextListener;
import com.dradera.breadfm.utils.FileUtils;
import com.dradera.breadfm.utils.UIUtils;

import java.util.List;

/**
 * Recycler adapter for in-progress downloads; each bound row that is not paused starts its
 * download and routes progress callbacks through one shared listener to the main-thread handler.
 */
public class InDownLoadAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DownInfo> listData;

    private HttpDownManager manager;
    /**
     * Message codes shared by the listener and mHandler. STOP and ERROR have no case of their own,
     * so those messages only cause the final rebind.
     */
    private static final int START = 0;
    private static final int PAUSE = 1;
    private static final int STOP = 2;
    private static final int UPDATEPROGRESS = 3;
    private static final int COMPLETE = 4;
    private static final int ERROR = 5;
    private static final int NEXT = 6;
    /**
     * Both hold whatever row was bound last, so handler updates land on that row first; the rebind
     * that ends each message then draws every row from its own download.
     */
    private ViewHolder viewHolder;
    private DownInfo downInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START:
                    viewHolder.image_status.setImageResource(R.drawable.icon_wait_download);
                    break;
                case PAUSE:
                    viewHolder.image_status.setImageResource(R.drawable.icon_click_download);
                    break;
                case UPDATEPROGRESS:

                    // arg2 holds the total length and arg1 the bytes read, both packed by
                    // updateProgress.
                    viewHolder.progressBar.setMax(msg.arg2);
                    viewHolder.progressBar.setProgress(msg.arg1);
                    break;
                case COMPLETE:
                    // arg1 is the position stored by setPosition at bind. For example, with three
                    // rows and a completion at 1, row 1 is captured, removed, and its file
                    // scanned. The size check keeps get() from throwing when the list has shrunk
                    // since then.
                    if (listData.size() > msg.arg1) {
                        downInfo = listData.get(msg.arg1);
                    }
                    remove(msg.arg1);
                    // Runs after remove(); downInfo was set above to the row being removed.
                    refreshFile();
                    // After the scan request, an event on the "scan_music" tag is posted with an
                    // empty Object payload for any subscribers.
                    RxBus.get().post("scan_music", new Object());
                    break;
                case NEXT:
                    String result = (String) msg.obj;
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Every message ends here, including STOP and ERROR, so each callback redraws all
            // visible rows from their own DownInfo.
            notifyDataSetChanged();
        }
    };
    /**
     * One listener instance serves every DownInfo. Only onComplete says which row it concerns,
     * through the position set at bind; the other callbacks carry no row identity.
     */
    HttpProgressOnNextListener<DownInfo> httpProgressOnNextListener = new HttpProgressOnNextListener<DownInfo>() {
        @Override
        public void onNext(DownInfo downInfo) {
            Message message = new Message();
            message.what = NEXT;
            // The save path is shown to the user as a toast when the NEXT message is handled.
            message.obj = downInfo.getSavePath();
            mHandler.sendMessage(message);
        }

        @Override
        public void onStart() {
            Message message = new Message();
            message.what = START;
            mHandler.sendMessage(message);
        }

        @Override
        public void onComplete(int position) {
            Message message = new Message();
            message.what = COMPLETE;
            message.arg1 = position;
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(Throwable e) {
            // The superclass handler runs first, and then the error is queued. It only leads to a
            // rebind.
            super.onError(e);
            Message message = new Message();
            message.what = ERROR;
            message.obj = e;
            mHandler.sendMessage(message);
        }

        @Override
        public void onPuase() {
            super.onPuase();
            Message message = new Message();
            message.what = PAUSE;
            mHandler.sendMessage(message);
        }

        @Override
        public void onStop() {
            super.onStop();
            Message message = new Message();
            message.what = STOP;
            mHandler.sendMessage(message);
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
            Message message = new Message();
            message.what = UPDATEPROGRESS;
            // Message arguments are ints, so both lengths are narrowed with a cast.
            message.arg1 = (int) readLength;
            message.arg2 = (int) countLength;
            mHandler.sendMessage(message);
        }
    };

    public InDownLoadAdapter(Context context, List<DownInfo> listData) {
        this.context = context;
        this.listData = listData;
        // HttpDownManager comes from getInstance rather than being created per adapter.
        manager = HttpDownManager.getInstance();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        downInfo = listData.get(position);
        // The listener and position are reset on every bind, so after rows shift, onComplete
        // reports the row's current index.
        downInfo.setListener(httpProgressOnNextListener);
        downInfo.setPosition(position);
        // the click listeners act on this row's download, not the last bound one
        final DownInfo itemInfo = downInfo;

        final OnlineFmBean onlineFmBean = downInfo.getOnlineFmBean();
        viewHolder.tv_chapter_code.setText("第 " + onlineFmBean.getSection_index() + " 章");
        viewHolder.tv_chapter_name.setText(onlineFmBean.getAlbum().getName() + " - " + onlineFmBean.getSection_id());
        viewHolder.tv_chapter_time.setText(onlineFmBean.getDuration());

        viewHolder.progressBar.setMax((int) downInfo.getCountLength());
        viewHolder.progressBar.setProgress((int) downInfo.getReadLength());
        // The icon mirrors the state at bind time; a paused row shows the click-to-download icon.
        viewHolder.image_status.setImageResource(downInfo.getState() == DownState.PAUSE ? R.drawable.icon_click_download : R.drawable.icon_wait_download);

        // A paused download stays paused until its status icon is tapped.
        if (downInfo.getState() != DownState.PAUSE) {
            // Because each handler message rebinds every row, this call is reached again for each
            // visible non-paused row after every callback.
            manager.startDown(downInfo);
        }

        viewHolder.image_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.d("getState", "getState==" + itemInfo.getState());
                // Any state other than PAUSE pauses; a paused download is started again.
                if (itemInfo.getState() != DownState.PAUSE) {
                    UIUtils.showToast("暂停下载！");
                    manager.pause(itemInfo);
                } else {
                    UIUtils.showToast("开启下载！");
                    manager.startDown(itemInfo);
                }
            }
        });
        viewHolder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToast("删除下载！");
                manager.deleteDown(itemInfo);
                // Removal uses the position captured when this row was bound. The full rebind that
                // follows renumbers the remaining rows through setPosition.
                listData.remove(position);
                notifyDataSetChanged();
            }
        });
        // The row is inflated without a parent, so layout params are set here to make it span the
        // list width.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root attaches no parent layout params; onBindViewHolder supplies
        // them.
        View view = View.inflate(context, R.layout.view_holder_loading, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_status)
        ImageView image_status;
        @BindView(R.id.tv_chapter_code)
        TextView tv_chapter_code;
        @BindView(R.id.tv_chapter_name)
        TextView tv_chapter_name;
        @BindView(R.id.tv_chapter_time)
        TextView tv_chapter_time;
        @BindView(R.id.img_del)
        ImageView img_del;
        @BindView(R.id.number_progress_bar)
        NumberProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binder for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    private void refreshFile() {
        // 通知媒体库扫描新文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KLog.d("getSavePath", "getSavePath==" + downInfo.getSavePath());
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + downInfo.getSavePath());
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
        } else {
            // Before KitKat, a media-mounted broadcast for the music directory is sent instead,
            // prompting a rescan of that directory.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + FileUtils.getMusicDir())));
        }
    }

    public void remove(int postion) {
        // Out-of-range positions are ignored, so a stale completion index removes nothing.
        if (listData.size() > postion) {
            listData.remove(postion);
            notifyItemRemoved(postion);
        }
    }

    public void pauseAll() {
        // The manager pauses every download; the rebind then redraws each row's state icon.
        manager.pauseAll();
        notifyDataSetChanged();
    }

    public void stopAllDown() {
        // Same pattern as pauseAll, for stopping all downloads.
        manager.stopAllDown();
        notifyDataSetChanged();
    }
}
