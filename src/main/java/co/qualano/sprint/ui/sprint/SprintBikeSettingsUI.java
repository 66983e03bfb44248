/*
 * Opens the bike page of the sprint settings screen, using SprintBikeSettingsFragment as its
 * content and the bike settings string as its title.
 */
package co.qualano.sprint.ui.sprint;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;

public class SprintBikeSettingsUI extends SprintSettingsUI {

    @Override
    protected Fragment createFragment() {
        return new SprintBikeSettingsFragment();
    }

    @Override
    protected int getTitleForSettings() {
        return R.string.device_sprint_settings_bike;
    }

}
