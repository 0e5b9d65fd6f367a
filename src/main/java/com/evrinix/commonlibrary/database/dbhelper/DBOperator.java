/*
 * Gives the app one greenDAO session over the Guardian database. getInstance lazily builds a
 * DBOperator whose constructor opens a writable database and then fills the static mDaoMaster and
 * mDaoSession; getUserDao and getMineDao read their DAOs from that session and cache them. release
 * closes the writable handle and clears the singleton but leaves mDaoMaster and mDaoSession set,
 * so the next getInstance reuses the same session.
 */
package com.evrinix.commonlibrary.database.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evrinix.commonlibrary.database.gen.DBMineDao;
import com.evrinix.commonlibrary.database.gen.DBUserDao;
import com.evrinix.commonlibrary.database.gen.DaoMaster;
import com.evrinix.commonlibrary.database.gen.DaoSession;

/**
 * DB Operator
 */

public class DBOperator {

    private static final String TAG = "DaoManager";

    private static final String DATA_BASE_NAME = "Guardian";

    private DBUserDao mDBUser;
    private DBMineDao mDBMine;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DBOperator sDBOperator = null;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private SQLiteDatabase mDbWrite;

    private DBOperator(Context context) {
        DaoHelper mDatabaseHelper = new DaoHelper(context, DATA_BASE_NAME);
        mDbWrite = mDatabaseHelper.getWritableDatabase();
        // These calls fill the static master and session that the DAO getters read; without them
        // getUserDao would dereference a null mDaoSession.
        getDaoMaster(context);
        getDaoSession(context);

    }

    public static DBOperator getInstance(Context context) {
        if (sDBOperator == null) {
            synchronized (DBOperator.class) {
                if (sDBOperator == null) {
                    sDBOperator = new DBOperator(context);
                }
            }
        }
        return sDBOperator;
    }

    /**
     * 取得DaoMaster
     *
     * @param context 上下文
     * @return DaoMaster
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (DaoMaster.class) {
                if (mDaoMaster == null) {
                    // A second helper on the same database name backs the master; it is separate
                    // from the helper whose handle mDbWrite holds.
                    DaoHelper helper = new DaoHelper(context, DATA_BASE_NAME, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    /**
     * 取得DaoSession
     *
     * @param context 对象
     * @return DaoSession
     */
    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (DaoMaster.class) {
                mDaoSession = getDaoMaster(context).newSession();
            }
        }
        return mDaoSession;
    }

    /**
     * 清除数据库相关的资源
     */
    public static void release() {
        if (sDBOperator != null) {
            if (sDBOperator.mDbWrite != null) {
                sDBOperator.mDbWrite.close();
            }
            sDBOperator = null;
        }
    }

    public DBUserDao getUserDao() {
        if (mDBUser == null) {
            mDBUser = mDaoSession.getDBUserDao();
        }
        return mDBUser;
    }

    public DBMineDao getMineDao() {
        if (mDBMine == null) {
            mDBMine = mDaoSession.getDBMineDao();
        }
        return mDBMine;
    }

    /**
     * 删除所有的数据
     */
    public void deleteAllData(Context context) {
        // Only the user table is cleared. The mine DAO and the context argument are not used.
        getUserDao().deleteAll();
    }

}
