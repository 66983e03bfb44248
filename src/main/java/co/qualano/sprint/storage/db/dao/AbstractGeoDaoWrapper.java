/*
 * Base for data-access classes whose entities are geographic points. Each single-entity write,
 * blocking or Observable-returning, first runs the entity through convertCoordinate and then hands
 * the result to the matching DaoProxy method. The list variants iterate the entities with the same
 * call before delegating the iterable. Subclasses only supply the entity class through the
 * constructor.
 */
package co.qualano.sprint.storage.db.dao;

import com.lorvodex.lib.core.api.geo.GeoPointImpl;

import app.dao.DaoProxy;

import rx.Observable;

public abstract class AbstractGeoDaoWrapper<T extends GeoPointImpl, K> extends DaoProxy<T, K> {

    public AbstractGeoDaoWrapper(Class<?> entityClass) {
        super(entityClass);
    }

    // Converts points with a non-zero coordinate type to earth coordinates before storing.
    private T convertCoordinate(T entity) {
        T converted = entity;
        // A type of 0 returns the caller's object unchanged; any other type yields the object
        // built by toEarth(false), so the entity that reaches the parent may be a different
        // instance from the one passed in.
        if (converted.getType() != 0) {
            // The unchecked cast relies on toEarth returning an instance of the subclass T.
            converted = (T) converted.toEarth(false);
        }
        return converted;
    }

    @Override
    public T insert(T entity) {
        // Conversion happens before delegation, so the parent receives earth coordinates and its
        // return value refers to the converted entity.
        entity = convertCoordinate(entity);
        return super.insert(entity);
    }

    @Override
    public Iterable<T> insertList(Iterable<T> entities) {
        for (T entity : entities) {
            entity = convertCoordinate(entity);
        }
        return super.insertList(entities);
    }

    @Override
    public T insertOrReplace(T entity) {
        entity = convertCoordinate(entity);
        return super.insertOrReplace(entity);
    }

    @Override
    public Iterable<T> insertOrReplaceList(Iterable<T> entities) {

        for (T entity : entities) {
            entity = convertCoordinate(entity);

        }

        return super.insertOrReplaceList(entities);

    }

    @Override
    public T save(T entity) {
        entity = convertCoordinate(entity);
        return super.save(entity);
    }

    @Override
    public Iterable<T> saveInTx(Iterable<T> entities) {
        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }
        return super.saveInTx(entities);
    }

    @Override
    public T update(T entity) {
        entity = convertCoordinate(entity);
        return super.update(entity);
    }

    @Override
    public Iterable<T> updateList(Iterable<T> entities) {
        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }
        return super.updateList(entities);
    }

    /**
     * The conversion runs eagerly when rxInsert is called, not when the returned Observable is
     * subscribed.
     */
    @Override
    public Observable<T> rxInsert(T entity) {
        entity = convertCoordinate(entity);
        return super.rxInsert(entity);
    }

    @Override
    public Observable<Iterable<T>> rxInsertList(Iterable<T> entities) {
        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }
        return super.rxInsertList(entities);

    }

    @Override
    public Observable<T> rxInsertOrReplace(T entity) {
        entity = convertCoordinate(entity);
        return super.rxInsertOrReplace(entity);
    }

    @Override
    public Observable<Iterable<T>> rxInsertOrReplaceList(Iterable<T> entities) {

        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }

        return super.rxInsertOrReplaceList(entities);

    }

    @Override
    public Observable<T> rxSave(T entity) {
        entity = convertCoordinate(entity);
        return super.rxSave(entity);
    }

    @Override
    public Observable<Iterable<T>> rxSaveInTx(Iterable<T> entities) {
        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }
        return super.rxSaveInTx(entities);
    }

    @Override
    public Observable<T> rxUpdate(T entity) {
        entity = convertCoordinate(entity);
        return super.rxUpdate(entity);
    }

    @Override
    public Observable<Iterable<T>> rxUpdateList(Iterable<T> entities) {
        for (T entity : entities) {

            entity = convertCoordinate(entity);

        }
        return super.rxUpdateList(entities);
    }
}
