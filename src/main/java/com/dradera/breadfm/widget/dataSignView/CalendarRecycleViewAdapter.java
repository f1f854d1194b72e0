/*
 * Binds a list of DateEntity days into a RecyclerView grid of item_calendar cells, one cell per
 * list entry in list order. onBindViewHolder picks each cell's text, text colour and circle
 * background from the entity's hasRecord, isNowDate and isSelfMonthDate flags. It also wires a
 * click that hands the entity to the listener given through setOnItemListener. The list is shared
 * with the caller, so the grid only reflects changes to it after the adapter is notified.
 */
package com.dradera.breadfm.widget.dataSignView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.breadfm.R;

import java.util.ArrayList;

public class CalendarRecycleViewAdapter extends RecyclerView.Adapter<CalendarRecycleViewAdapter.ViewHolder> {
    /**
     * Receives the bound DateEntity of the tapped cell; being package-private, it can only be
     * implemented inside this package.
     */
    interface OnItemListener {
        void onItemClick(DateEntity entity);
    }

    private Context mContext;
    private ArrayList<DateEntity> mDateEntityList;
    private OnItemListener mItemListener;

    /**
     * Keeps the given list itself rather than a copy; the context is used to inflate cells and
     * resolve colours.
     */
    public CalendarRecycleViewAdapter(Context context, ArrayList<DateEntity> data) {
        this.mContext = context;
        this.mDateEntityList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this position's entity.
        final DateEntity entity = mDateEntityList.get(position);
        // Default text is the day number; only the today branches replace it with "今".
        holder.tv_day.setText(String.valueOf(entity.day));

        // Branch order sets priority: a recorded day keeps the yellow circle even when it is
        // today, and today gets the gray circle only when it has no record. For example, a today
        // cell in its own month with no record takes the second branch, while a today cell flagged
        // as outside the month with no record takes the light-grey branch.
        if (entity.hasRecord) {
            holder.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.image_record.setVisibility(View.VISIBLE);
            holder.image_record.setImageResource(R.drawable.bg_circle_calendar_yellow);

            if (entity.isNowDate && entity.isSelfMonthDate) {
                holder.tv_day.setText("今");
            } else {
                holder.tv_day.setText(String.valueOf(entity.day));
                holder.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.image_record.setVisibility(View.VISIBLE);
                holder.image_record.setImageResource(R.drawable.bg_circle_calendar_yellow);
            }

        } else if (entity.isNowDate && entity.isSelfMonthDate) {
            holder.tv_day.setText("今");
            holder.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.image_record.setVisibility(View.VISIBLE);
            holder.image_record.setImageResource(R.drawable.bg_circle_calendar_gray);
        } else if (!entity.isSelfMonthDate) {
            // Visibility and colour are set on every bind because a recycled holder may still show
            // a previous row's circle.
            holder.image_record.setVisibility(View.GONE);
            holder.tv_day.setTextColor(mContext.getResources().getColor(R.color.cE5E5E5));
        } else {
            holder.image_record.setVisibility(View.GONE);
            holder.tv_day.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // The listener is read at bind time, so setting it later only affects cells bound
        // afterwards.
        if (mItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemListener.onItemClick(entity);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Counts every entity, including those flagged as outside the current month, which are
        // drawn in light grey.
        return mDateEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_day;
        private ImageView image_record, image_record_dot;

        public ViewHolder(View itemView) {
            super(itemView);
            image_record = (ImageView) itemView.findViewById(R.id.image_record);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            image_record_dot = (ImageView) itemView.findViewById(R.id.image_record_dot);
        }

    }

    public void setOnItemListener(OnItemListener listener) {
        this.mItemListener = listener;
    }

}
