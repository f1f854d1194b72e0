/*
 * Builds the days of the device's current month once, at construction, and shows them seven per
 * row through CalendarRecycleViewAdapter. The dates list is shared with the adapter, so every
 * change to it is followed by notifyDataSetChanged. Cell taps are passed on to the
 * OnCalendarDateListener. Setting that listener, or loading records, reports the shown year and
 * month to it through onDateChange.
 */
package com.dradera.breadfm.widget.dataSignView;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month calendar of the current month in weeks of seven days (Sunday first), with the days of the
 * neighbouring months that fill its first and last week; days in the record list are marked.
 */
public class CalendarRecycleView extends RecyclerView {
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter always sees the current cells.
     */
    private final ArrayList<DateEntity> dates = new ArrayList<>();
    private final CalendarRecycleViewAdapter adapter;
    private OnCalendarDateListener listener;
    /**
     * Year and 1-based month of the shown calendar, both taken from today's date in buildMonth.
     */
    private int year;
    private int month;

    public CalendarRecycleView(Context context) {
        this(context, null);
    }

    public CalendarRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seven columns, so with the Sunday-first order each row of the grid is one week.
        setLayoutManager(new GridLayoutManager(context, 7));
        adapter = new CalendarRecycleViewAdapter(context, dates);
        adapter.setOnItemListener(new CalendarRecycleViewAdapter.OnItemListener() {
            @Override
            public void onItemClick(DateEntity entity) {
                if (listener != null) {
                    listener.onDateItemClick(entity);
                }
            }
        });
        setAdapter(adapter);
        buildMonth();
    }

    public void setOnCalendarDateListener(OnCalendarDateListener listener) {
        this.listener = listener;
        // Reports the shown month at once, so a newly set listener does not wait for the next
        // record load.
        notifyDateChange();
    }

    /**
     * 标记有记录（已签到）的日期
     */
    public void initRecordList(ArrayList<BaseDateEntity> records) {
        // Each cell is reset first and then compared with every record, so a date missing from the
        // new list loses its old mark. Records outside the shown weeks, and repeated records,
        // change nothing more.
        for (DateEntity date : dates) {
            date.hasRecord = false;
            for (BaseDateEntity record : records) {
                if (record.year == date.year && record.month == date.month && record.day == date.day) {
                    date.hasRecord = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        notifyDateChange();
    }

    /**
     * Fills dates with whole weeks that cover the current month. It starts on the Sunday on or
     * before the 1st and keeps adding weeks while the day after the last added week is still in
     * this month.
     */
    private void buildMonth() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so a 1st that falls on a Wednesday (4)
        // steps back 3 days to Sunday, and a 1st on a Sunday stays put.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        dates.clear();
        do {
            for (int i = 0; i < 7; i++) {
                DateEntity entity = new DateEntity(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                        day.get(Calendar.DAY_OF_MONTH));
                entity.weekDay = day.get(Calendar.DAY_OF_WEEK);
                // Leading and trailing days belong to the neighbouring months and get false here.
                entity.isSelfMonthDate = entity.month == month && entity.year == year;
                // Only today's cell is flagged; year and month are already checked through
                // isSelfMonthDate.
                entity.isNowDate = entity.isSelfMonthDate && entity.day == today.get(Calendar.DAY_OF_MONTH);
                dates.add(entity);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (day.get(Calendar.MONTH) + 1 == month);
        adapter.notifyDataSetChanged();
    }

    private void notifyDateChange() {
        if (listener != null) {
            // The year travels in Point.x and the month in Point.y. Width and height are 0 if the
            // view has not been laid out yet.
            listener.onDateChange(new Point(year, month), getWidth(), getHeight(), false, false);
        }
    }
}
