/*
 * Holds a checked flag, a String indexSection and an int oneIndex, each read and written through
 * getters and setters.
 */
package com.dradera.breadfm.bean;

public class PosDataBean {
    /**
     * Defaults to false, so a new instance starts unchecked.
     */
    private boolean isChecked;
    private String indexSection;
    private int oneIndex;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIndexSection() {
        return indexSection;
    }

    public void setIndexSection(String indexSection) {
        this.indexSection = indexSection;
    }

    public int getOneIndex() {
        return oneIndex;
    }

    public void setOneIndex(int oneIndex) {
        this.oneIndex = oneIndex;
    }
}
