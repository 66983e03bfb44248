package kb;

import android.app.Activity;

import java.util.List;

import im.evrolio.lib.devices.sprint.entity.SprintNav;

/**
 * A screen that sends navigation routes to a Sprint: the device's address, the routes the device
 * holds, the transfer progress and each route's result.
 */
public interface SyncView {

    String getAddress();

    Activity getActivity();

    void onRouteBook(List routeBooks);

    void onSyncResult(SprintNav nav, boolean success);

    void showProgressDialog(int progress, int total, float speed, boolean toDevice);
}
