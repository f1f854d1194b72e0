/*
 * Lazily created singleton that opens the greenDAO database "database" and exposes its MusicDao.
 */
package com.dradera.breadfm.storage.db;

import android.content.Context;

import com.dradera.breadfm.storage.db.greendao.DaoMaster;
import com.dradera.breadfm.storage.db.greendao.DaoSession;
import com.dradera.breadfm.storage.db.greendao.MusicDao;

import org.greenrobot.greendao.database.Database;

public class DBManager {

    private static final String DB_NAME = "database";
    private MusicDao musicDao;

    public static DBManager get() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before getMusicDao, which otherwise returns null; DevOpenHelper drops and recreates
     * all tables when the schema version rises.
     */
    public void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        musicDao = daoSession.getMusicDao();
    }

    /**
     * The holder class defers creating the instance until get() is first called.
     */
    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    private DBManager() {
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }
}
