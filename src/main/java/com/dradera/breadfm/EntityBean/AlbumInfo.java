/*
 * Plain holder with getters and setters and no logic; every field starts as null or zero until a
 * setter runs, so readers must allow for a null album, artist or path.
 */
package com.dradera.breadfm.EntityBean;

/**
 * A downloaded album found on the device: name, album id, artist and the folder path of its files.
 */
public class AlbumInfo {
    private String album;
    /**
     * Kept as a primitive long, so an unset id reads as 0 rather than null.
     */
    private long albumId;
    private String artist;
    private String path;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
