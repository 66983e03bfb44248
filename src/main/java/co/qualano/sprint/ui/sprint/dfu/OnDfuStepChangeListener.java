/*
 * Callback asking its implementer to switch to the given firmware-update step.
 */
package co.qualano.sprint.ui.sprint.dfu;

public interface OnDfuStepChangeListener {
    void onDfuStep(int step);
}
