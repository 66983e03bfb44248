/*
 * Declares what a presenter offers for device file sync: context and arguments, the sync service
 * class and manager, binding and unbinding that service, requesting files, and reporting whether a
 * sync is running.
 */
package co.qualano.sprint.presenter.sync;

import android.content.Context;
import android.os.Bundle;

import co.qualano.sprint.presenter.IPresenter;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncService;

public interface SyncPresenter extends IPresenter {

    Context getContext();

    Bundle getArguments();

    Class<? extends SyncService> getSyncService();

    String getSyncManagerName();

    SyncManager getSyncManager();

    void bindSyncService();

    void unbindSyncService(boolean keepAlive);

    void requestFiles();

    boolean isSynchronising();

}
