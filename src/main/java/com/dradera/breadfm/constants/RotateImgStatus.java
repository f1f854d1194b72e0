/*
 * An immutable event: both values are fixed in the constructor, so each change needs a new
 * instance.
 */
package com.dradera.breadfm.constants;

/**
 * Posted on the "change_home_img" RxBus tag: whether the playing cover turns, and its path.
 */
public class RotateImgStatus {
    private boolean rotated;
    private String coverPath;

    public RotateImgStatus(boolean rotated, String coverPath) {
        this.rotated = rotated;
        this.coverPath = coverPath;
    }

    public boolean isRotated() {
        return rotated;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
