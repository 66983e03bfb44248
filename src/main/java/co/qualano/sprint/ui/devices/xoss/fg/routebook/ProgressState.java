/*
 * Names two progress phases: downloading and syncing.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook;

public enum ProgressState {
    STATE_DOWNLOAD,
    STATE_SYNC
}
