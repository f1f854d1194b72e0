/*
 * Maps AlbumBean to the ALBUM_BEAN table for greenDAO. Properties fixes each column's ordinal and
 * name. createTable and dropTable manage the schema. Both bindValues overloads fill statements in
 * that column order, and the readEntity overloads read one cursor row starting at a given offset.
 * The key is the autoincremented _id column, which updateKeyAfterInsert copies back into the
 * entity after an insert.
 */
package com.dradera.breadfm.storage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dradera.breadfm.storage.database.bean.AlbumBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ALBUM_BEAN".
*/
public class AlbumBeanDao extends AbstractDao<AlbumBean, Long> {

    /**
     * Must match the table name spelled out in createTable and dropTable; change them together.
     */
    public static final String TABLENAME = "ALBUM_BEAN";

    /**
     * Properties of entity AlbumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal used everywhere below. AlbumCover, ordinal 4,
         * is bound at statement index 5 and read at cursor column offset + 4.
         */
        public final static Property AlbumId = new Property(0, Long.class, "albumId", true, "_id");
        public final static Property AlbumName = new Property(1, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property AlbumAuthor = new Property(2, String.class, "albumAuthor", false, "ALBUM_AUTHOR");
        public final static Property AlbumAnchor = new Property(3, String.class, "albumAnchor", false, "ALBUM_ANCHOR");
        public final static Property AlbumCover = new Property(4, String.class, "albumCover", false, "ALBUM_COVER");
        public final static Property AlbumStatus = new Property(5, String.class, "albumStatus", false, "ALBUM_STATUS");
        public final static Property AlbumFirstTag = new Property(6, String.class, "albumFirstTag", false, "ALBUM_FIRST_TAG");
        public final static Property AlbumSecondTag = new Property(7, String.class, "albumSecondTag", false, "ALBUM_SECOND_TAG");
        /**
         * Type is a primitive int backed by a NOT NULL column, so it is always bound and read with
         * getInt.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }

    /**
     * Only the two-argument constructor sets this; attachEntity hands it to each entity, so with
     * the one-argument constructor entities receive null.
     */
    private DaoSession daoSession;


    public AlbumBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AlbumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run on every database open without failing when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind indexes, which are
        // ordinal + 1.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: albumId
                "\"ALBUM_NAME\" TEXT NOT NULL ," + // 1: albumName
                "\"ALBUM_AUTHOR\" TEXT," + // 2: albumAuthor
                "\"ALBUM_ANCHOR\" TEXT," + // 3: albumAnchor
                "\"ALBUM_COVER\" TEXT NOT NULL ," + // 4: albumCover
                "\"ALBUM_STATUS\" TEXT," + // 5: albumStatus
                "\"ALBUM_FIRST_TAG\" TEXT," + // 6: albumFirstTag
                "\"ALBUM_SECOND_TAG\" TEXT," + // 7: albumSecondTag
                "\"TYPE\" INTEGER NOT NULL );"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumBean entity) {
        // Statements are reused, so clearing first ensures a field skipped below as null is bound
        // as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long albumId = entity.getAlbumId();
        // With no albumId, _id stays NULL on insert and SQLite assigns the next row id.
        if (albumId != null) {
            stmt.bindLong(1, albumId);
        }
        // albumName and albumCover are bound without a null check and back NOT NULL columns, so
        // callers must set both before inserting or updating.
        stmt.bindString(2, entity.getAlbumName());
 
        String albumAuthor = entity.getAlbumAuthor();
        if (albumAuthor != null) {
            stmt.bindString(3, albumAuthor);
        }
 
        String albumAnchor = entity.getAlbumAnchor();
        if (albumAnchor != null) {
            stmt.bindString(4, albumAnchor);
        }
        stmt.bindString(5, entity.getAlbumCover());
 
        String albumStatus = entity.getAlbumStatus();
        if (albumStatus != null) {
            stmt.bindString(6, albumStatus);
        }
 
        String albumFirstTag = entity.getAlbumFirstTag();
        if (albumFirstTag != null) {
            stmt.bindString(7, albumFirstTag);
        }
 
        String albumSecondTag = entity.getAlbumSecondTag();
        if (albumSecondTag != null) {
            stmt.bindString(8, albumSecondTag);
        }
        stmt.bindLong(9, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumBean entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindLong(1, albumId);
        }
        stmt.bindString(2, entity.getAlbumName());
 
        String albumAuthor = entity.getAlbumAuthor();
        if (albumAuthor != null) {
            stmt.bindString(3, albumAuthor);
        }
 
        String albumAnchor = entity.getAlbumAnchor();
        if (albumAnchor != null) {
            stmt.bindString(4, albumAnchor);
        }
        stmt.bindString(5, entity.getAlbumCover());
 
        String albumStatus = entity.getAlbumStatus();
        if (albumStatus != null) {
            stmt.bindString(6, albumStatus);
        }
 
        String albumFirstTag = entity.getAlbumFirstTag();
        if (albumFirstTag != null) {
            stmt.bindString(7, albumFirstTag);
        }
 
        String albumSecondTag = entity.getAlbumSecondTag();
        if (albumSecondTag != null) {
            stmt.bindString(8, albumSecondTag);
        }
        stmt.bindLong(9, entity.getType());
    }

    @Override
    protected final void attachEntity(AlbumBean entity) {
        // Base-class bookkeeping runs first; the entity then gets the session this DAO was built
        // with.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlbumBean readEntity(Cursor cursor, int offset) {
        // The offset lets this row start at any cursor column: with offset 3, albumName is read
        // from column 4 and type from column 11.
        AlbumBean entity = new AlbumBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // albumId
            cursor.getString(offset + 1), // albumName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // albumAuthor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumAnchor
            cursor.getString(offset + 4), // albumCover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // albumStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // albumFirstTag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // albumSecondTag
            cursor.getInt(offset + 8) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlbumBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructing
        // overload.
        entity.setAlbumId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumName(cursor.getString(offset + 1));
        entity.setAlbumAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumAnchor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumCover(cursor.getString(offset + 4));
        entity.setAlbumStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbumFirstTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbumSecondTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlbumBean entity, long rowId) {
        // The row id returned by the insert becomes albumId, so after an insert the entity carries
        // its key.
        entity.setAlbumId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlbumBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumBean entity) {
        // Becomes true once albumId is set, for example after updateKeyAfterInsert has run.
        return entity.getAlbumId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
