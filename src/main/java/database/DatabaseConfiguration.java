/*
 * A Context is passed only to init, and newDaoDelegate is keyed by a raw Class, so one
 * configuration object serves every entity type.
 */
package database;

import android.content.Context;

import app.dao.DaoDelegate;

/**
 * A database back end: opened by init, released by unInit, and handing out one DAO delegate per
 * entity class.
 */
public interface DatabaseConfiguration {

    void init(Context context);

    void unInit();

    /**
     * Empties the back end's in-memory entity caches; stored rows stay.
     */
    void clear();

    DaoDelegate newDaoDelegate(Class<?> clazz);
}
