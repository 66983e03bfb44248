package kb;

import sprint.config.SprintSettingsManager;

/**
 * A page of a Sprint's settings, driven by its settings presenter: the presenter hands itself over
 * on creation, asks the page to show the settings it holds or to write its edits back, and reports
 * reads and saves.
 */
public interface SprintSettingsView {

    void setPresenter(SprintSettingsManager presenter);

    void refreshValues();

    void saveValues();

    void setRefreshing(boolean refreshing);

    void onSaveResult(boolean success);

    void finish();
}
