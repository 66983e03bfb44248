/*
 * Keeps the "multi_process_sp" preference file in step between the app's main process and its
 * ":bg" process. A public setValue writes locally and then broadcasts the key and value to the
 * other process. That process's receiver writes the value with broadcasting off, so a change
 * crosses once and does not bounce back. The process name read at construction decides which
 * action is listened for and which is sent; any other process neither listens nor broadcasts.
 */
package app.workout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.common.storage.PreferenceStorage;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import java.io.Serializable;

import util.ProcessUtil;
import logging.Logger;

public class RemoteSharedPreference extends PreferenceStorage {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile RemoteSharedPreference instance;

    private static final String packageName = BaseApplication.get().getPackageName();
    private static final String bgProcessName = BaseApplication.get().getPackageName() + ":bg";

    private String mainAction = "im.evrolio.action.REMOTE_SP_CHANGED_MAIN";
    private String bgAction = "im.evrolio.action.REMOTE_SP_CHANGED_BG";
    private String keyExtra = "EXTRA_REMOTE_SP_CHANGED_KEY";
    private String valueExtra = "EXTRA_REMOTE_SP_CHANGED_VALUE";
    /**
     * Applies a value pushed from the other process; passing false stops it from being broadcast
     * again.
     */
    private BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra(keyExtra);
            Serializable val = intent.getSerializableExtra(valueExtra);
            Logger.info("devlog", "RemoteSharedPreference[" + processName + "], onReceive, key = " + key + ", val = " + val);
            setValueLocal(key, val, false);
        }
    };
    private String processName;

    private RemoteSharedPreference() {
        super("multi_process_sp", Context.MODE_PRIVATE);
        this.processName = ProcessUtil.getCurrentProcessName();
        Logger.info("devlog", "RemoteSharedPreference, PROCESS_NAME_BG = " + bgProcessName + ", curProcessName = " + processName);
        // From API 33 a dynamically registered receiver must state whether it is exported, so
        // NOT_EXPORTED is passed there; both branches require the app's private receiver
        // permission from the sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (bgProcessName.equals(processName)) {
                BaseApplication.get().registerReceiver(changeReceiver, new IntentFilter(bgAction)
                        , BaseApplication.get().getReceiverPrivatePermission()
                        , null, Context.RECEIVER_NOT_EXPORTED);
            } else if (packageName.equals(processName)) {
                BaseApplication.get().registerReceiver(changeReceiver, new IntentFilter(mainAction)
                        , BaseApplication.get().getReceiverPrivatePermission()
                        , null, Context.RECEIVER_NOT_EXPORTED);
            }
        } else {
            if (bgProcessName.equals(processName)) {
                BaseApplication.get().registerReceiver(changeReceiver, new IntentFilter(bgAction)
                        , BaseApplication.get().getReceiverPrivatePermission()
                        , null);
            } else if (packageName.equals(processName)) {
                BaseApplication.get().registerReceiver(changeReceiver, new IntentFilter(mainAction)
                        , BaseApplication.get().getReceiverPrivatePermission()
                        , null);
            }
        }
    }

    public static RemoteSharedPreference getInstance() {
        if (instance == null) {
            synchronized (RemoteSharedPreference.class) {
                if (instance == null) {
                    instance = new RemoteSharedPreference();
                }
            }
        }
        return instance;
    }

    private void broadcastChange(String key, Object val) {
        Intent intent = null;
        // Each process sends the action the other one listens for: bg sends the main action, main
        // sends the bg action.
        if (bgProcessName.equals(processName)) {
            intent = new Intent(mainAction);
        } else if (packageName.equals(processName)) {
            intent = new Intent(bgAction);
        }
        if (intent != null) {
            intent.putExtra(keyExtra, key);
            // The value must be Serializable, or this cast throws ClassCastException.
            intent.putExtra(valueExtra, (Serializable) val);
            // The intent is addressed to this app's package and can only be received by holders of
            // the private permission.
            intent.setPackage(BaseApplication.get().getPackageName());
            BaseApplication.get().sendBroadcast(intent, BaseApplication.get().getReceiverPrivatePermission());
        }
    }

    private void setValueLocal(String key, Object val, boolean syncSetAll) {
        super.setValue(key, val);
        if (syncSetAll) {
            broadcastChange(key, val);
        }
    }

    /**
     * Unregisters the receiver through release and clears the singleton, so the next getInstance
     * builds and registers a new one.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    /**
     * Coordinates are stored as floats, so precision is reduced, and an unset location reads back
     * as (0, 0).
     */
    public IGeoPoint getCurLocation() {
        double lat = (double) getFloat("key_cur_latitude", 0);
        double lon = (double) getFloat("key_cur_longitude", 0);
        return new SimpleGeoPoint(lat, lon);
    }


    public void setCurLocation(double latitude, double longitude, String city) {
        setCurLocationInfo(latitude, longitude, city, null);
    }

    /**
     * Location fields are written only in this process; the false flag means none of them is
     * broadcast to the other process.
     */
    public void setCurLocationInfo(double latitude, double longitude, String city, String province) {
        Logger.debug("devlog", "setCurLocationInfoWithMP: " + latitude + ", " + longitude + ", " +city + ", " +province);
        setValueLocal("key_cur_latitude", (float) latitude, false);
        setValueLocal("key_cur_longitude", (float) longitude, false);
        setValueLocal("key_cur_city", city, false);
        setValueLocal("key_cur_province", province, false);
    }

    @Override
    protected void release() {
        super.release();
        try {
            // unregisterReceiver throws if this process never registered the receiver (neither
            // main nor bg), hence the catch.
            BaseApplication.get().unregisterReceiver(changeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String key, Object value) {
        // Every public write stores locally and then broadcasts.
        setValueLocal(key, value, true);
    }
}
