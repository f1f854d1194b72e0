/*
 * Gives the tab layout a fixed title and 0 for both icons.
 */
package com.dradera.breadfm.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the bookcase: a title and no icons.
 */
public class TabEntity implements CustomTabEntity {
    /**
     * Set once in the constructor with no setter, so a tab's title never changes.
     */
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is not a valid resource id, which leaves the tab without an icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
