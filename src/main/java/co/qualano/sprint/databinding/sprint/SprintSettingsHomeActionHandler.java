/*
 * Declares ten callbacks: three receive a View argument and the other seven take none, leaving
 * each action to the implementer.
 */
package co.qualano.sprint.databinding.sprint;

import android.view.View;

public interface SprintSettingsHomeActionHandler {

    void selectLanguage(View view);

    void selectBacklightMode(View view);

    void selectUnit(View view);

    void personalSettings();

    void firmwareUpgrade();

    void reset();

    void navigation();

    void bikeInfoSettings();

    void watchfaceSettings();

    void syncTimeZone();
}
