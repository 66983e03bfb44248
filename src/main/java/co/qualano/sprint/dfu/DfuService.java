/*
 * All transfer work is inherited from DfuBaseService; this class only answers two of its hooks
 * with fixed values, so it keeps no state of its own.
 */
package co.qualano.sprint.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The DFU service the firmware update screens start for one device: the Nordic DFU service with
 * no notification activity and debug output off, like its pooled copies DfuService2..15.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }
}
