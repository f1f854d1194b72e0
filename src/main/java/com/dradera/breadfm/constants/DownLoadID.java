/*
 * Immutable once built: the id is set in the constructor and has no setter.
 */
package com.dradera.breadfm.constants;

/**
 * Posted on the "change_load_img" RxBus tag with the id of a finished download.
 */
public class DownLoadID {
    private String loadId;

    public DownLoadID(String loadId) {
        this.loadId = loadId;
    }

    public String getLoadId() {
        return loadId;
    }
}
