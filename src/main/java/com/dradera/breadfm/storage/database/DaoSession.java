/*
 * Builds one session's DAOs from the master's registered configs and registers each under its
 * entity class.
 */
package com.dradera.breadfm.storage.database;

import com.dradera.breadfm.storage.database.bean.AlbumBean;
import com.dradera.breadfm.storage.database.bean.DownLoadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the app's album schema (ALBUM_BEAN, DOWN_LOAD_BEAN).
 */
public class DaoSession extends AbstractDaoSession {

    private final DownLoadBeanDao downLoadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Configs are cloned so each session gets its own identity scope instead of sharing cached
        // entities with other sessions of the same master.
        DaoConfig albumBeanDaoConfig = daoConfigMap.get(AlbumBeanDao.class).clone();
        albumBeanDaoConfig.initIdentityScope(type);
        DaoConfig downLoadBeanDaoConfig = daoConfigMap.get(DownLoadBeanDao.class).clone();
        downLoadBeanDaoConfig.initIdentityScope(type);
        downLoadBeanDao = new DownLoadBeanDao(downLoadBeanDaoConfig, this);
        // The album DAO has no getter here; it is reached through the base session's
        // getDao(AlbumBean.class).
        registerDao(AlbumBean.class, new AlbumBeanDao(albumBeanDaoConfig, this));
        registerDao(DownLoadBean.class, downLoadBeanDao);
    }

    public DownLoadBeanDao getDownLoadBeanDao() {
        return downLoadBeanDao;
    }
}
