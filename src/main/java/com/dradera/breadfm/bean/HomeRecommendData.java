package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Groups a titled section of HomeEliteData entries with a boolean isItem_3 flag, all set through
 * setters.
 */
public class HomeRecommendData {


    private String title;
    private boolean isItem_3;
    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    private List<HomeEliteData.ResultsBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isItem_3() {
        return isItem_3;
    }

    public void setItem_3(boolean isItem_3) {
        this.isItem_3 = isItem_3;
    }

    public List<HomeEliteData.ResultsBean> getList() {
        return list;
    }

    public void setList(List<HomeEliteData.ResultsBean> list) {
        this.list = list;
    }
}
