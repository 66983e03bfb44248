/*
 * Extends SyncHost with the calls that drive a sync service: binding and unbinding it, exposing
 * its SyncManager and service class, uploading SprintNav items, requesting files, aborting and
 * loading navigation. getContext and getSyncManagerName are redeclared from SyncHost.
 */
package co.qualano.sprint.presenter.sprint;

import android.content.Context;
import android.os.Bundle;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncHost;
import im.evrolio.lib.devices.sprint.entity.SprintNav;

public interface SprintNavigationSyncPresenter extends SyncHost {
    SyncManager getSyncManager();

    Class getSyncService();

    void bindSyncService();

    void unbindSyncService(boolean finishIndicator);

    void destroy();

    boolean isSynchronising();

    void uploadToSprint(SprintNav... sprintNavs);

    void requestFiles();

    void abort();

    void loadNavigation();

    Bundle getArguments();

    @Override
    Context getContext();

    @Override
    String getSyncManagerName();

    void compressRoute(SprintNav id, Object instance);
}
