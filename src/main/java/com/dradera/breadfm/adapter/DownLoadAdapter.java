/*
 * Shows a list of AlbumInfo entries as rows with a cover image and an album title, and turns taps
 * and long presses into position callbacks. onBindViewHolder fetches the cover from the media
 * store by album id and stores the position as the row's tag. onClick and onLongClick read that
 * tag and call onItemClick or onItemLongClick on the listener. The listener stays null, and taps
 * do nothing, until setOnItemClickListener is called.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.AlbumInfo;
import com.dradera.breadfm.R;
import com.dradera.breadfm.tools.CoverLoader;

import java.util.List;

public class DownLoadAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

	private List<AlbumInfo> list;

	public OnItemClickListener onItemClickListener;

	private Context context;

	public DownLoadAdapter(Context context, List<AlbumInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		AlbumInfo albumInfo = list.get(position);
		// Albums named "Music" get no cover or title, so the row's image and text are cleared.
		if (!TextUtils.equals("Music",albumInfo.getAlbum()))
		{
			// The bitmap is fetched during binding and set directly on the cover view.
			Bitmap bitmap = CoverLoader.get().loadCoverFromMediaStore(albumInfo.getAlbumId());
			viewHolder.iv_cover.setImageBitmap(bitmap);
			viewHolder.tv_title.setText(albumInfo.getAlbum());
		}
		else
		{
			viewHolder.iv_cover.setImageBitmap(null);
			viewHolder.tv_title.setText("");
		}
		// Rewritten on each bind, so a recycled row reports its current position to both click
		// handlers.
		viewHolder.itemView.setTag(position);
		viewHolder.itemView.setOnClickListener(this);
		viewHolder.itemView.setOnLongClickListener(this);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated without a parent, so it carries no layout params from the
		// RecyclerView.
		View view = View.inflate(context, R.layout.view_holder_download, null);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	@Override
	public void onClick(View v) {
		int clickPosition = (int) v.getTag();
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(clickPosition);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		int clickPosition = (int) v.getTag();
		if (onItemClickListener != null) {
			onItemClickListener.onItemLongClick(clickPosition);
		}
		// Returning true consumes the long press, so the normal click does not fire after it.
		return true;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_cover)
		ImageView iv_cover;
		@BindView(R.id.iv_status)
		ImageView iv_status;
		@BindView(R.id.tv_title)
		TextView tv_title;
		@BindView(R.id.tv_play_count)
		TextView tv_play_count;
		@BindView(R.id.tv_zan_count)
		TextView tv_zan_count;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);

		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);

		void onItemLongClick(int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
