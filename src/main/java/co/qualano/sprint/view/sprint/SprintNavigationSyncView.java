/*
 * Contract for navigation sync, joining SyncView, SyncListenerView and IView. It supplies the
 * device address and shows or dismisses transfer progress. It receives SprintNav sync results,
 * route book lists and compression requests, tracks SyncManager attachment, and can mark its
 * result as OK.
 */
package co.qualano.sprint.view.sprint;

import co.qualano.sprint.view.IView;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.sprint.entity.SprintNav;

import java.util.List;

import kb.SyncView;
import kb.SyncListenerView;

public interface SprintNavigationSyncView extends SyncView, SyncListenerView, IView {
    @Override
    String getAddress();
    @Override
    void onAttachedToSyncManager(SyncManager syncManager);
    @Override
    void onDetachedFromSyncManager(SyncManager syncManager);
    @Override
    void showProgressDialog(int progress, int total, float speed, boolean toDevice);
    void dismissProgressDialog();
    @Override
    void onSyncResult(SprintNav nav, boolean success);
    @Override
    void onRouteBook(List routeBooks);
    void onRouteNeedCompress(SprintNav nav, Object extra);
    void setResultOk();
}
