/*
 * Declares four callbacks: two receive the triggering View, and two take no arguments.
 */
package co.qualano.sprint.databinding.sprint;

import android.view.View;

public interface SprintPersonalSettingsActionHandler {

    void showGenderChooser(View view);

    void showHeartRateEditView();

    void showSpeedEditView();

    void requestFocus(View view);
}
