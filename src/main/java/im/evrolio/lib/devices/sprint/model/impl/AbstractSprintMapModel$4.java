/*
 * A second Gson type token for List of SprintMaps, used for reflective deserialization.
 */
package im.evrolio.lib.devices.sprint.model.impl;

import com.google.gson.reflect.TypeToken;

import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.util.List;

class AbstractSprintMapModel$4 extends TypeToken<List<SprintMaps>> {
}
