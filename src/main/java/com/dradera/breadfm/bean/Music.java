/*
 * Describes one playable track and maps several accessor names onto the same fields. getTitle,
 * getAlbum, getCoverPath and getPath read and write chapterName, albumName, albumCover and
 * audioPath, so a write through either name is seen through both. equals and hashCode are keyed on
 * chapterId, with audioPath as the tie-breaker only when chapterId is 0.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;

/**
 * A track in the player's list: a chapter (album, chapter, audio path, length in ms) or a local file
 * (title, artist, album, path, size). Two tracks are the same when their chapter ids are and, for
 * local files (no chapter), their paths too.
 */
public class Music implements Serializable {
    /**
     * A boxed Long, so getAlbumId returns null until setAlbumId is called, and unboxing that
     * result before then throws.
     */
    private Long albumId;
    private String albumName;
    private String albumAnchor;
    private String albumCover;
    /**
     * Also the hash code, so changing it while the object sits in a HashSet or HashMap leaves it
     * in the wrong bucket.
     */
    private int chapterId;
    private String chapterName;
    private int chapterIndex;
    private String audioPath;
    private long duration;
    private String filesize;
    private int type;
    private Long id;
    private Long songId;
    private String artist;
    /**
     * Three separate size fields exist: filesize and musicFileSize are Strings and fileSize is a
     * long; setting one never updates the others.
     */
    private long fileSize;
    private String musicFileSize;
    /**
     * A public field that isChecked() also reads; with no setter, callers write the field
     * directly, and being non-transient it is serialized with the track.
     */
    public boolean isChecked;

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

    /**
     * Takes a primitive long and boxes it, so this setter can never put null back once a value is
     * stored.
     */
    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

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

    /** The chapter's name, under the other version's name for it (as getAlbum, getCoverPath, getPath). */
    public String getTitle() {
        return chapterName;
    }

    public void setTitle(String title) {
        this.chapterName = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * Shares albumName with getAlbumName and setAlbumName.
     */
    public String getAlbum() {
        return albumName;
    }

    public void setAlbum(String album) {
        this.albumName = album;
    }

    /**
     * Shares albumCover with getAlbumCover and setAlbumCover.
     */
    public String getCoverPath() {
        return albumCover;
    }

    public void setCoverPath(String coverPath) {
        this.albumCover = coverPath;
    }

    /** A local file's path: the same audio path the player plays. */
    public String getPath() {
        return audioPath;
    }

    public void setPath(String path) {
        this.audioPath = path;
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

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null path into "null", so two local tracks with null paths are
        // equal. Example: chapter 12 with different paths is equal to chapter 12; chapter 0 at
        // "a.mp3" is not equal to chapter 0 at "b.mp3".
        return o instanceof Music && ((Music) o).chapterId == chapterId
                && (chapterId != 0 || String.valueOf(audioPath).equals(String.valueOf(((Music) o).audioPath)));
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal tracks share chapterId; every local file hashes to 0
        // and lands in one bucket.
        return chapterId;
    }
}
