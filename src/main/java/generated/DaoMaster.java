/*
 * Sets up the greenDAO database. Every DAO is listed once for table creation and once for
 * registration, and the registered configs form the daoConfigMap that each DaoSession clones.
 * SCHEMA_VERSION goes both to the master and to OpenHelper, which creates all tables when the
 * database is new. A new entity must be added to both lists here and to DaoSession, whose lookup
 * of an unregistered DAO gets null and fails on clone.
 */
package generated;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import co.qualano.greenDao.CacheEntityDao;
import co.qualano.greenDao.UserDao;
import co.qualano.greenDao.RegionDao;
import co.qualano.greenDao.AppCookieDao;
import co.qualano.greenDao.DeviceDao;
import co.qualano.greenDao.WorkoutExtraDao;
import co.qualano.greenDao.RouteBookDao;
import co.qualano.greenDao.RouteBookPointDao;
import co.qualano.greenDao.RouteBookWayPointDao;

/**
 * Master of DAO (schema version 19): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 19;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CacheEntityDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        AppCookieDao.createTable(db, ifNotExists);
        DeviceDao.createTable(db, ifNotExists);
        WorkoutExtraDao.createTable(db, ifNotExists);
        RouteBookDao.createTable(db, ifNotExists);
        RouteBookPointDao.createTable(db, ifNotExists);
        RouteBookWayPointDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(AppCookieDao.class);
        registerDaoClass(DeviceDao.class);
        registerDaoClass(WorkoutExtraDao.class);
        registerDaoClass(RouteBookDao.class);
        registerDaoClass(RouteBookPointDao.class);
        registerDaoClass(RouteBookWayPointDao.class);
    }

    /**
     * Defaults to a Session identity scope; the overload below lets the caller choose another
     * scope type.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database, so no table is expected to exist yet and the guard is
            // off.
            createAllTables(db, false);
        }
    }

}
