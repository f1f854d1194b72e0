/*
 * Maps DownLoadBean objects to rows of a three-column table: bindValues writes an entity into an
 * insert or update statement, readEntity and readKey build or refill one from a cursor, and the
 * key methods tell greenDAO whether a row exists yet. Column order is fixed by Properties, and
 * every read and bind follows it.
 */
package com.dradera.breadfm.storage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dradera.breadfm.storage.database.bean.DownLoadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_BEAN": one row per album that has downloads, keyed by the album id.
 */
public class DownLoadBeanDao extends AbstractDao<DownLoadBean, Long> {

    public static final String TABLENAME = "DOWN_LOAD_BEAN";

    /**
     * Ordinals 0 to 2 match the cursor offsets in the read methods and, plus one, the statement
     * indexes in bindValues; reordering one place means reordering all.
     */
    public static class Properties {
        public final static Property AlbumId = new Property(0, Long.class, "albumId", true, "_id");
        public final static Property AlbumName = new Property(1, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property AlbumCover = new Property(2, String.class, "albumCover", false, "ALBUM_COVER");
    }

    public DownLoadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the statement does not fail when the table is already
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: albumId
                "\"ALBUM_NAME\" TEXT," + // 1: albumName
                "\"ALBUM_COVER\" TEXT);"); // 2: albumCover
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadBean entity) {
        // Clearing first means a field skipped below because it is null is written as NULL, not
        // left over from the previous entity.
        stmt.clearBindings();
        Long albumId = entity.getAlbumId();
        if (albumId != null) {
            // Statement indexes are 1-based, so column 0 of Properties binds at index 1.
            stmt.bindLong(1, albumId);
        }
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(2, albumName);
        }
        String albumCover = entity.getAlbumCover();
        if (albumCover != null) {
            stmt.bindString(3, albumCover);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; the isNull check makes a
        // NULL key read back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownLoadBean readEntity(Cursor cursor, int offset) {
        return new DownLoadBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // albumId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // albumCover
        );
    }

    @Override
    public void readEntity(Cursor cursor, DownLoadBean entity, int offset) {
        entity.setAlbumId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbumCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's rowid is the key: an entity inserted with a null
        // albumId gets the new rowid written back into it.
        entity.setAlbumId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadBean entity) {
        return entity != null ? entity.getAlbumId() : null;
    }

    @Override
    public boolean hasKey(DownLoadBean entity) {
        // A null albumId means the entity has no row yet.
        return entity.getAlbumId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
