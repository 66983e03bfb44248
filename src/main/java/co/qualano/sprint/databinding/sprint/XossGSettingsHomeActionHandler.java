/*
 * Callbacks a settings screen binds to its controls. The selection methods receive the tapped
 * View, and the rest take no arguments.
 */
package co.qualano.sprint.databinding.sprint;

import android.view.View;

public interface XossGSettingsHomeActionHandler {
    void selectDST(View view);

    void selectLanguage(View view);

    void selectUnit(View view);

    void selectAutoPause(View view);

    void selectBacklightMode(View view);

    void selectBeep(View view);

    void syncTimeZone();

    void firmwareUpgrade();

    void reset();

    void personalSettings();

    void bikeInfoSettings();
}
