/*
 * Holds one chapter's audio id, path, name, index, text duration, long duration time and file
 * size, plus a load flag, all through getters and setters. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;

public class LoadChapterBean implements Serializable {
    private int audioId;
    private String audioPath;
    private String audioName;
    private int audioIndex;
    private String audioDuration;
    private long audioDurationtime;
    private String audioFilesize;
    /**
     * Keeping this value fixed lets instances serialized earlier still deserialize after
     * compatible field changes. Changing it makes those stored instances fail to load with an
     * InvalidClassException.
     */
    public static final long serialVersionUID = 9528L;

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getAudioIndex() {
        return audioIndex;
    }

    public void setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public long getAudioDurationtime() {
        return audioDurationtime;
    }

    public void setAudioDurationtime(long audioDurationtime) {
        this.audioDurationtime = audioDurationtime;
    }

    public String getAudioFilesize() {
        return audioFilesize;
    }

    public void setAudioFilesize(String audioFilesize) {
        this.audioFilesize = audioFilesize;
    }


    /**
     * Declared below the other members but serialized like them. It defaults to false until
     * setIsLoad is called.
     */
    private boolean isLoad;

    public boolean getIsLoad() {
        return isLoad;
    }

    public void setIsLoad(boolean load) {
        isLoad = load;
    }
}
