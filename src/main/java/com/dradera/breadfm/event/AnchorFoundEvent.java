/*
 * An event that carries one switch flag, fixed at construction.
 */
package com.dradera.breadfm.event;

public class AnchorFoundEvent {

    private boolean isSwitch;

    public AnchorFoundEvent(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public boolean isSwitch() {
        return isSwitch;
    }
}
