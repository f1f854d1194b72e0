/*
 * Lists downloaded Music entries as rows showing a number, the title, the formatted size and the
 * duration, with an optional checkbox mode and a delete icon. onBindViewHolder fills a row and
 * gives both the row and its delete icon two tags: an action type under the layout-id key and the
 * position as the plain tag. onClick reads both tags and calls onItemClick or onItemDeleteClick.
 * setCheckBox switches every row between showing the checkbox and showing the number, and checkbox
 * taps write the checked state back into the Music entry.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.R;
import com.dradera.breadfm.tools.FileSizeUtil;
import com.dradera.breadfm.utils.UIUtils;

import java.util.List;

public class HaveDownLoadAdapter extends RecyclerView.Adapter implements  View.OnClickListener {

private List<Music> list;
private Context context;
/**
 * Action types are stored under the keyed tag so that one onClick can tell a row tap (1) from a
 * delete tap (2).
 */
private static final int ITEM_CLICK=1;
private static final int DELETE_CLICK=2;
/**
 * When true, rows show the checkbox in place of the chapter number.
 */
private boolean isCheckBox=false;
public OnItemClickListener onItemClickListener;


	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}





public HaveDownLoadAdapter( Context context, List<Music> list) {
        this.context = context;
        this.list = list;
        }


@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	ViewHolder viewHolder = (ViewHolder) holder;
	Music music = list.get(position);


	if (isCheckBox)
	{
		viewHolder.cbCheck.setVisibility(View.VISIBLE);
		viewHolder.tv_chapter_code.setVisibility(View.GONE);
	}else {
		viewHolder.cbCheck.setVisibility(View.GONE);
		viewHolder.tv_chapter_code.setVisibility(View.VISIBLE);
	}

	// The checked state is read from the list, so a recycled row shows its own item's state rather
	// than that of the row it last showed.
	viewHolder.cbCheck.setChecked(list.get(position).isChecked());

	viewHolder.tv_chapter_code.setText((position+1)+"");
	viewHolder.tv_chapter_name.setText(music.getTitle());
	viewHolder.tv_chapter_size.setText(FileSizeUtil.formetFileSize(music.getFileSize()));
	viewHolder.tv_chapter_time.setText(UIUtils.formatMusicTime(music.getDuration()));
	viewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			CheckBox checkBox = (CheckBox) view;
			// The listener captures this bind's position and is replaced on each rebind, so it
			// writes to the entry the row currently shows.
			list.get(position).isChecked = checkBox.isChecked();
		}
	});

	//设置Tag
	viewHolder.itemView.setTag(R.layout.view_holder_load, ITEM_CLICK);
	// The keyed tag and the plain tag are separate slots, so storing the position leaves the
	// action type in place.
	viewHolder.itemView.setTag(position);
	viewHolder.itemView.setOnClickListener(this);
	viewHolder.img_del.setTag(R.layout.view_holder_load, DELETE_CLICK);
	viewHolder.img_del.setTag(position);
	viewHolder.img_del.setOnClickListener(this);

	viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
}


@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = View.inflate(context, R.layout.view_holder_load, null);
	return new ViewHolder(view);
}


@Override
public int getItemCount() {
	return list.size();
}


@Override
public void onClick(View v) {
	// Both tags are Integers set in onBindViewHolder, so the keyed read and the unboxing casts
	// rely on the view having been tagged there.
	int actionType= (int) v.getTag(R.layout.view_holder_load);
	int clickPosition = (int) v.getTag();
	if (onItemClickListener!=null)
	{
		// Any action type other than ITEM_CLICK is handled as a delete tap.
		if (actionType==ITEM_CLICK)
			onItemClickListener.onItemClick(clickPosition);
		else
			onItemClickListener.onItemDeleteClick(clickPosition);
	}
}


public interface OnItemClickListener
{
	void onItemClick(int position);
	void onItemDeleteClick(int position);
}




class ViewHolder extends  RecyclerView.ViewHolder
{

	@BindView(R.id.img_del)
	ImageView img_del;
	@BindView(R.id.tv_chapter_code)
	TextView tv_chapter_code;
	@BindView(R.id.tv_chapter_name)
	TextView tv_chapter_name;
	@BindView(R.id.tv_chapter_size)
	TextView tv_chapter_size;
	@BindView(R.id.tv_chapter_time)
	TextView tv_chapter_time;
	@BindView(R.id.cbCheck)
	CheckBox cbCheck;

	public ViewHolder(View view) {
		super(view);
		ButterKnife.bind(this,view);
	}
}



	public void setCheckBox(boolean isCheckBox) {
	this.isCheckBox = isCheckBox;
	// Rebinds all rows so each one picks up the new checkbox and number visibility.
	notifyDataSetChanged();
}
}
