package app.dao;

import android.database.Cursor;

import java.util.List;

import rx.Observable;

import query.QueryBuilder;

/**
 * Typed persistence contract for one entity class T; each blocking operation has an Observable
 * twin whose "rx" name marks it.
 */
public interface DaoDelegate<T> {


    /**
     * Deletes all rows in this entities table.
     */
    void deleteAll();


    /**
     * Deletes all rows in this entities table.
     */
    Observable<Void> rxDeleteAll();


    /**
     * Loads an entity for the given PK.
     *
     * @param key the entity id
     * @return the entity if it was found, or null
     */
    T load(Object key);

    /**
     * Loads an entity for the given PK.
     *
     * @param key the entity id
     * @return the entity if it was found, or null
     */
    Observable<T> rxLoad(Object key);


    /**
     * Loads all available entities from the table.
     *
     * @return all entities found in the table
     */
    List<T> loadAll();

    /**
     * Loads all available entities from the table.
     *
     * @return all entities found in the table
     */
    Observable<List<T>> rxLoadAll();


    /**
     * Returns the number of all entities persisted in the table.
     *
     * @return count of all persisted entities
     */
    long count();


    /**
     * Saves the given entities in the database using a transaction.
     *
     * @param entities the entities to save
     */
    Iterable<T> saveInTx(Iterable<T> entities);


    /**
     * Saves the given entities in the database using a transaction.
     *
     * @param entities the entities to save
     */
    Observable<Iterable<T>> rxSaveInTx(Iterable<T> entities);


    /**
     * Inserts the given entities in the database.
     *
     * @param entities the entities to insert
     */
    Iterable<T> insertList(final Iterable<T> entities);

    /**
     * Inserts the given entities in the database.
     *
     * @param entities the entities to insert
     */
    Observable<Iterable<T>> rxInsertList(final Iterable<T> entities);


    /**
     * Inserts or replaces the given entities in the database.
     *
     * @param entities the entities to insert
     */
    Iterable<T> insertOrReplaceList(final Iterable<T> entities);


    /**
     * Inserts or replaces the given entities in the database.
     *
     * @param entities the entities to insert
     */
    Observable<Iterable<T>> rxInsertOrReplaceList(final Iterable<T> entities);


    /**
     * Updates the given entities in the database.
     *
     * @param entities the entities to update
     */
    Iterable<T> updateList(final Iterable<T> entities);


    /**
     * Updates the given entities in the database.
     *
     * @param entities the entities to update
     */
    Observable<Iterable<T>> rxUpdateList(final Iterable<T> entities);


    /**
     * Deletes the given entities from the database.
     *
     * @param entities the entities to delete
     */
    void deleteList(final Iterable<T> entities);

    /**
     * Deletes the given entities from the database.
     *
     * @param entities the entities to delete
     */
    Observable<Void> rxDeleteList(final Iterable<T> entities);


    /**
     * Inserts one entity and returns the resulting entity.
     */
    T insert(T object);

    /**
     * Updates one entity and returns the resulting entity.
     */
    T update(T object);

    /**
     * Saves one entity and returns the resulting entity.
     */
    T save(T object);

    /**
     * Inserts the given entity in the database, replacing an existing row with the same key.
     *
     * @param object the entity to insert
     */
    T insertOrReplace(final T object);


    /**
     * Inserts the given entity in the database.
     *
     * @param object the entity to insert
     */
    Observable<T> rxInsert(final T object);


    /**
     * Updates the given entity in the database.
     *
     * @param entity the entity to update
     */
    Observable<T> rxUpdate(T entity);


    /**
     * Saves an entity to the database.
     *
     * @param entity the entity to save
     */
    Observable<T> rxSave(T entity);


    /**
     * Inserts the given entity in the database, replacing an existing row with the same key.
     *
     * @param entity the entity to insert
     */
    Observable<T> rxInsertOrReplace(final T entity);


    /**
     * Detaches the given entity from the session cache.
     *
     * @param entity entity to detach
     */
    void detach(T entity);


    /**
     * Refreshes the entity by re-loading its properties from the database.
     *
     * @param entity entity to refresh.
     * @see #update(Object)
     */
    T refresh(T entity);


    /**
     * Refreshes the entity by re-loading its properties from the database.
     *
     * @param entity entity to refresh.
     * @see #update(Object)
     */
    Observable<T> rxRefresh(T entity);


    /**
     * Deletes an entity from the table.
     *
     * @param entity The entity to delete
     */
    void delete(T entity);


    /**
     * Deletes an entity from the table.
     *
     * @param entity The entity to delete
     */
    Observable<Void> rxDelete(T entity);


    /**
     * Deletes an entity from the table by its primary key.
     *
     * @param key the PK value
     */
    void deleteByKey(Object key);


    /**
     * Deletes an entity from the table by its primary key.
     *
     * @param key the PK value
     */
    Observable<Void> rxDeleteByKey(Object key);


    /**
     * Deletes the entities with the given keys using a transaction.
     */
    void deleteByKeyInTx(Object... keys);


    /**
     * Deletes the entities with the given keys using a transaction.
     *
     * @param keys array of PKs of the entities to delete
     */
    Observable<Void> rxDeleteByKeyInTx(Object... keys);


    /**
     * Clear the entity cache
     */
    void clear();


    /**
     * Runs a raw query and returns the matching entities.
     */
    List<T> queryRaw(String where, String... selectiongArgs);


    /**
     * Executes a raw SQL query and returns a cursor to read the results.
     *
     * @param sql           The SQL statement, which may contain ? for parameters
     * @param selectiongArgs You may include ?s in the "where" clause, which
     *                      will be replaced by the values from selectiongArgs. The
     *                      values will be bound as Strings.
     * @return A {@link Cursor} over the results.
     */
    Cursor query(String sql, String... selectiongArgs);


    /**
     * Observable form of queryRaw.
     */
    Observable<List<T>> rxQueryRaw(String rawQuery, String... selectiongArgs);


    /**
     * Builder for queries against this entity's table.
     */
    QueryBuilder queryBuilder();


    /**
     * Maps a field name to the column name that is used by the DAO.
     *
     * @param property name of a field of the entity class being used
     * @return column name
     */
    String mapColumns(String property);


    /**
     * Name of the table that stores T.
     */
    String tableName();

    /**
     * Runs a SQL statement with values bound to its placeholders; it returns no rows.
     */
    void executeSql(String sql, String... values);


    /**
     * Detaches all cached entities of this type.
     */
    void detachAll();
}
