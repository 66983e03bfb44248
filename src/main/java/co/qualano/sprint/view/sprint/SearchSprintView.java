/*
 * Callbacks for device scanning: scan start and stop, change notices for the whole list, a single
 * index or an insertion, and access to the application Context.
 */
package co.qualano.sprint.view.sprint;

import android.content.Context;

import co.qualano.sprint.view.IView;

public interface SearchSprintView extends IView {
    void onStartScan();
    void onStopScan();
    void notifyDataChanged();
    void notifyDeviceUpdate(int idx);
    void notifyInsertedDevice();
    Context getApplicationContext();
}
