/*
 * Holds the single MusicDao of one session, built from a private copy of the master's config so
 * that each session gets its own identity scope of the requested type.
 */
package com.dradera.breadfm.storage.db.greendao;

import com.dradera.breadfm.bean.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the music schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that initIdentityScope below does not change the shared config that other
        // sessions copy from.
        DaoConfig musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);
        musicDao = new MusicDao(musicDaoConfig, this);
        registerDao(Music.class, musicDao);
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }
}
