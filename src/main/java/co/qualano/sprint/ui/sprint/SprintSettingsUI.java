/*
 * Builds or reuses the page fragment, then binds a presenter to it for the device address extra,
 * with the fragment as the presenter's view. Done writes the values back and returns RESULT_OK.
 * The closing paths call syncSettings, which asks before the presenter sends changes, and
 * onDestroy releases the presenter.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;
import co.qualano.sprint.presenter.sprint.impl.SprintSettingsPresenterImpl;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.utils.ui.DialogUtil;

import kb.SprintSettingsView;

/**
 * Host of one page of a device's settings file: the page fragment ({@link #createFragment()}) is
 * the view of a settings presenter for the device of "EXTRA_DEVICE_ADDRESS". The settings are
 * shared by all pages (the presenter keeps them while any page lives), so a page only writes its
 * values back ("done"), and the home page sends the changed settings to the device when it closes.
 */
public abstract class SprintSettingsUI extends BaseActivity {

    protected SprintSettingsPresenterImpl mPresenter;

    protected abstract Fragment createFragment();

    @StringRes
    protected int getTitleForSettings() {
        // Zero means no title of its own, so onCreate keeps the default title.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_container);
        setupActionBar(true);
        if (getTitleForSettings() != 0) {
            setTitle(getTitleForSettings());
        }
        // After a recreation the fragment manager has already restored the page, so a new one is
        // made only the first time and the container never holds two pages.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = createFragment();
            // commitNow attaches the fragment before the presenter is bound to it below.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
        // createFragment must return a fragment that implements SprintSettingsView, or this cast
        // throws ClassCastException.
        mPresenter = new SprintSettingsPresenterImpl(this, getIntent().getStringExtra("EXTRA_DEVICE_ADDRESS"),
                (SprintSettingsView) fragment);
    }

    @Override
    protected void onDestroy() {
        // Guards against a presenter that onCreate never made.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_item_done) {
            mPresenter.saveValues();
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers to send the changed settings to the device before the screen closes.
     *
     * @return false when nothing changed, so the caller closes the screen itself
     */
    protected boolean syncSettings() {
        if (mPresenter == null || !mPresenter.hasChanged()) {
            return false;
        }
        // Cancel closes the screen without sending. Confirm shows the loading dialog and asks the
        // presenter to send, leaving the screen open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.device_sprint_settings_sending)
                .setNegativeButton(R.string.cancel, (d, which) -> finish())
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    showLoadingDialog(R.string.device_sprint_settings_sending, false);
                    mPresenter.syncSettings();
                })
                .show();
        DialogUtil.adjustDialogGravityCenter(dialog);
        // True tells the caller that the dialog now decides when the screen closes.
        return true;
    }
}
