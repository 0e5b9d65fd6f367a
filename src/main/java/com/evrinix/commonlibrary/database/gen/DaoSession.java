/*
 * Gives each caller its own pair of DAOs over a shared database. The configs from DaoMaster are
 * cloned so each session keeps an identity scope of its own, then the DAOs are built on the clones
 * and registered by entity class. clear() empties both scopes without touching the database.
 */
package com.evrinix.commonlibrary.database.gen;

import com.evrinix.commonlibrary.database.entity.DBMine;
import com.evrinix.commonlibrary.database.entity.DBUser;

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

    private final DaoConfig dBMineDaoConfig;
    private final DaoConfig dBUserDaoConfig;

    private final DBMineDao dBMineDao;
    private final DBUserDao dBUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache apart from the master's config and from other
        // sessions; get returns null for a class DaoMaster did not register.
        dBMineDaoConfig = daoConfigMap.get(DBMineDao.class).clone();
        dBMineDaoConfig.initIdentityScope(type);

        dBUserDaoConfig = daoConfigMap.get(DBUserDao.class).clone();
        dBUserDaoConfig.initIdentityScope(type);

        dBMineDao = new DBMineDao(dBMineDaoConfig, this);
        dBUserDao = new DBUserDao(dBUserDaoConfig, this);

        // Registering by entity class lets the base session's generic insert and load methods find
        // the right DAO.
        registerDao(DBMine.class, dBMineDao);
        registerDao(DBUser.class, dBUserDao);
    }
    
    /**
     * Only drops cached entities; rows in the database are unchanged, and later loads read them
     * again.
     */
    public void clear() {
        dBMineDaoConfig.clearIdentityScope();
        dBUserDaoConfig.clearIdentityScope();
    }

    public DBMineDao getDBMineDao() {
        return dBMineDao;
    }

    public DBUserDao getDBUserDao() {
        return dBUserDao;
    }

}
