/*
 * Settings screen that hosts SprintPersonalSettingsFragment under the personal-settings title.
 */
package co.qualano.sprint.ui.sprint;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;

public class SprintPersonalSettingsUI extends SprintSettingsUI {
    @Override
    protected Fragment createFragment() {
        return new SprintPersonalSettingsFragment();
    }

    @Override
    protected int getTitleForSettings() {
        return R.string.device_sprint_settings_personal;
    }
}
