/*
 * Fetches the sprint map list from the server and installs it as the model's list and lookup
 * cache.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ServerSprintMapsModel extends AbstractSprintMapModel {

    public ServerSprintMapsModel(Context context) {
        super(context);
    }

    /**
     * Blocks on the network, so it must run off the main thread. I/O and JSON errors are rethrown
     * unchecked, and a non-2xx reply installs null, which empties the cache.
     */
    @Override
    public List<SprintMaps> loadSprintMaps() {
        try {
            List<SprintMaps> sprintMaps = loadSprintMapsFromServer();
            setSprintMaps(sprintMaps);
            return sprintMaps;
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
