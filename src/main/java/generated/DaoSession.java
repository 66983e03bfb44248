/*
 * Holds one set of DAOs bound to a database for one session. The constructor takes the per-DAO
 * configs registered by DaoMaster, clones each and gives the clone its own identity scope of the
 * requested type. It then builds each DAO on its clone and registers it under its entity class, so
 * the session's generic entity methods can find it. clear empties those scopes without touching
 * the database. Every DAO here must also be registered in DaoMaster: a missing entry makes
 * daoConfigMap.get return null and the clone call throw.
 */
package generated;

import java.util.Map;

import co.qualano.sprint.storage.db.entity.CacheEntity;
import co.qualano.sprint.storage.db.entity.User;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.storage.db.entity.AppCookie;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import co.qualano.greenDao.CacheEntityDao;
import co.qualano.greenDao.UserDao;
import co.qualano.greenDao.RegionDao;
import co.qualano.greenDao.AppCookieDao;
import co.qualano.greenDao.DeviceDao;
import co.qualano.greenDao.WorkoutExtraDao;
import co.qualano.greenDao.RouteBookDao;
import co.qualano.greenDao.RouteBookPointDao;
import co.qualano.greenDao.RouteBookWayPointDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones; their identity scopes are what clear empties.
     */
    private final DaoConfig cacheEntityDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig appCookieDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig workoutExtraDaoConfig;
    private final DaoConfig routeBookDaoConfig;
    private final DaoConfig routeBookPointDaoConfig;
    private final DaoConfig routeBookWayPointDaoConfig;

    private final CacheEntityDao cacheEntityDao;
    private final UserDao userDao;
    private final RegionDao regionDao;
    private final AppCookieDao appCookieDao;
    private final DeviceDao deviceDao;
    private final WorkoutExtraDao workoutExtraDao;
    private final RouteBookDao routeBookDao;
    private final RouteBookPointDao routeBookPointDao;
    private final RouteBookWayPointDao routeBookWayPointDao;

    /**
     * type decides how each DAO caches entities by key; DaoMaster.newSession passes Session unless
     * the caller picks another type.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from DaoMaster's shared configs and
        // from other sessions, so cached entities are not shared between them.
        cacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        cacheEntityDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        appCookieDaoConfig = daoConfigMap.get(AppCookieDao.class).clone();
        appCookieDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        workoutExtraDaoConfig = daoConfigMap.get(WorkoutExtraDao.class).clone();
        workoutExtraDaoConfig.initIdentityScope(type);

        routeBookDaoConfig = daoConfigMap.get(RouteBookDao.class).clone();
        routeBookDaoConfig.initIdentityScope(type);

        routeBookPointDaoConfig = daoConfigMap.get(RouteBookPointDao.class).clone();
        routeBookPointDaoConfig.initIdentityScope(type);

        routeBookWayPointDaoConfig = daoConfigMap.get(RouteBookWayPointDao.class).clone();
        routeBookWayPointDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config and a reference back to this session.
        cacheEntityDao = new CacheEntityDao(cacheEntityDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        appCookieDao = new AppCookieDao(appCookieDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        workoutExtraDao = new WorkoutExtraDao(workoutExtraDaoConfig, this);
        routeBookDao = new RouteBookDao(routeBookDaoConfig, this);
        routeBookPointDao = new RouteBookPointDao(routeBookPointDaoConfig, this);
        routeBookWayPointDao = new RouteBookWayPointDao(routeBookWayPointDaoConfig, this);

        // Registration maps an entity class to its DAO, so AbstractDaoSession calls such as insert
        // or load choose the DAO from the entity type.
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(User.class, userDao);
        registerDao(Region.class, regionDao);
        registerDao(AppCookie.class, appCookieDao);
        registerDao(Device.class, deviceDao);
        registerDao(WorkoutExtra.class, workoutExtraDao);
        registerDao(RouteBook.class, routeBookDao);
        registerDao(RouteBookPoint.class, routeBookPointDao);
        registerDao(RouteBookWayPoint.class, routeBookWayPointDao);
    }

    /**
     * Drops the cached entities, so later loads and queries read rows from the database again.
     */
    public void clear() {
        cacheEntityDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
        appCookieDaoConfig.clearIdentityScope();
        deviceDaoConfig.clearIdentityScope();
        workoutExtraDaoConfig.clearIdentityScope();
        routeBookDaoConfig.clearIdentityScope();
        routeBookPointDaoConfig.clearIdentityScope();
        routeBookWayPointDaoConfig.clearIdentityScope();
    }

}
