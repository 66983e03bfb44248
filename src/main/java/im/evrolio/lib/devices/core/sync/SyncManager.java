/*
 * Operations a client uses to drive file sync for one device. They cover reading the file list,
 * syncing one or all files, aborting, deleting, querying per-file state, attaching listeners,
 * keeping a tag and releasing.
 */
package im.evrolio.lib.devices.core.sync;

public interface SyncManager {

    void abort();

    void abortAll();

    void delete(long fileId);

    void delete(String fileName);

    int getSyncState(long id);

    Object getTag();

    boolean isSynchronising();

    boolean isSynchronisingWithMultiFiles();

    void readFileList();

    void registerSyncListener(SyncListener syncListener);

    void release();

    boolean resync(DeviceFile file);

    void setTag(Object object);

    void unregisterSyncListener(SyncListener syncListener);

    boolean sync();

    boolean sync(DeviceFile file);

    boolean sync(long fileId);

    boolean sync(String fileName);

}
