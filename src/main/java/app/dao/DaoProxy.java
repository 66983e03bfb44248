package app.dao;

import android.database.Cursor;

import com.lorvodex.lib.common.BaseApplication;

import java.util.List;

import rx.Observable;

import query.QueryBuilder;

/**
 * Facade over a DaoDelegate so subclasses can expose persistence for one entity class T (keyed by
 * K); every call is forwarded unchanged.
 */
public abstract class DaoProxy<T, K> {

    /**
     * Entities go in and come out as T, the class given to the constructor.
     */
    private DaoDelegate<T> daoDelegate;

    /**
     * The delegate is built once per proxy from the application's DB configuration, so the
     * application must be initialised before any DAO is constructed.
     */
    public DaoProxy(Class entityType) {
        daoDelegate = BaseApplication.get().getDBConfiguration().newDaoDelegate(entityType);
    }

    /**
     * Deletes all rows in this entities table.
     */
    public void deleteAll() {
        daoDelegate.deleteAll();
    }


    /**
     * Deletes all rows in this entities table.
     */
    public Observable<Void> rxDeleteAll() {
        return daoDelegate.rxDeleteAll();
    }


    /***
     * Loads an entity for the given PK.
     *
     * @param key the entity id
     * @return the entity if it was found, or null
     */
    public T load(Object key) {
        return daoDelegate.load(key);
    }


    /***
     * Loads an entity for the given PK.
     *
     * @param key the entity id
     * @return the entity if it was found, or null
     */
    public Observable<T> rxLoad(Object key) {
        return daoDelegate.rxLoad(key);
    }


    /***
     * Loads all available entities from the table.
     *
     * @return all entities found in the table
     */
    public List<T> loadAll() {
        return daoDelegate.loadAll();
    }


    /***
     * Loads all available entities from the table.
     *
     * @return all entities found in the table
     */
    public Observable<List<T>> rxLoadAll() {
        return daoDelegate.rxLoadAll();
    }


    /***
     * Returns the number of all entities persisted in the table.
     *
     * @return count of all persisted entities
     */
    public long count() {
        return daoDelegate.count();
    }


    /***
     * Saves the given entities in the database using a transaction.
     *
     * @param entities the entities to save
     */
    public Iterable<T> saveInTx(Iterable<T> entities) {
        return daoDelegate.saveInTx(entities);
    }


    /***
     * Saves the given entities in the database using a transaction.
     *
     * @param entities the entities to save
     */
    public Observable<Iterable<T>> rxSaveInTx(Iterable<T> entities) {
        return daoDelegate.rxSaveInTx(entities);
    }


    /***
     * Inserts the given entities in the database.
     *
     * @param entities the entities to insert
     */
    public Iterable<T> insertList(final Iterable<T> entities) {
        return daoDelegate.insertList(entities);
    }

    /***
     * Inserts the given entities in the database.
     *
     * @param entities the entities to insert
     */
    public Observable<Iterable<T>> rxInsertList(final Iterable<T> entities) {
        return daoDelegate.rxInsertList(entities);
    }


    /***
     * Inserts or replaces the given entities in the database.
     *
     * @param entities the entities to insert
     */
    public Iterable<T> insertOrReplaceList(final Iterable<T> entities) {
        return daoDelegate.insertOrReplaceList(entities);
    }


    /***
     * Inserts or replaces the given entities in the database.
     *
     * @param entities the entities to insert
     */
    public Observable<Iterable<T>> rxInsertOrReplaceList(final Iterable<T> entities) {
        return daoDelegate.rxInsertOrReplaceList(entities);
    }


    /***
     * Updates the given entities in the database.
     *
     * @param entities the entities to update
     */
    public Iterable<T> updateList(final Iterable<T> entities) {
        return daoDelegate.updateList(entities);
    }


    /***
     * Updates the given entities in the database.
     *
     * @param entities the entities to update
     */
    public Observable<Iterable<T>> rxUpdateList(final Iterable<T> entities) {
        return daoDelegate.rxUpdateList(entities);
    }


    /***
     * Deletes the given entities from the database.
     *
     * @param entities the entities to delete
     */
    public void deleteList(final Iterable<T> entities) {
        daoDelegate.deleteList(entities);
    }

    /***
     * Deletes the given entities from the database.
     *
     * @param entities the entities to delete
     */
    public Observable<Void> rxDeleteList(final Iterable<T> entities) {
        return daoDelegate.rxDeleteList(entities);
    }


    /**
     * Returns whatever the delegate returns for the inserted entity.
     */
    public T insert(T entity) {
        return daoDelegate.insert(entity);
    }


    /**
     * Returns whatever the delegate returns for the updated entity.
     */
    public T update(T entity) {
        return daoDelegate.update(entity);
    }


    /**
     * Returns whatever the delegate returns for the saved entity.
     */
    public T save(T entity) {
        return daoDelegate.save(entity);
    }

    /***
     * Inserts the given entity in the database, replacing an existing row with the same key.
     *
     * @param entity the entity to insert
     */
    public T insertOrReplace(T entity) {
        return daoDelegate.insertOrReplace(entity);
    }


    /***
     * Inserts the given entity in the database.
     *
     * @param entity the entity to insert
     */
    public Observable<T> rxInsert(T entity) {
        return daoDelegate.rxInsert(entity);
    }


    /***
     * Updates the given entity in the database.
     *
     * @param entity the entity to update
     */
    public Observable<T> rxUpdate(T entity) {
        return daoDelegate.rxUpdate(entity);
    }


    /***
     * Saves an entity to the database.
     *
     * @param entity the entity to save
     */
    public Observable<T> rxSave(T entity) {
        return daoDelegate.rxSave(entity);
    }


    /***
     * Inserts the given entity in the database, replacing an existing row with the same key.
     *
     * @param entity the entity to insert
     */
    public Observable<T> rxInsertOrReplace(T entity) {
        return daoDelegate.rxInsertOrReplace(entity);
    }


    /***
     * Detaches the given entity from the session cache.
     *
     * @param entity entity to detach
     */
    public void detach(T entity) {
        daoDelegate.detach(entity);
    }


    /***
     * Refreshes the entity by re-loading its properties from the database.
     *
     * @param entity entity to refresh.
     * @see #update(T)
     */
    public T refresh(T entity) {
        return daoDelegate.refresh(entity);
    }


    /***
     * Refreshes the entity by re-loading its properties from the database.
     *
     * @param entity entity to refresh.
     * @see #update(T)
     */
    public Observable<T> rxRefresh(T entity) {
        return daoDelegate.rxRefresh(entity);
    }


    /***
     * Deletes an entity from the table.
     *
     * @param entity The entity to delete
     */
    public void delete(T entity) {
        daoDelegate.delete(entity);
    }


    /***
     * Deletes an entity from the table.
     *
     * @param entity The entity to delete
     */
    public Observable<Void> rxDelete(final T entity) {
        return daoDelegate.rxDelete(entity);
    }


    /***
     * Deletes an entity from the table by its primary key.
     *
     * @param key the PK value
     */
    public Observable<Void> rxDeleteByKey(Object key) {
        return daoDelegate.rxDeleteByKey(key);
    }


    /***
     * Deletes the entities with the given keys using a transaction.
     */
    public void deleteByKeyInTx(Object... keys) {
        daoDelegate.deleteByKeyInTx(keys);
    }


    /***
     * Deletes the entities with the given keys using a transaction.
     *
     * @param keys array of PKs of the entities to delete
     */
    public Observable<Void> rxDeleteByKeyInTx(Object... keys) {
        return daoDelegate.rxDeleteByKeyInTx(keys);
    }


    /***
     * Deletes an entity from the table by its primary key.
     *
     * @param key the PK value
     */
    public void deleteByKey(Object key) {
        daoDelegate.deleteByKey(key);
    }


    /**
     * Forwards to the delegate's clear, which the interface documents as clearing the entity
     * cache; table rows are not touched by this call itself.
     */
    public void clear() {
        daoDelegate.clear();
    }


    /***
     * Counts the entities returned by a raw query.
     *
     * @return number of entities found, or 0 if the query returned nothing
     */
    public long countRaw(final String rawSql, final String... selectiongArgs) {
        // Counts by loading every matching entity and taking the list size, so cost grows with the
        // number of rows matched.
        final List<T> list = queryRaw(rawSql, selectiongArgs);
        // A null result from the delegate is reported as a count of 0.
        return list != null ? list.size() : 0;
    }


    /**
     * The first argument is passed on as the delegate's "where" text; selection arguments fill its
     * ? placeholders.
     */
    public List<T> queryRaw(String where, String... selectiongArgs) {
        return daoDelegate.queryRaw(where, selectiongArgs);
    }


    /***
     * Executes a raw SQL query and returns a cursor to read the results.
     *
     * @param sql           The SQL statement, which may contain ? for parameters
     * @param selectiongArgs You may include ?s in the "where" clause, which
     *                      will be replaced by the values from selectiongArgs. The
     *                      values will be bound as Strings.
     * @return A {@link Cursor} over the results.
     */
    public Cursor query(String sql, String... selectiongArgs) {
        return daoDelegate.query(sql, selectiongArgs);
    }


    /**
     * Observable form of queryRaw with the same argument rules.
     */
    public Observable<List<T>> rxQueryRaw(String rawQuery, String... selectiongArgs) {
        return daoDelegate.rxQueryRaw(rawQuery, selectiongArgs);
    }


    /**
     * Returns the delegate's builder for composing queries on this entity's table.
     */
    public QueryBuilder<T> queryBuilder() {
        return daoDelegate.queryBuilder();
    }


    /**
     * Runs a statement through the delegate with the given values; nothing is returned.
     */
    public void executeSql(String sql, String... values) {
        daoDelegate.executeSql(sql, values);
    }


    /***
     * Maps a field name to the column name that is used by the DAO.
     *
     * @param property name of a field of the entity class being used
     * @return column name
     */
    public String mapColumns(String property) {
        return daoDelegate.mapColumns(property);
    }


    /**
     * Name of the table backing this proxy's entity class.
     */
    public String tableName() {
        return daoDelegate.tableName();
    }


    /**
     * Forwards to the delegate to detach every cached entity, not just one.
     */
    public void detachAll() {
        daoDelegate.detachAll();
    }
}
