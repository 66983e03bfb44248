/*
 * Manages expiring cache rows in the database cache table, with all times in epoch seconds.
 * getInstance also runs checkData, which clears only when more than a day has passed since the
 * last recorded clear. A clear deletes rows whose expire time is past and records the clear time
 * through SharedManager. Reads skip expired rows, and save inserts a row stamped with updateTime
 * and an expire time of now plus its lifetime.
 */
package co.qualano.sprint.storage.cache;

import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.CacheEntity;

import java.util.List;

import query.QueryCondition;

public class CacheManager {

    /**
     * Kept in seconds because it is added to getCurrentSecond(): 30*24*3600 = 2,592,000.
     */
    public static final long DEFAULT_EXPIRE_TIMES = 30 * 24 * 3600;// 1month

    public static final String KEY_CACHE_CLEAR_TIME = "cache_clear_time";

    /**
     * -1 marks the value as not yet loaded, so the first checkData reads the stored clear time.
     * The stored default of 0 makes that first check clear.
     */
    private long lastTime = -1;
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        instance.checkData();
        return instance;
    }

    /**
     * After release, the next getInstance builds a fresh instance that reloads lastTime from
     * preferences.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    private CacheManager() {
    }

    private void checkData() {
        if (lastTime < 0) {
            // init
            lastTime = SharedManager.getInstance().getLong(KEY_CACHE_CLEAR_TIME, 0);
        }
        long now = getCurrentSecond();
        // 1 day
        if (now - lastTime > 24 * 3600) {
            // Example: lastTime 1,000,000 and now 1,090,000 differ by 90,000, which is over
            // 86,400, so lastTime becomes now before clear() saves it.
            lastTime = now;
            clear();
        }
    }


    public static long getCurrentSecond() {
        return System.currentTimeMillis() / 1000;
    }

    public void clear() {
        Long now = getCurrentSecond();
        // Deletes rows whose expire is strictly before now. A row whose expire equals now survives
        // here, yet getCache already excludes it through its greaterThan filter.
        DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.lessThan("expire", now))
                .delete();
        SharedManager.getInstance().setValue(KEY_CACHE_CLEAR_TIME, lastTime);
    }

    public void delete(CacheType type) {
        DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("type", type.getValue()))
                .delete();
    }

    public void delete(CacheType type, long subType) {
        DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(
                        QueryCondition.eq("type", type.getValue()),
                        QueryCondition.eq("subType", subType))
                .delete();
    }

    public void delete(long id) {
        DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("id", id))
                .delete();
    }

    public List<CacheEntity> getCache(CacheType type) {
        Long now = getCurrentSecond();
        return DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(
                        QueryCondition.eq("type", type.getValue()),
                        QueryCondition.greaterThan("expire", now))
                .orderDesc("updateTime")
                .list();
    }

    public List<CacheEntity> getCache(CacheType type, long subType) {
        Long now = getCurrentSecond();
        return DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(
                        QueryCondition.eq("type", type.getValue()),
                        QueryCondition.eq("subType", subType),
                        QueryCondition.greaterThan("expire", now))
                .orderDesc("updateTime")
                .list();
    }

    public CacheEntity getCache(long id) {
        Long now = getCurrentSecond();
        List<CacheEntity> list = DaoWrapperManager.getInstance().getCacheDaoWrapper().queryBuilder()
                .whereAnd(QueryCondition.eq("id", id),
                        QueryCondition.greaterThan("expire", now))
                .list();
        // Returns null when the ID is missing or its row has expired, and uses only the first
        // match.
        return list.isEmpty() ? null : list.get(0);
    }

    public CacheEntity save(CacheType type, String content, boolean lock) {
        return save(type, content, DEFAULT_EXPIRE_TIMES, lock);
    }

    public CacheEntity save(CacheType type, String content, long expire, boolean lock) {
        return save(type, 0, content, expire, lock);
    }

    public CacheEntity save(CacheType type, long subType, String content, boolean lock) {
        return save(type, subType, content, DEFAULT_EXPIRE_TIMES, lock);
    }

    /**
     * With lock, earlier rows are removed first: by type and subType when subType > 0, otherwise
     * every row of the type, including rows that have a subType. A subType of 0 or less is never
     * set on the entity. Example: saving at now 1,000 with the default lifetime gives expire
     * 2,593,000.
     */
    public CacheEntity save(CacheType type, long subType, String content, long expire, boolean lock) {
        if (lock) {
            if (subType > 0) {
                delete(type, subType);
            } else {
                delete(type);
            }
        }
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setType(type.getValue());
        if (subType > 0) {
            cacheEntity.setSubType(subType);
        }
        cacheEntity.setContent(content);
        long now = getCurrentSecond();
        cacheEntity.setUpdateTime(now);
        cacheEntity.setExpire(now + expire);
        DaoWrapperManager.getInstance().getCacheDaoWrapper().insert(cacheEntity);
        return cacheEntity;
    }
}
