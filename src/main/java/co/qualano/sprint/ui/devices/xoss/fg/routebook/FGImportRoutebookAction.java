/*
 * Single callback for moving to the routebook list screen.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook;

public interface FGImportRoutebookAction {
    void goRoutebookList();
}
