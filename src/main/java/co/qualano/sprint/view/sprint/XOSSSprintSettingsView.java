/*
 * Restates the SprintSettingsView methods under IView. It receives a SprintSettingsManager
 * presenter, refreshes and saves values, toggles a refreshing state, reports the save result and
 * can finish.
 */
package co.qualano.sprint.view.sprint;

import co.qualano.sprint.view.IView;

import sprint.config.SprintSettingsManager;

import kb.SprintSettingsView;

public interface XOSSSprintSettingsView extends IView, SprintSettingsView {
    @Override
    void setPresenter(SprintSettingsManager presenter);

    @Override
    void refreshValues();

    @Override
    void saveValues();

    @Override
    void setRefreshing(boolean refreshing);

    @Override
    void onSaveResult(boolean success);

    @Override
    void finish();
}
