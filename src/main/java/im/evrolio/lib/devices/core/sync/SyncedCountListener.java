/*
 * Callback that receives a count of synchronised files.
 */
package im.evrolio.lib.devices.core.sync;

/**
 * 监听已同步文件个数的回调
 */
public interface SyncedCountListener {
    void onSyncedCount(int count);
}
