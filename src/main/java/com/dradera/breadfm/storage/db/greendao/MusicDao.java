/*
 * Maps Music objects to rows of MUSIC for greenDAO: createTable and dropTable shape the table,
 * bindValues writes an entity's fields into an insert or update statement, and readEntity fills an
 * entity from a cursor row. Both directions rely on one column order, so the Properties ordinals 0
 * to 11, the column list in createTable, the bind indexes 1 to 12 and the cursor offsets must stay
 * aligned. Row ids come from SQLite, and after an insert the generated id is written back into the
 * entity.
 */
package com.dradera.breadfm.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dradera.breadfm.bean.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC": the tracks of the music schema (local and downloaded files).
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Ordinals equal the cursor offsets in readEntity and are one less than the bind indexes; only
     * Id is the primary key, stored in the column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SongId = new Property(1, Long.class, "songId", false, "SONG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(4, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(5, String.class, "album", false, "ALBUM");
        public final static Property AlbumId = new Property(6, Long.class, "albumId", false, "ALBUM_ID");
        public final static Property CoverPath = new Property(7, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(9, long.class, "duration", false, "DURATION");
        public final static Property FileSize = new Property(10, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property MusicFileSize = new Property(11, String.class, "musicFileSize", false, "MUSIC_FILE_SIZE");
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if MUSIC already exists, which is why
        // onCreate only calls it on a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SONG_ID\" INTEGER," + // 1: songId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TITLE\" TEXT," + // 3: title
                "\"ARTIST\" TEXT," + // 4: artist
                "\"ALBUM\" TEXT," + // 5: album
                "\"ALBUM_ID\" INTEGER," + // 6: albumId
                "\"COVER_PATH\" TEXT," + // 7: coverPath
                "\"PATH\" TEXT," + // 8: path
                "\"DURATION\" INTEGER NOT NULL ," + // 9: duration
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 10: fileSize
                "\"MUSIC_FILE_SIZE\" TEXT);"); // 11: musicFileSize
    }

    /**
     * With ifExists true, dropping a table that is not there is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind and
        // must leave NULL in that column, not the previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id unbound, so SQLite assigns the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getSongId() != null) {
            stmt.bindLong(2, entity.getSongId());
        }
        // type, duration and fileSize are primitives mapped to NOT NULL columns, so they are
        // always bound.
        stmt.bindLong(3, entity.getType());
        if (entity.getTitle() != null) {
            stmt.bindString(4, entity.getTitle());
        }
        if (entity.getArtist() != null) {
            stmt.bindString(5, entity.getArtist());
        }
        if (entity.getAlbum() != null) {
            stmt.bindString(6, entity.getAlbum());
        }
        if (entity.getAlbumId() != null) {
            stmt.bindLong(7, entity.getAlbumId());
        }
        if (entity.getCoverPath() != null) {
            stmt.bindString(8, entity.getCoverPath());
        }
        if (entity.getPath() != null) {
            stmt.bindString(9, entity.getPath());
        }
        stmt.bindLong(10, entity.getDuration());
        stmt.bindLong(11, entity.getFileSize());
        if (entity.getMusicFileSize() != null) {
            stmt.bindString(12, entity.getMusicFileSize());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Wraps the Android statement so both bind paths share the one implementation above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so every read is
        // relative to it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        Music entity = new Music();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Nullable columns are checked with isNull first because getLong and getString on a NULL
        // cannot give null back; TYPE, DURATION and FILE_SIZE are NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSongId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlbumId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCoverPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.getLong(offset + 9));
        entity.setFileSize(cursor.getLong(offset + 10));
        entity.setMusicFileSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Example: an insert that gets row id 42 sets the entity's id to 42, so a later update of
        // the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates on these entities.
        return true;
    }
}
