/*
 * Opens the app's greenDAO database and hands out its parts: init builds MySQLiteOpenHelper on the
 * named file, wraps its writable connection in a DaoMaster and opens one DaoSession. Getters and
 * clear throw IllegalStateException while their field is null, so init must run first. unInit
 * closes the helper and drops the session.
 */
package co.qualano.sprint.storage.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.dao.DaoDelegate;

import co.qualano.sprint.storage.db.greendao.query.GreenDaoDelegate;

import generated.DaoMaster;
import generated.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import database.DatabaseConfiguration;

public class GreenDaoConfig implements DatabaseConfiguration {
    private static final String DB_NAME = "xoss_db";
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MySQLiteOpenHelper mHelper;

    private Database db;

    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            throw new IllegalStateException("database not init yet !");
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            throw new IllegalStateException("database not init yet !");
        }
        return mDaoSession;
    }

    @Override
    public DaoDelegate newDaoDelegate(Class<?> clazz) {
        // Each call returns a new delegate for the given entity class; nothing is cached here.
        return new GreenDaoDelegate<>(clazz);
    }

    private void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    private void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    @Override
    public void clear() {
        if (mDaoSession == null) {
            throw new IllegalStateException("database not init yet !");
        }
        // Clears the session's cached entities so later loads go back to the database; the session
        // itself stays open.
        mDaoSession.clear();
    }

    public void debug(boolean enabled) {
        // These are static QueryBuilder flags, so SQL and bound-value logging switches for every
        // query builder in the process, not only this configuration's.
        QueryBuilder.LOG_SQL = enabled;
        QueryBuilder.LOG_VALUES = enabled;
    }

    public Database getDb() {
        if (db == null) {
            throw new IllegalStateException("database not init yet !");
        }
        return db;
    }

    @Override
    public void init(Context context) {
        try {
            mHelper = new MySQLiteOpenHelper(context, DB_NAME, null);
            db = mHelper.getWritableDb();
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unInit() {
        closeHelper();
        closeDaoSession();
    }
}
