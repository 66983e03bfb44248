/*
 * Subclasses the Nordic DfuBaseService with a null notification target activity and isDebug
 * returning false.
 */
package co.qualano.sprint.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService10 extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }
}
