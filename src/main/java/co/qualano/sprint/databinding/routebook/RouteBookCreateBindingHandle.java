/*
 * Declares the no-argument callbacks that a data-bound layout calls, one for each action on the
 * route-book creation screen.
 */
package co.qualano.sprint.databinding.routebook;

public interface RouteBookCreateBindingHandle {
    void poiSearch();

    void addItem();

    void selectStartPoint();

    void selectEndPoint();

    void switchFullScreenState();

    void previewRouteBook();

    void buildRouteBook();

    void locatedPosition();
}
