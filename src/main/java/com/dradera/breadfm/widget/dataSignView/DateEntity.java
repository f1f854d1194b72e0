/*
 * A calendar day built on the year, month and day base, carrying flags that
 * CalendarRecycleViewAdapter reads to style its cell.
 */
package com.dradera.breadfm.widget.dataSignView;

import java.io.Serializable;

public class DateEntity extends BaseDateEntity implements Serializable {
    public int date;
    public int weekDay;
    public boolean isNowDate;//是否是现在
    public boolean isSelfMonthDate;//是否是这个月的日期
    public boolean hasRecord = false;//是否有记录

    public DateEntity(int year, int month, int day) {
        super(year, month, day);
    }
}
