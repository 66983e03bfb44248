/*
 * Declares operations for managing a device's settings by address: syncing, resetting and
 * requesting them; reading version, unit, battery and connection state; editing bike settings per
 * index, personal settings, watchface items by key and display profiles; and tracking and saving
 * changes, with destroy for teardown.
 */
package sprint.config;

import im.evrolio.lib.devices.sprint.entity.BikeSettings;
import im.evrolio.lib.devices.sprint.entity.DisplayProfile;
import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;

import java.util.List;
import java.util.Map;

public interface SprintSettingsManager {

    String getAddress();

    void setAddress(String address);

    void syncSettings();

    void reset();

    int getSettingsVersion();

    int getUnit();

    int getBattery();

    int getBikeIndex();

    void setBikeIndex(int index);

    PersonalSettings getPersonalSettings();

    List getBikeSettings();

    void setBikeSettings(int index, BikeSettings bikeSettings);

    Map getWatchfaceSettings();

    boolean isConnected();

    /**
     * Read counterpart of setWatchfaceItem, keyed by the same string.
     */
    int getWathfaceItem(String key);

    void setWatchfaceItem(String key, int value);

    void setDisplayProfiles(List<DisplayProfile> items);

    String getWatchfaceTitle(String key);

    int getWatchfaceItemCount();

    boolean hasChanged();

    SprintSettings getSettings();

    void saveValues();

    void destroy();

    boolean shouldRequestSettings();

    void requestSettingsFromDevice();

}
