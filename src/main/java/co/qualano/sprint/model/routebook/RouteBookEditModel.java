/*
 * Deprecated contract with five Observable operations: load a RouteBook by server id, and upload,
 * modify, delete or locally delete one, the last four emitting a Boolean.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import rx.Observable;

@Deprecated
public interface RouteBookEditModel {

    Observable<RouteBook> loadRouteBooKByID(long routeBookServerId);

    Observable<Boolean> uploadRouteBook(RouteBook routeBook);

    Observable<Boolean> modifyRouteBook(RouteBook routeBook);

    Observable<Boolean> deleteRouteBook(RouteBook routeBook);

    Observable<Boolean> deleteLocalRouteBook(RouteBook routeBook);
}
