/*
 * Holds one selectable option's checked state, two String image references for its checked and
 * unchecked looks, and an int fenbeiValue.
 */
package com.dradera.breadfm.bean;

public class DecibleBean {
    /**
     * Defaults to false, so a new instance starts unchecked until setChecked is called.
     */
    private boolean isChecked;
    private String ivCheckedRes;
    private String ivUnCheckedRes;
    /**
     * Defaults to 0 until setFenbeiValue is called.
     */
    private int fenbeiValue;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIvCheckedRes() {
        return ivCheckedRes;
    }

    public void setIvCheckedRes(String ivCheckedRes) {
        this.ivCheckedRes = ivCheckedRes;
    }

    public String getIvUnCheckedRes() {
        return ivUnCheckedRes;
    }

    public void setIvUnCheckedRes(String ivUnCheckedRes) {
        this.ivUnCheckedRes = ivUnCheckedRes;
    }

    public int getFenbeiValue() {
        return fenbeiValue;
    }

    public void setFenbeiValue(int fenbeiValue) {
        this.fenbeiValue = fenbeiValue;
    }
}
