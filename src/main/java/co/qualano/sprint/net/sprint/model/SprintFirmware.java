/*
 * Holds one firmware entry decoded by Gson, mapping snake_case JSON keys to fields. Values are
 * readable only through getters. Missing keys leave the versions at zero and the strings null.
 */
package co.qualano.sprint.net.sprint.model;

import com.google.gson.annotations.SerializedName;

public class SprintFirmware {
    @SerializedName("main_version")
    private int mainVersion;

    @SerializedName("sub_version")
    private int subVersion;

    @SerializedName("description")
    private String description;

    @SerializedName("firmware_url")
    private String firmwareUrl;

    public String getDescription() {
        return description;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public int getSubVersion() {
        return subVersion;
    }
}
