/*
 * Serializable so it can travel as the "RECORD_VIDEO_CONFIG" extra. CustomCameraActivity maps
 * limitRecordTime to EXTRA_DURATION_LIMIT, and smallVideo to EXTRA_VIDEO_QUALITY 0, otherwise 1.
 */
package com.dradera.breadfm.utils.camera;

import java.io.Serializable;

/**
 * Settings of one video recording: the time limit in seconds and whether it is a short video.
 */
public class RecordVideoSet implements Serializable {
    private int limitRecordTime;
    private boolean smallVideo;

    public int getLimitRecordTime() {
        return limitRecordTime;
    }

    public void setLimitRecordTime(int limitRecordTime) {
        this.limitRecordTime = limitRecordTime;
    }

    public boolean isSmallVideo() {
        return smallVideo;
    }

    public void setSmallVideo(boolean smallVideo) {
        this.smallVideo = smallVideo;
    }
}
