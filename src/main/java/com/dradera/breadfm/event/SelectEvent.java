/*
 * Carries a single count fixed by the constructor; any int is accepted, with no range check.
 */
package com.dradera.breadfm.event;

/**
 * How many chapters are chosen on the batch download screen, fixed at construction.
 */
public class SelectEvent {
    private int size;

    public SelectEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
