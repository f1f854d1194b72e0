/*
 * Groups one channel section for display: a title, a type_id held as a String and a list of books
 * reusing WaterfallData.ResultsBean. No values are checked, and the list is stored and returned by
 * reference.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * One channel section of the home tabs: its title, channel id and books.
 */
public class HomeOtherChannelData {
    private String title;
    private String type_id;
    private List<WaterfallData.ResultsBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public List<WaterfallData.ResultsBean> getList() {
        return list;
    }

    public void setList(List<WaterfallData.ResultsBean> list) {
        this.list = list;
    }
}
