/*
 * Gson target for a JSON object whose FirmwareList array becomes a list of SprintFirmware entries;
 * the list is null when the key is absent.
 */
package co.qualano.sprint.net.sprint.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SprintFirmwareList {

    @SerializedName("FirmwareList")
    private List<SprintFirmware> firmwareList;

    public List<SprintFirmware> getFirmwareList() {
        return firmwareList;
    }
}
