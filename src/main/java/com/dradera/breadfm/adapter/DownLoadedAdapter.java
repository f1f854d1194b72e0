/*
 * Lists the downloaded sections of an album in one of two modes. Normal mode shows a status icon
 * and a 1-based index; selection mode shows a checkbox on each row instead. Selections are kept in
 * a position-keyed SparseBooleanArray, which the host reads through getCheckedStates after
 * switching modes with setCheckBox. Row taps and delete-icon taps go to an optional
 * OnRecyclerViewClickListener along with the row's current adapter position.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.listener.OnRecyclerViewClickListener;

import java.util.List;

/**
 * 已经下载adapter
 * DownLoad   DownLoaded
 */
public class DownLoadedAdapter extends BaseQuickAdapter<AlbumDetailBean.BookInfoBean.BookArticlesBean, BaseViewHolder> {

    private Context context;
    private boolean isCheckBox = false;
    /**
     * Keyed by adapter position rather than by item, so inserting or removing rows changes which
     * item a stored flag lines up with. Positions that were never set read as false.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private OnRecyclerViewClickListener listener;
    private List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data;

    public DownLoadedAdapter(Context context, @Nullable List<AlbumDetailBean.BookInfoBean.BookArticlesBean> data) {
        super(R.layout.item_down_loaded_layout, data);
        this.context = context;
        this.data = data;
    }

    public void setListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AlbumDetailBean.BookInfoBean.BookArticlesBean bean) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView loadStatusView = helper.getView(R.id.iv_play_status);
        TextView indexView = helper.getView(R.id.tv_section_index);
        TextView titleView = helper.getView(R.id.tv_section_title);
        TextView filesizeView = helper.getView(R.id.tv_filesize);
        TextView durationView = helper.getView(R.id.tv_duration);
        ImageView deleteView = helper.getView(R.id.iv_delete);

        if (isCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            // Removing the old listener first keeps the restore below from firing it and writing
            // into checkedStates while the row is being bound.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checkedStates.get(helper.getAdapterPosition()));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkedStates.put(helper.getAdapterPosition(), isChecked);
                }
            });

            loadStatusView.setVisibility(View.GONE);
            indexView.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);

            loadStatusView.setVisibility(View.VISIBLE);
            indexView.setVisibility(View.VISIBLE);
        }

        // The index is shown 1-based: position 0 displays 1 and position 4 displays 5.
        indexView.setText(String.valueOf(helper.getAdapterPosition() + 1));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and clicks are ignored until setListener has been
                // called.
                if (listener != null) {
                    listener.onItemViewClick(helper.getAdapterPosition());
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The delete icon's id is passed along so the host can tell a delete apart
                    // from a row tap.
                    listener.onChildViewClick(helper.getAdapterPosition(), R.id.iv_delete);
                }
            }
        });
    }

    //刷新数据
    public void setCheckBox(boolean isCheckBox) {
        // Rebinds every row so that all checkboxes appear or hide together. Stored selections are
        // not cleared, so they survive switching modes off and on again.
        this.isCheckBox = isCheckBox;
        notifyDataSetChanged();
    }

    public SparseBooleanArray getCheckedStates() {
        // Returns the live array rather than a copy, so any change the caller makes shows up in
        // the rows on their next bind.
        return checkedStates;
    }

}
