package com.dradera.breadfm.widget.dataSignView;

import android.graphics.Point;

/**
 * Callbacks from the calendar view: a date was tapped, or the calendar was redrawn or changed
 * between collapsed and expanded.
 */
public interface OnCalendarDateListener {
    void onDateItemClick(DateEntity entity);

    /**
     * @param curXY 当前位置
     * @param width 日历宽度
     * @param height 日历高度
     * @param isCollapse true:当前是收缩状态，false:当前是展开状态
     * @param isChangeStatus true:改变展开收缩状态,false:未改变展开状态，只是绘制
     */
    void onDateChange(Point curXY, int width, int height, boolean isCollapse, boolean isChangeStatus);
}
