/*
 * Single callback, run when the routebook import button is clicked.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook;

public interface SGDeviceRoutebookActionHandler {

    public void importBtnClick();

}
