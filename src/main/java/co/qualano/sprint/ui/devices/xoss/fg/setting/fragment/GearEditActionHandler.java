/*
 * Callbacks for editing a gear's name, wheel and weight, and for saving it.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment;

public interface GearEditActionHandler {

    void saveGear();

    void editName();

    void editWheel();

    void editWeight();
}
