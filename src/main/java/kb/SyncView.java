/*
 * The presenter reads the address and activity from the view and pushes progress, per-route
 * results and route lists back to it; onRouteBook takes a raw List.
 */
package kb;

import android.app.Activity;

import im.evrolio.lib.devices.sprint.entity.SprintNav;

import java.util.List;

/**
 * The screen of a route sync to a device as the sync presenter drives it: the device's address,
 * the progress, each route's outcome and the device's route list.
 */
public interface SyncView {

    String getAddress();

    Activity getActivity();

    void showProgressDialog(int progress, int total, float speed, boolean toDevice);

    void onSyncResult(SprintNav nav, boolean success);

    void onRouteBook(List routeBooks);
}
