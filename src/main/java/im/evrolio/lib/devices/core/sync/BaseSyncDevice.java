/*
 * Base for a device that reaches its SyncManager through a bound sync service. bindSyncService
 * creates the subclass's connection on first use and binds it. Once the service connects,
 * getSyncManager and requestFiles reach the manager. destroy unbinds and drops the connection.
 */
package im.evrolio.lib.devices.core.sync;

public abstract class BaseSyncDevice implements SyncHost {

    protected SyncServiceConnection syncHelper;

    public void bindSyncService() {
        if (null == syncHelper) {
            syncHelper = createSyncHelper();
        }
        if (syncHelper != null) {
            syncHelper.bind(getContext());
        }
    }

    protected abstract SyncServiceConnection createSyncHelper();

    public void destroy() {
        // A sync still in progress keeps the service running after the unbind; otherwise the
        // connection releases the manager.
        boolean keepRunning = isSynchronising();
        unbindSyncService(keepRunning);
        // Dropping the connection makes the next bindSyncService build a new one through
        // createSyncHelper.
        syncHelper = null;
    }

    public SyncManager getSyncManager() {
        // Null until the connection has received its manager from the service.
        return syncHelper != null ? syncHelper.getSyncManager() : null;
    }

    public abstract Class getSyncService();

    public abstract boolean isSynchronising();

    public void requestFiles() {
        SyncManager manager = getSyncManager();
        if (manager != null) {
            manager.readFileList();
        }
    }

    public void unbindSyncService(boolean keepRunning) {
        if (syncHelper != null) {
            syncHelper.unbind(getContext(), keepRunning);
        }
    }
}
