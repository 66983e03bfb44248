/*
 * Captures the generic type List of SprintMaps at runtime so Gson can deserialize into it.
 */
package im.evrolio.lib.devices.sprint.model.impl;

import com.google.gson.reflect.TypeToken;

import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.util.List;

class AbstractSprintMapModel$3 extends TypeToken<List<SprintMaps>> {
}
