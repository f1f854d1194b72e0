/*
 * An event that carries one anchor flag, fixed at construction.
 */
package com.dradera.breadfm.event;

public class IsAnchorEvent {

    private boolean isAnchor;

    public IsAnchorEvent(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public boolean isAnchor() {
        return isAnchor;
    }
}
