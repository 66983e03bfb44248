/*
 * Fills in the abstract BaseApplication so Robolectric can start an application. Every override
 * returns a constant or null except the external path, which is the app's own files directory.
 * Code that asks for preferences, a database configuration or strings therefore gets null.
 */
package im.evrolio.lib.devices.core;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.common.storage.SharedPreferenceStore;

import database.DatabaseConfiguration;

/** Test helper: the application the device layer reads its context from, with nothing else set up. */
public class TestDeviceApplication extends BaseApplication {
    @Override public boolean isDebugMode() { return true; }
    @Override public String getVersionName() { return "test"; }
    @Override public SharedPreferenceStore getSharedPreference() { return null; }
    @Override public long getCurrentUserId() { return 0; }
    @Override public String getBaseExternalPath() { return getFilesDir().getAbsolutePath(); }
    @Override public DatabaseConfiguration getDBConfiguration() { return null; }
    @Override public String getReceiverPrivatePermission() { return null; }
    @Override public String getBasicStrings(int which) { return null; }
}
