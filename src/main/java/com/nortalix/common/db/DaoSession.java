/*
 * Gives each open database a session holding one LocalFileEntityDao: the constructor copies the
 * registered config of that table, sets up an identity scope of the asked type on it and builds
 * the DAO from it; clear() empties that scope.
 */
package com.nortalix.common.db;

import com.nortalix.common.db.entity.LocalFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localFileEntityDaoConfig;

    private final LocalFileEntityDao localFileEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own, while the DaoMaster's config map
        // stays a template for later sessions.
        localFileEntityDaoConfig = daoConfigMap.get(LocalFileEntityDao.class).clone();
        localFileEntityDaoConfig.initIdentityScope(type);

        localFileEntityDao = new LocalFileEntityDao(localFileEntityDaoConfig, this);

        registerDao(LocalFileEntity.class, localFileEntityDao);
    }

    public void clear() {
        localFileEntityDaoConfig.clearIdentityScope();
    }

    public LocalFileEntityDao getLocalFileEntityDao() {
        return localFileEntityDao;
    }

}
