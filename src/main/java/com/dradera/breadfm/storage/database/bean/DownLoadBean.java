/*
 * Plain holder of one album's id, name and cover, filled through the constructor or the setters,
 * with no behaviour of its own and no checks, so any of the three values may be null.
 */
package com.dradera.breadfm.storage.database.bean;

/**
 * Entity of table DOWN_LOAD_BEAN: an album that has downloads, keyed by its id.
 */
public class DownLoadBean {
    /**
     * Boxed Long, so an album without an id is held as null rather than 0.
     */
    private Long albumId;
    private String albumName;
    private String albumCover;

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public DownLoadBean(Long albumId, String albumName, String albumCover) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.albumCover = albumCover;
    }
}
