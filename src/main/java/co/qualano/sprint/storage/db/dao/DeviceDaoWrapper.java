/*
 * Binds DaoProxy to Device entities with Long keys, adding no behaviour.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.Device;

import app.dao.DaoProxy;

public class DeviceDaoWrapper extends DaoProxy<Device, Long> {

    public DeviceDaoWrapper() {
        super(Device.class);
    }
}
