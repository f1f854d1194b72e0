/*
 * Shows a list of OnlineFmBean entries as numbered chapter rows in a RecyclerView and reports taps
 * by position. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the row from
 * the list entry at that position and stores the position as the row's tag. onClick reads that tag
 * back and forwards it to the OnItemClickListener. The listener can be given in the constructor or
 * through the setter, or left null, in which case taps are ignored.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.breadfm.EntityBean.OnlineFmBean;
import com.dradera.breadfm.R;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter implements  View.OnClickListener {

private List<OnlineFmBean> list;
private Context context;

public OnItemClickListener onItemClickListener;


public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

        }





public ChapterListAdapter( Context context, List<OnlineFmBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        }


@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	ViewHolder viewHolder = (ViewHolder) holder;
	// Concatenating with "" selects the String overload of setText, since an int alone would be
	// read as a resource id; position 0 shows "1".
	viewHolder.tv_itemCode.setText((position+1)+"");
	viewHolder.tv_name.setText(list.get(position).getName());
	viewHolder.tv_size.setText(list.get(position).getFilesize());
	viewHolder.tv_play_num.setText(list.get(position).getPlay_num()+"");
	viewHolder.tv_total_time.setText(list.get(position).getDuration());



	viewHolder.itemView.setOnClickListener(this);
	// The tag is rewritten on every bind, so a recycled row always reports the position it
	// currently shows.
	viewHolder.itemView.setTag(position);
	// The row was inflated without a parent and so has no layout params; this gives it full width
	// and the height of its content.
	viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
}


@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = View.inflate(context, R.layout.view_holder_chapter_list, null);
	return new ViewHolder(view);
}


@Override
public int getItemCount() {
	return list.size();
}


@Override
public void onClick(View v) {
	// The tag is the Integer set in onBindViewHolder, and the cast unboxes it.
	int clickPosition = (int) v.getTag();
	if (onItemClickListener!=null)
	{
		onItemClickListener.onItemClick(clickPosition);
	}
}



public interface OnItemClickListener
{
	void onItemClick(int position);
}


class ViewHolder extends  RecyclerView.ViewHolder
{

	@BindView(R.id.tv_itemCode)
	TextView tv_itemCode;
	@BindView(R.id.tv_numCode)
	TextView tv_numCode;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_size)
	TextView tv_size;
	@BindView(R.id.tv_play_num)
	TextView tv_play_num;
	@BindView(R.id.tv_total_time)
	TextView tv_total_time;

	public ViewHolder(View view) {
		super(view);
		ButterKnife.bind(this,view);
	}
}


}
