/*
 * Settings home page: both back paths first write the page's values into the shared settings, then
 * either close at once when nothing changed or leave the screen open behind the send dialog, which
 * then decides when it closes.
 */
package co.qualano.sprint.ui.sprint;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;

/**
 * Settings home of a Sprint: hosts {@link SprintSettingsFragment}; leaving it writes the page's
 * values back and offers to send changed settings to the device.
 */
public class SprintSettingsHomeUI extends SprintSettingsUI {

    @Override
    protected Fragment createFragment() {
        return SprintSettingsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected int getTitleForSettings() {
        return R.string.device_sprint;
    }

    @Override
    protected boolean onHomeBack() {
        // Saving must come first, or hasChanged would not see this page's edits.
        mPresenter.saveValues();
        return syncSettings();
    }

    @Override
    public void onBackPressed() {
        mPresenter.saveValues();
        // True means the dialog is showing, so the screen must stay open until one of its buttons
        // is pressed.
        if (!syncSettings()) {
            finish();
        }
    }

    /**
     * Leaving the page is what sends the settings here, so the page's "done" is hidden.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_item_done);
        if (item != null) {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
