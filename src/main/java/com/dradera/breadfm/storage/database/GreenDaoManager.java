/*
 * Lazily opens one shared greenDAO session over breadfm.db and offers the writes on the
 * download-album table.
 */
package com.dradera.breadfm.storage.database;

import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;

/**
 * The app's album database: which albums have downloaded chapters.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "breadfm.db";
    private static GreenDaoManager instance;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(FMApplication.getContext(), DB_NAME);
        // getWritableDb creates the file when missing, and OpenHelper then creates the tables
        // before the session is built.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    /**
     * One row per album: adding an album that is already there replaces its row.
     */
    public void insertDownLoadBean(DownLoadBean bean) {
        daoSession.getDownLoadBeanDao().insertOrReplace(bean);
    }

    public void deleteDownLoadBeanByAlbumId(int albumId) {
        // The int id is widened to the long key; deleting a key with no row changes nothing.
        daoSession.getDownLoadBeanDao().deleteByKey((long) albumId);
    }
}
