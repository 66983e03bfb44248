/*
 * Callback that an implementer provides to navigate to the routebook list.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook;

public interface ImportRoutebookAction {

    void goRoutebookList();

}
