/*
 * Single callback fired when the routebook import button is tapped.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook;

public interface FGDeviceRoutebookActionHandler {

    void importBtnClick();
}
