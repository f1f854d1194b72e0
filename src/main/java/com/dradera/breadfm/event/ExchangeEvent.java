/*
 * The outcome flag is set once by the constructor and can only be read afterwards.
 */
package com.dradera.breadfm.event;

/**
 * Tells that a points exchange succeeded, fixed at construction.
 */
public class ExchangeEvent {
    private boolean success;

    public ExchangeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
