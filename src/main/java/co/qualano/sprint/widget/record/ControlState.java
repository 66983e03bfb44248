/*
 * Enum with two constants for a control's state: not yet started and started.
 */
package co.qualano.sprint.widget.record;

public enum ControlState {
    STATE_YET_TO_START,
    STATE_STARTED,
}
