/*
 * Lists DownInfo download entries through the array-backed EasyRecyclerView adapter, creating a
 * DownHolder for each row; that holder does all binding and click handling.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dradera.breadfm.executor.downLoadMusic.downlaod.DownInfo;

public class DownAdapter extends RecyclerArrayAdapter<DownInfo> {
	public DownAdapter(Context context) {
		super(context);
	}
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new DownHolder(parent);
	}
}
