/*
 * Presents one DownInfo download as a row with chapter text, a progress bar, a status icon and a
 * delete icon, and drives it through the shared HttpDownManager. setData attaches this holder's
 * progress listener to the item, fills the views and starts the download unless it is paused. The
 * manager then reports progress and state through that listener, which updates the bar and the
 * icon. Taps on the status icon start or pause the download, and taps on the delete icon remove
 * it.
 */
package com.dradera.breadfm.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hwangjr.rxbus.RxBus;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.R;
import com.dradera.breadfm.constants.Constant;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.DownInfo;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.DownState;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.HttpDownManager;
import com.dradera.breadfm.executor.downLoadMusic.listener.HttpProgressOnNextListener;
import com.dradera.breadfm.utils.UIUtils;

public class DownHolder extends BaseViewHolder<DownInfo> implements View.OnClickListener {

	private TextView tv_chapter_code;
	private TextView tv_chapter_name;
	private TextView tv_chapter_time;
	private ImageView img_del;
	private HttpDownManager manager;
	private DownInfo downInfo;
	private ImageView image_status;
	/**
	 * Tied to the main looper, so the delayed task in onComplete runs on the UI thread where the
	 * views live.
	 */
	private Handler mHandler=new Handler(Looper.getMainLooper());



	/**
	 * Each holder has one listener, and setData moves it from the old DownInfo to the new one, so
	 * only the item currently shown drives these views.
	 */
	HttpProgressOnNextListener<DownInfo> httpProgressOnNextListener = new HttpProgressOnNextListener<DownInfo>() {
		@Override
		public void onNext(DownInfo o) {
			Toast.makeText(getContext(),o.getSavePath(),Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onStart() {
			image_status.setImageResource(R.drawable.icon_wait_download);
		}

		@Override
		public void onComplete(int count ) {

			// After a one-second delay, posts a "scan_music" event with an empty Object payload on
			// RxBus for subscribers to that tag.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshFile(Constant.MUSIC_DIR);
					RxBus.get().post("scan_music",new Object());
				}
			},1000);

		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
		}

		@Override
		public void onPuase() {
			super.onPuase();
			image_status.setImageResource(R.drawable.icon_click_download);
		}

		@Override
		public void onStop() {
			super.onStop();
		}

		@Override
		public void updateProgress(long readLength, long countLength) {
			image_status.setImageResource(R.drawable.icon_wait_download);
			// Both lengths are narrowed to int: the bar's maximum becomes the total length and its
			// value the amount read so far.
			progressBar.setMax((int) countLength);
			progressBar.setProgress((int) readLength);
		}
	};
	private NumberProgressBar progressBar;

	public DownHolder(ViewGroup parent) {
		super(parent,R.layout.view_holder_loading);
		manager = HttpDownManager.getInstance();
		image_status = $(R.id.image_status);
		image_status.setOnClickListener(this);
		tv_chapter_code = $(R.id.tv_chapter_code);
		tv_chapter_name = $(R.id.tv_chapter_name);
		tv_chapter_time = $(R.id.tv_chapter_time);
		img_del = $(R.id.img_del);
		img_del.setOnClickListener(this);
		progressBar = $(R.id.number_progress_bar);
	}

	@Override
	public void setData(DownInfo downInfo) {
		super.setData(downInfo);
		// When a recycled holder receives a different item, the old item loses this listener so
		// its progress no longer lands in this row.
		if (this.downInfo != null && this.downInfo != downInfo)
			this.downInfo.setListener(null);
		downInfo.setListener(httpProgressOnNextListener);
		this.downInfo = downInfo;
		OnlineFmBean onlineFmBean = downInfo.getOnlineFmBean();
		// Formats the section index into the chapter label, so index 3 shows as "第 3 章".
		tv_chapter_code.setText("第 "+onlineFmBean.getSection_index()+" 章");
		tv_chapter_name.setText(onlineFmBean.getAlbum().getName()+" - "+onlineFmBean.getSection_id());
		tv_chapter_time.setText(onlineFmBean.getDuration());
		progressBar.setMax((int) this.downInfo.getCountLength());
		progressBar.setProgress((int)this.downInfo.getReadLength());
		// A bind starts the download unless the user paused it, so a rebound row stays paused.
		if (this.downInfo.getState() != DownState.PAUSE)
			manager.startDown(this.downInfo);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.image_status:
				// Any state other than FINISH calls startDown; only a finished item calls pause.
				if (downInfo.getState()!=DownState.FINISH)
					manager.startDown(this.downInfo);
				else
				   manager.pause(this.downInfo);
				break;
			case R.id.img_del:
				UIUtils.showToast("删除下载！");
				manager.deleteDown(downInfo);
				break;
		}

	}

	// Does nothing for now
	private void refreshFile(String path) {
	}
}
