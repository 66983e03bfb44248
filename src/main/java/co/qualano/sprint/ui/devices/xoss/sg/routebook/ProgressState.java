/*
 * Tells whether routebook progress belongs to a download step or a sync step.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook;

public enum ProgressState {
    STATE_DOWNLOAD,
    STATE_SYNC,
}
