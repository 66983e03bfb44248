/*
 * Binds DaoProxy to Region entities with Long keys, adding no behaviour.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.Region;

import app.dao.DaoProxy;

public class RegionDaoWrapper extends DaoProxy<Region, Long> {
    public RegionDaoWrapper() {
        super(Region.class);
    }
}
