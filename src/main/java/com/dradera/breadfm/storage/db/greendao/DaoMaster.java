/*
 * Ties the MUSIC table to a greenDAO database: the master registers MusicDao once, and every
 * session it opens copies that registration, while the nested helpers create the table on a fresh
 * database and, in the dev variant, rebuild it on upgrade. A caller opens a database through one
 * of the helpers, wraps it in a DaoMaster, then asks it for sessions.
 */
package com.dradera.breadfm.storage.db.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the music schema (table MUSIC): creates its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Handed to the open helper, so raising it runs onUpgrade on databases created with a lower
     * number.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MusicDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            MusicDao.createTable(db, false);
        }
    }

    /**
     * Drops and recreates all tables when the schema version changes.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored track is lost here; no rows are carried over into the recreated table.
            MusicDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
