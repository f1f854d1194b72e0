/*
 * Mutable event whose three flags all start false; the sender sets them with setters before
 * posting, and only toHomePage has a getter.
 */
package com.dradera.breadfm.event;

/**
 * Sent from the task page: go to the home page, and which task (season or year) sent the user
 * there.
 */
public class DoTaskEvent {
    private boolean toHomePage;
    private boolean jiTask;
    private boolean yearTask;

    public boolean isToHomePage() {
        return toHomePage;
    }

    public void setToHomePage(boolean toHomePage) {
        this.toHomePage = toHomePage;
    }

    public void setJiTask(boolean jiTask) {
        this.jiTask = jiTask;
    }

    public void setYearTask(boolean yearTask) {
        this.yearTask = yearTask;
    }
}
