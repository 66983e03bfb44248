/*
 * Reads sprint maps through the parent's file loader, stores them with setSprintMaps and returns
 * that same list.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class StaticSprintMapsModel extends AbstractSprintMapModel {

    public StaticSprintMapsModel(Context context) {
        super(context);

    }

    @Override
    public List<SprintMaps> loadSprintMaps() {
        try {
            List<SprintMaps> list = loadSprintMapsFromFile();
            setSprintMaps(list);
            return list;
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
