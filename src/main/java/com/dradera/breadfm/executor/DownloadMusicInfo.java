/*
 * Holds a downloaded track's title, artist, album, ids and the paths of its audio and cover files;
 * every field is set once in the constructor and is only read through getters.
 */
package com.dradera.breadfm.executor;

public class DownloadMusicInfo {
    private String title;
    private String artist;
    private String album;
    /**
     * The ids are boxed Long, so a caller may pass null, and the getters return it as given.
     */
    private Long id;
    private Long albumId;
    private String musicPath;
    private String coverPath;

    public DownloadMusicInfo(String title, String artist, String album, Long id, Long albumId, String musicPath, String coverPath) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.id = id;
        this.albumId = albumId;
        this.musicPath = musicPath;
        this.coverPath = coverPath;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public Long getId() {
        return id;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
