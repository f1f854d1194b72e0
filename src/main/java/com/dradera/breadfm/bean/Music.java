package com.dradera.breadfm.bean;

import java.io.Serializable;

/**
 * A chapter in the player's list: its album, chapter, audio path and length (ms). Two tracks are
 * the same when their chapter ids are.
 */
public class Music implements Serializable {
    private Long albumId;
    private String albumName;
    private String albumAnchor;
    private String albumCover;
    private int chapterId;
    private String chapterName;
    private int chapterIndex;
    private String audioPath;
    private long duration;
    private String filesize;
    private int type;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumAnchor() {
        return albumAnchor;
    }

    public void setAlbumAnchor(String albumAnchor) {
        this.albumAnchor = albumAnchor;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Music && ((Music) o).chapterId == chapterId;
    }

    @Override
    public int hashCode() {
        return chapterId;
    }
}
