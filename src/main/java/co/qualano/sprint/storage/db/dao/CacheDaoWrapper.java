/*
 * Binds DaoProxy to CacheEntity with String keys; only this package can construct it.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.CacheEntity;

import app.dao.DaoProxy;

public class CacheDaoWrapper extends DaoProxy<CacheEntity, String> {
    CacheDaoWrapper() {
        super(CacheEntity.class);
    }
}
