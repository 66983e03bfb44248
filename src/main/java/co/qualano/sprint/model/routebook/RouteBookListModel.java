/*
 * Deprecated contract giving two Observable lists of RouteBook for a user id, one requested and
 * one queried.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.util.List;

import rx.Observable;

@Deprecated
public interface RouteBookListModel {

    Observable<List<RouteBook>> requestRouteBookList(long userId);

    Observable<List<RouteBook>> queryRouteBookList(long userId);
}
