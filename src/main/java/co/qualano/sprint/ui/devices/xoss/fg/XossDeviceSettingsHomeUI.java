/*
 * Deprecated settings activity that hosts XossDeviceSettingsFragment, built from its own intent
 * extras. On home or back it saves the view's values through mPresenter before syncing.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.ui.sprint.SprintSettingsUI;

@Deprecated
public class XossDeviceSettingsHomeUI extends SprintSettingsUI {

    @Override
    protected boolean onHomeBack() {
        // saveValues runs first, so syncSettings works on the current values.
        mPresenter.saveValues();
        return syncSettings();

    }

    @Override
    protected Fragment createFragment() {
        // If the type extra is missing, it defaults to 16.
        return XossDeviceSettingsFragment.newInstance(
                getIntent().getIntExtra("EXTRA_DEVICE_TYPE", 16),
                getIntent().getStringExtra("EXTRA_DEVICE_ADDRESS"),
                getIntent().getStringExtra("EXTRA_DEVICE_NAME")
        );
    }

    @Override
    public void onBackPressed() {
        mPresenter.saveValues();
        // The activity finishes right away only when syncSettings returns false.
        if (!syncSettings()) {
            finish();
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(co.qualano.sprint.R.id.menu_item_done);
        if (item != null) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
