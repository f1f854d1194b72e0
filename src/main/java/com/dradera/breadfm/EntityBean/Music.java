/*
 * A mutable record of one track, with getters and setters and no logic. The identifiers are boxed
 * Long, so id, songId and albumId read as null when unset, while duration and fileSize are
 * primitives and read as 0. File size is kept twice, as the raw number fileSize and as the ready
 * string musicFileSize, and nothing here keeps the two in step.
 */
package com.dradera.breadfm.EntityBean;

/**
 * A track of the local/download screens (older player model): title, album, file path and size, and
 * the row's checked state.
 */
public class Music {
    private Long id;
    private Long songId;
    /**
     * The meaning of the int values is not defined here; an unset type reads as 0.
     */
    private int type;
    private String title;
    private String artist;
    private String album;
    private Long albumId;
    private String coverPath;
    private String path;
    private long duration;
    private long fileSize;
    private String musicFileSize;
    /**
     * Public and without a setter, so list rows change the checked state by writing the field
     * directly; isChecked() only reads it.
     */
    public boolean isChecked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSongId() {
        return songId;
    }

    public void setSongId(Long songId) {
        this.songId = songId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMusicFileSize() {
        return musicFileSize;
    }

    public void setMusicFileSize(String musicFileSize) {
        this.musicFileSize = musicFileSize;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
