/*
 * The presenter is handed in through setPresenter. setRefreshing and onSaveResult report progress
 * and outcome, and finish closes the screen.
 */
package kb;

import sprint.config.SprintSettingsManager;

/**
 * The screen of a device's settings as its settings presenter drives it: values refreshed from
 * and saved to the device, and the outcome of a save.
 */
public interface SprintSettingsView {

    void setPresenter(SprintSettingsManager presenter);

    void refreshValues();

    void saveValues();

    void setRefreshing(boolean refreshing);

    void onSaveResult(boolean success);

    void finish();
}
