/*
 * Watch-face settings screen that picks its fragment from the launching intent: the paging variant
 * when a "display_profile" extra is present, the list fragment otherwise.
 */
package co.qualano.sprint.ui.sprint;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;

public class SprintWatchfaceSettingsUI extends SprintSettingsUI {
    @Override
    protected int getTitleForSettings() {
        return R.string.device_sprint_settings_watch_face;
    }

    @Override
    protected Fragment createFragment() {
        if (getIntent().hasExtra("display_profile")) {
            return new SprintPagingWatchfaceSettingsFragment();
        } else {
            return new SprintWatchfaceSettingsFragment();
        }
    }
}
