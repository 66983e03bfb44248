/*
 * Declares an empty deprecated interface with no members to implement.
 */
package co.qualano.sprint.model.routebook;

@Deprecated
public interface BaseRouteBookModel {
}
