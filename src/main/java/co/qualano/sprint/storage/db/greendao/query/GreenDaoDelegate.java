/*
 * Adapts one greenDAO table to the DaoDelegate interface. Untyped arguments are cast to the entity
 * type T and key type K, then passed either to the blocking AbstractDao or to its RxDao
 * counterpart. Both DAOs come from one static DaoSession, so every delegate works on the same
 * database. Write methods reject a null entity, key or list with IllegalArgumentException before
 * touching the database, except the two saveInTx variants. A lazily built map from property names
 * to greenDAO Property objects backs column mapping and the condition parsing in
 * GreenDaoQueryBuilder.
 */
package co.qualano.sprint.storage.db.greendao.query;

import android.database.Cursor;

import co.qualano.sprint.storage.db.DatabaseConfig;
import co.qualano.sprint.storage.db.greendao.GreenDaoConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.rx.RxDao;

import generated.DaoSession;
import app.dao.DaoDelegate;

import query.Builder;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class GreenDaoDelegate<T, K> implements DaoDelegate {
    /**
     * The constructor gets both dao and rxDao from the session for the same entity class.
     */
    private AbstractDao<T, K> dao;
    private RxDao<T, K> rxDao;
    /**
     * Read once when the class is initialised. DatabaseConfig must therefore already hold a
     * GreenDaoConfig before the first delegate is touched; otherwise the cast or the call fails
     * and the class cannot load.
     */
    private static DaoSession daoSession =
        ((GreenDaoConfig) DatabaseConfig.getInstance().getConfiguration()).getDaoSession();
    /**
     * Keyed by Property.name, the entity field name, not by the column name. It is null until the
     * first lookup and again after clear().
     */
    private Map<String, Property> propertyMap;

    public GreenDaoDelegate(Class<? extends Object> table) {
        // The table must be an entity class registered in the session, and the unchecked casts
        // assume that T and K match it.
        dao = (AbstractDao<T, K>) daoSession.getDao(table);
        rxDao = (RxDao<T, K>) daoSession.getDao(table).rx();
    }

    private void initPropertyMap() {
        // The map is built once and reused; the null check makes repeated lookups skip the
        // rebuild.
        if (propertyMap == null) {
            propertyMap = new HashMap<>();
            for (Property property : rxDao.getDao().getProperties()) {
                propertyMap.put(property.name, property);
            }
        }
    }

    @Override
    public void clear() {
        // Drops only the cached name map, so the next getPropertyMap call rebuilds it. Rows and
        // cached entities are left untouched.
        propertyMap = null;
    }

    @Override
    public long count() {
        // Counts every row in the table with no filter; filtered counts go through
        // queryBuilder().buildCount().
        return dao.count();
    }

    @Override
    public void delete(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot delete null entity from database !");
        }
        dao.delete((T) entity);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public void deleteByKey(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("cannot delete entity from database which key is null ! ");
        }
        dao.deleteByKey((K) key);
    }

    @Override
    public void deleteByKeyInTx(Object... keys) {
        if (keys == null) {
            throw new IllegalArgumentException("cannot delete entities from database which key list is null ! ");
        }
        // The whole varargs array is handed over at once, so all the deletes run in a single
        // transaction.
        dao.deleteByKeyInTx((K[]) keys);
    }

    @Override
    public void deleteList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot delete null entity list from database !");
        }
        // Every entity in the list is deleted in one transaction.
        dao.deleteInTx((Iterable<T>) list);
    }

    @Override
    public void detach(Object entity) {
        dao.detach((T) entity);
    }

    @Override
    public void detachAll() {
        dao.detachAll();
    }

    /**
     * execute delete/update/insert sql SELECT? use other custom method
     */
    public void executeSql(String sql, String... args) {
        // Runs on the shared session database with args bound to the SQL placeholders. It returns
        // nothing, so reading rows has to go through query().
        daoSession.getDatabase().execSQL(sql, args);
    }

    AbstractDao<T, K> getDao() {
        return dao;
    }

    /**
     * Package-private accessors used by GreenDaoQueryBuilder; this one builds the map on first use
     * before returning it.
     */
    Map<String, Property> getPropertyMap() {
        initPropertyMap();
        return propertyMap;
    }

    RxDao<T, K> getRxDao() {
        return rxDao;
    }

    @Override
    public Object insert(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot insert to database null entity !");
        }
        dao.insert((T) entity);
        // Returns the same instance it was given, so any key that greenDAO writes back into the
        // entity on insert is visible to the caller.
        return entity;
    }

    @Override
    public Iterable insertList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot insert null entity list to database !");
        }
        // All rows are inserted in one transaction, and the list passed in is returned unchanged.
        dao.insertInTx((Iterable<T>) list);
        return list;
    }

    @Override
    public Object insertOrReplace(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot insert or replace to database null entity !");
        }
        // Replaces an existing row that has the same key; otherwise a new row is inserted.
        dao.insertOrReplace((T) entity);
        return entity;
    }

    @Override
    public Iterable insertOrReplaceList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot insert or replace null entity list to database !");
        }
        dao.insertOrReplaceInTx((Iterable<T>) list);
        return list;
    }

    @Override
    public Object load(Object key) {
        return dao.load((K) key);
    }

    @Override
    public List loadAll() {
        return dao.loadAll();
    }

    @Override
    public String mapColumns(String property) {
        // Example: a property named title whose column is TITLE maps "title" to "TITLE". A name
        // not in the map, such as the column name itself, throws.
        Property aProperty = getPropertyMap().get(property);
        if (aProperty == null) {
            throw new IllegalArgumentException("Property#" + property + " not found for table " + dao.getTablename());
        }
        return aProperty.columnName;
    }

    @Override
    public Builder queryBuilder() {
        // Each call creates a fresh builder over this table that uses this delegate's property
        // map.
        return new GreenDaoQueryBuilder<>(this);
    }

    @Override
    public Cursor query(String sql, String... args) {
        // Raw SQL against the shared session database; the caller must close the returned Cursor.
        return daoSession.getDatabase().rawQuery(sql, args);
    }

    @Override
    public List queryRaw(String where, String... args) {
        // greenDAO appends the where text to its own SELECT of all entity columns, so the text
        // must begin with a clause such as WHERE.
        return dao.queryRaw(where, args);
    }

    @Override
    public Object refresh(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot refresh null entity from database !");
        }
        dao.refresh((T) entity);
        return entity;
    }

    @Override
    public Observable<Void> rxDelete(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot delete null entity from database !");
        }
        // The rx variants only build an Observable; the database work happens when it is
        // subscribed.
        return rxDao.delete((T) entity);
    }

    @Override
    public Observable<Void> rxDeleteAll() {
        return rxDao.deleteAll();
    }

    @Override
    public Observable<Void> rxDeleteByKey(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("cannot delete entity from database which key is null ! ");
        }
        return rxDao.deleteByKey((K) key);
    }

    @Override
    public Observable<Void> rxDeleteByKeyInTx(Object... keys) {
        if (keys == null) {
            throw new IllegalArgumentException("cannot delete entities from database which key list is null ! ");
        }
        return rxDao.deleteByKeyInTx((K[]) keys);
    }

    @Override
    public Observable<Void> rxDeleteList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot delete null entity list from database !");
        }
        return rxDao.deleteInTx((Iterable<T>) list);
    }

    @Override
    public Observable rxInsert(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot insert to database null entity !");
        }
        return rxDao.insert((T) entity);
    }

    @Override
    public Observable<Iterable<T>> rxInsertList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot insert null entity list to database !");
        }
        return rxDao.insertInTx((Iterable<T>) list);
    }

    @Override
    public Observable rxInsertOrReplace(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot insert or replace to database null entity !");
        }
        return rxDao.insertOrReplace((T) entity);
    }

    @Override
    public Observable<Iterable<T>> rxInsertOrReplaceList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot insert or replace null entity list to database !");
        }
        return rxDao.insertOrReplaceInTx((Iterable<T>) list);
    }

    @Override
    public Observable rxLoad(Object key) {
        return rxDao.load((K) key);
    }

    @Override
    public Observable<List<T>> rxLoadAll() {
        return rxDao.loadAll();
    }

    @Override
    public Observable<List<T>> rxQueryRaw(final String where, String... args) {
        // Wraps the blocking queryRaw. The args become the single emitted item, subscribeOn moves
        // the work onto the io scheduler, and flatMap runs the query on each subscription and
        // emits the resulting list once.
        return Observable.just(args).subscribeOn(Schedulers.io()).flatMap(new Func1<String[], Observable<List<T>>>() {
            @Override
            public Observable<List<T>> call(String[] queryArgs) {
                List<T> list = queryRaw(where, queryArgs);
                return Observable.just(list);
            }
        });
    }

    @Override
    public Observable rxRefresh(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot refresh null entity from database !");
        }
        return rxDao.refresh((T) entity);
    }

    @Override
    public Observable rxSave(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot save to database null entity !");
        }
        return rxDao.save((T) entity);
    }

    @Override
    public Observable<Iterable<T>> rxSaveInTx(Iterable list) {
        if (list == null) {
            // Unlike the other list methods, a null list returns a null Observable instead of
            // throwing, so callers must check before subscribing.
            return null;
        }
        return rxDao.saveInTx((Iterable<T>) list);
    }

    @Override
    public Observable rxUpdate(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot update null entity from database !");
        }
        return rxDao.update((T) entity);
    }

    @Override
    public Observable<Iterable<T>> rxUpdateList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot update null entity list from database !");
        }
        return rxDao.updateInTx((Iterable<T>) list);
    }

    @Override
    public Object save(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot save to database null entity !");
        }
        // greenDAO's save inserts the entity when it has no key and updates it otherwise.
        dao.save((T) entity);
        return entity;
    }

    @Override
    public Iterable saveInTx(Iterable list) {
        if (list == null) {
            // Same null handling as rxSaveInTx: a null list returns null.
            return null;
        }
        dao.saveInTx((Iterable<T>) list);
        return list;
    }

    @Override
    public String tableName() {
        return dao.getTablename();
    }

    @Override
    public Object update(Object entity) {
        if (entity == null) {
            throw new IllegalArgumentException("cannot update null entity from database !");
        }
        dao.update((T) entity);
        return entity;
    }

    @Override
    public Iterable updateList(Iterable list) {
        if (list == null) {
            throw new IllegalArgumentException("cannot update null entity list from database !");
        }
        // The raw list goes straight to updateInTx, so all rows are updated in one transaction.
        dao.updateInTx(list);
        return list;
    }
}
