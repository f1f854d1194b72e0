/*
 * Plain year/month/day value. CalendarRecycleView.initRecordList marks a calendar cell when all
 * three fields equal that cell's date.
 */
package com.dradera.breadfm.widget.dataSignView;

/**
 * A calendar date; month is 1-based.
 */
public class BaseDateEntity {
    public int year;
    public int month;
    public int day;

    public BaseDateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
