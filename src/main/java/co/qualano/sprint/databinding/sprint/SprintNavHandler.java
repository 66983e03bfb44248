/*
 * Declares three no-argument route-book callbacks, leaving each action to implementers.
 */
package co.qualano.sprint.databinding.sprint;

public interface SprintNavHandler {

    void onCreateRouteBook();

    void onImportRouteBook();

    void onViewRouteBookManual();
}
