/*
 * Hosts the BLE device search list fragment under an action bar and takes its title from an
 * optional intent extra.
 */
package co.qualano.sprint.ui.ble;

import android.os.Bundle;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.ble.fragment.BleDeviceSearchListFragment;

public final class SearchBleSensorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int layoutId = R.layout.search_ble_sensor_activity;
        setContentView(layoutId);

        setupActionBar(true);

        final String title = getIntent().getStringExtra(SearchBleSensorActivityKt.EXTRA_TITLE);
        // A missing or empty title extra falls back to the default sensors string.
        if (title == null || title.length() <= 0) {
            setTitle(R.string.st_sensors);
        } else {
            setTitle(title);
        }

        // Adding the fragment only on first creation keeps the restored one after recreation
        // instead of adding another. commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BleDeviceSearchListFragment.Companion.newInstance())
                .commitNow();
        }
    }
}
