/*
 * Pairs an amount with a selection flag; integer is boxed and reads as null until set, while
 * checked starts as false.
 */
package com.dradera.breadfm.EntityBean;

/**
 * One amount offered on the pay screen, and whether it is the chosen one.
 */
public class PayDecibleBean {
    private Integer integer;
    private boolean checked;

    public Integer getInteger() {
        return integer;
    }

    public void setInteger(Integer integer) {
        this.integer = integer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
