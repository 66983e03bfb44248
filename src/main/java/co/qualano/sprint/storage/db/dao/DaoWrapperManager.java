/*
 * Keeps a registry from entity class to data-access object, prefilled with the eight wrapper
 * classes of this package and reached through a lazily created static instance. Typed getters cast
 * registry entries back to their wrapper classes. getDaoWrapper falls back to creating and caching
 * a generic EntityDao for any other class. release clears the registry and drops the instance, so
 * the next getInstance builds new wrappers.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.CacheEntity;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.storage.db.entity.User;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import java.util.HashMap;
import java.util.Map;

import app.dao.DaoProxy;
import app.dao.EntityDao;

public class DaoWrapperManager {
    private static DaoWrapperManager daoWrapperManager;
    /**
     * Keyed by entity Class; entries added by getDaoWrapper stay until release.
     */
    private Map<Class, DaoProxy> daoMap;

    public <T> DaoProxy getDaoWrapper(Class<T> clazz) {
        DaoProxy proxy = daoMap.get(clazz);
        // An unregistered class gets an EntityDao built once and reused by later calls with the
        // same class.
        if (proxy == null) {
            proxy = new EntityDao(clazz);
            daoMap.put(clazz, proxy);
        }
        return proxy;
    }

    private DaoWrapperManager() {
        CacheDaoWrapper cacheDaoWrapper = new CacheDaoWrapper();
        UserDaoWrapper userDaoWrapper = new UserDaoWrapper();
        RegionDaoWrapper regionDaoWrapper = new RegionDaoWrapper();
        RouteBookDaoWrapper routeBookDaoWrapper = new RouteBookDaoWrapper();
        RouteBookPointDaoWrapper routeBookPointDaoWrapper = new RouteBookPointDaoWrapper();
        RouteBookWayPointDaoWrapper routeBookWayPointDaoWrapper = new RouteBookWayPointDaoWrapper();
        WorkoutExtraDaoWrapper workoutExtraDaoWrapper = new WorkoutExtraDaoWrapper();
        DeviceDaoWrapper deviceDaoWrapper = new DeviceDaoWrapper();

        daoMap = new HashMap<>();
        // Each typed getter below depends on its class being registered here; without the entry
        // that getter would return null.
        daoMap.put(CacheEntity.class, cacheDaoWrapper);
        daoMap.put(User.class, userDaoWrapper);
        daoMap.put(Region.class, regionDaoWrapper);
        daoMap.put(RouteBook.class, routeBookDaoWrapper);
        daoMap.put(RouteBookPoint.class, routeBookPointDaoWrapper);
        daoMap.put(RouteBookWayPoint.class, routeBookWayPointDaoWrapper);
        daoMap.put(WorkoutExtra.class, workoutExtraDaoWrapper);
        daoMap.put(Device.class, deviceDaoWrapper);
    }

    private void destroy() {
        daoMap.clear();

    }

    public static DaoWrapperManager getInstance() {
        if (daoWrapperManager == null) {
            synchronized (DaoWrapperManager.class) {
                daoWrapperManager = new DaoWrapperManager();
            }
        }
        return daoWrapperManager;
    }

    public static void release() {

        // destroy only empties the map, so an old instance still held by a caller returns null
        // from every typed getter.
        if (daoWrapperManager != null) {
            daoWrapperManager.destroy();
        }
        daoWrapperManager = null;
    }

    public CacheDaoWrapper getCacheDaoWrapper() {
        // The cast succeeds only while the entry is the CacheDaoWrapper put in by the constructor.
        return (CacheDaoWrapper) daoMap.get(CacheEntity.class);
    }

    public UserDaoWrapper getUserDaoWrapper() {
        return (UserDaoWrapper) daoMap.get(User.class);
    }

    public RegionDaoWrapper getRegionDaoWrapper() {
        return (RegionDaoWrapper) daoMap.get(Region.class);
    }

    public RouteBookDaoWrapper getRouteBookDaoWrapper() {
        return (RouteBookDaoWrapper) daoMap.get(RouteBook.class);
    }

    public RouteBookPointDaoWrapper getRouteBookPointDaoWrapper() {
        return (RouteBookPointDaoWrapper) daoMap.get(RouteBookPoint.class);
    }

    public RouteBookWayPointDaoWrapper getRouteBookWayPointDaoWrapper() {
        return (RouteBookWayPointDaoWrapper) daoMap.get(RouteBookWayPoint.class);
    }

    public WorkoutExtraDaoWrapper getWorkoutExtraDaoWrapper() {
        return (WorkoutExtraDaoWrapper) daoMap.get(WorkoutExtra.class);
    }

    public DeviceDaoWrapper getDeviceDaoWrapper() {
        return (DeviceDaoWrapper) daoMap.get(Device.class);
    }
}
