/*
 * Keeps at most one SyncManager per class for a single device, keyed by the manager's class name.
 */
package im.evrolio.lib.devices.core.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SyncManagerHolder {

    private Map managerMap;

    public SyncManagerHolder(SyncManager ... syncManagers) {
        if (syncManagers != null) {
            for (SyncManager syncManager : syncManagers) {
                addManager(syncManager);
            }
        }
    }

    public void addManager(SyncManager syncManager) {
        if (managerMap == null) {
            managerMap = new HashMap();
        }
        // The key is the runtime class name, so a second manager of the same class replaces the
        // first. A null manager throws NullPointerException.
        managerMap.put(syncManager.getClass().getName(), syncManager);
    }

    public SyncManager getManager(String syncManagerName) {
        if (managerMap == null || managerMap.isEmpty()) {
            return null;
        }
        if (syncManagerName == null) {
            Iterator iterator = managerMap.keySet().iterator();
            if (iterator.hasNext()) {
                // A null name falls back to whichever key the HashMap yields first, which is only
                // predictable when the holder has one manager.
                syncManagerName = (String) iterator.next();
            } else {
                return null;
            }
        }
        return (SyncManager) managerMap.get(syncManagerName);
    }

    public boolean hasManager(String syncManagerName) {
        return managerMap != null && managerMap.containsKey(syncManagerName);
    }

    public Iterator<SyncManager> iterator() {
        // Returns a copy, so the holder can change while callers iterate; returns null if nothing
        // was ever added.
        return managerMap != null ? new ArrayList<SyncManager>(managerMap.values()).iterator() : null;
    }

    public void removeManager(String syncManagerName) {
        if (managerMap != null) {
            managerMap.remove(syncManagerName);
        }
    }
}
