/*
 * Plain holder for one album's descriptive strings plus an integer type, with a getter and a
 * setter for each and a constructor that takes every value in declaration order. The greenDAO
 * session is kept in a transient field, so Java serialization and Gson skip it, and no getter
 * exposes it. Nothing here validates or links the values; each setter simply replaces one field.
 */
package com.dradera.breadfm.storage.database.bean;

import com.dradera.breadfm.storage.database.DaoSession;

/**
 * Entity of table ALBUM_BEAN: an album kept on the device, keyed by its id.
 */
public class AlbumBean {
    /**
     * Boxed Long, so the key can be null, unlike type, a primitive int that can never be null.
     */
    private Long albumId;
    private String albumName;
    private String albumAuthor;
    private String albumAnchor;
    private String albumCover;
    private String albumStatus;
    private String albumFirstTag;
    private String albumSecondTag;
    private int type;
    /**
     * Not set by the constructor; stays null until __setDaoSession is called.
     */
    private transient DaoSession daoSession;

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

    public String getAlbumAuthor() {
        return albumAuthor;
    }

    public void setAlbumAuthor(String albumAuthor) {
        this.albumAuthor = albumAuthor;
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

    public String getAlbumStatus() {
        return albumStatus;
    }

    public void setAlbumStatus(String albumStatus) {
        this.albumStatus = albumStatus;
    }

    public String getAlbumFirstTag() {
        return albumFirstTag;
    }

    public void setAlbumFirstTag(String albumFirstTag) {
        this.albumFirstTag = albumFirstTag;
    }

    public String getAlbumSecondTag() {
        return albumSecondTag;
    }

    public void setAlbumSecondTag(String albumSecondTag) {
        this.albumSecondTag = albumSecondTag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every field is set from its argument with no checks; null strings and a null albumId are
     * stored as given.
     */
    public AlbumBean(Long albumId, String albumName, String albumAuthor, String albumAnchor, String albumCover,
            String albumStatus, String albumFirstTag, String albumSecondTag, int type) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.albumAuthor = albumAuthor;
        this.albumAnchor = albumAnchor;
        this.albumCover = albumCover;
        this.albumStatus = albumStatus;
        this.albumFirstTag = albumFirstTag;
        this.albumSecondTag = albumSecondTag;
        this.type = type;
    }

    /** Called by AlbumBeanDao when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
