/*
 * Declares a single callback for confirming an edit of a way point.
 */
package co.qualano.sprint.databinding.routebook;

public interface RouteBookWayPointEditBindingHandle {
    void confirm();
}
