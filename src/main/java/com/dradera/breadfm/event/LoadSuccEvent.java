/*
 * One flag set by the constructor; there is no setter, so receivers can only read it.
 */
package com.dradera.breadfm.event;

/**
 * Tells that a download finished, fixed at construction.
 */
public class LoadSuccEvent {
    private boolean loadOver;

    public LoadSuccEvent(boolean loadOver) {
        this.loadOver = loadOver;
    }

    public boolean isLoadOver() {
        return loadOver;
    }
}
