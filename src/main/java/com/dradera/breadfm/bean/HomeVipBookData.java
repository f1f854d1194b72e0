/*
 * Same fields as HomeOtherChannelData plus one layout flag, so a section carries everything needed
 * to lay it out. Nothing here validates the values, and the list is stored and returned by
 * reference.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * One section of the member tab: title, channel id, books, shown as a list (linear) or a grid.
 */
public class HomeVipBookData {
    private String title;
    private String type_id;
    /**
     * A boolean field defaults to false, so a section whose flag is never set counts as a grid.
     */
    private boolean linear;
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

    public boolean isLinear() {
        return linear;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    public List<WaterfallData.ResultsBean> getList() {
        return list;
    }

    public void setList(List<WaterfallData.ResultsBean> list) {
        this.list = list;
    }
}
